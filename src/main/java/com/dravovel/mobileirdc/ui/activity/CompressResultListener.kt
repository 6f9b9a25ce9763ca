/*
 * Gathers per-image compression results for PublishInvitationActivity, adding each converted path
 * to the activity's compressedPaths. Once successes plus failedCount equal the view model's
 * selected photo count, it refreshes the gallery and submit state, then resets failedCount for the
 * next batch.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.event.GameCommentViewModel
import com.dravovel.mobileirdc.ext.compress.image.CompressListener
import java.io.File

class CompressResultListener(private val activity: PublishInvitationActivity) : CompressListener {
    private var failedCount = 0

    override fun onStart() {
    }

    override fun onSuccess(file: File?) {
        activity.compressedPaths.add(
            activity.convertPngToJpg(file?.absolutePath)
        )
        refreshWhenDone()
    }

    private fun refreshWhenDone() {
        val viewModel = activity.mViewModel as GameCommentViewModel?
        // 所有图片都压缩完成后刷新列表
        if (activity.compressedPaths.size + failedCount == viewModel!!.selectedPhotos().size) {
            // At nine photos the footer is hidden instead of calling notifyDataSetChanged. For
            // example, 7 compressed plus an error setting failedCount to 2 makes 9, which triggers
            // this.
            if (viewModel.selectedPhotos().size == 9) {
                activity.commentGalleryAdapter.setShowFooter(false)
            } else {
                activity.commentGalleryAdapter.notifyDataSetChanged()
            }
            activity.updateSubmitState()
            // The reset only happens when a batch completes, so partial counts carry over until
            // then.
            failedCount = 0
        }
    }

    override fun onError(e: Throwable) {
        // ImageCompressor reports one error for the whole batch: every photo not yet added failed.
        failedCount = activity.mViewModel.selectedPhotos().size - activity.compressedPaths.size
        refreshWhenDone()
    }

}
