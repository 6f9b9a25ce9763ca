package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.event.GameCommentViewModel
import com.dravovel.mobileirdc.ext.compress.image.CompressListener
import java.io.File

class CompressResultListener(private val activity: PublishInvitationActivity) : CompressListener {
    override fun onStart() {
    }

    override fun onSuccess(file: File?) {
        activity.compressedPaths.add(
            activity.convertPngToJpg(file?.absolutePath)
        )
        val viewModel = activity.mViewModel as GameCommentViewModel?
        // 所有图片都压缩完成后刷新列表
        if (activity.compressedPaths.size == viewModel!!.selectedPhotos().size) {
            // With nine images the footer is hidden instead of calling notifyDataSetChanged.
            if (viewModel.selectedPhotos().size == 9) {
                activity.commentGalleryAdapter.setShowFooter(false)
            } else {
                activity.commentGalleryAdapter.notifyDataSetChanged()
            }
            activity.updateSubmitState()
        }
    }

    override fun onError(e: Throwable) {
    }

}
