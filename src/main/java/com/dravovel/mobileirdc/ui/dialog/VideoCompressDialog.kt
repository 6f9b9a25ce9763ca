/*
 * Shows a dialog that reports video compression progress. The title starts at 0% and is rewritten
 * whenever an Int arrives on the "video_compress_progress" event-bus key. startLoadingAnimation
 * builds a FrameAnimator on the loading image from the loading_frame array, and dismiss pauses it.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.FrameAnimator
import com.dravovel.mobileirdc.app.utils.FrameAnimator.AnimationListener
import com.dravovel.mobileirdc.databinding.DialogVideoCompressBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.OperationSettingsViewModel
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager as EventBus

/**
 * Describe:视频压缩弹框
 */
class VideoCompressDialog  : BaseVmDialog<OperationSettingsViewModel, DialogVideoCompressBinding>() {
    /**
     * Returning false means a tap outside the dialog does not close it.
     */
    protected override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_video_compress
    }

    override fun initData() {
        mDatabind.tvTitle.text = "视频压缩中0%..."
    }


    override fun createObserver() {
        // 观察进度
        EventBus.observe<Int>(this, "video_compress_progress") { progress ->
            updateProgressText(this, progress)
        }
    }

    private fun updateProgressText(dialog: VideoCompressDialog, progress: Int) {
        dialog.mDatabind.tvTitle.text = "视频压缩中${progress}%..."
    }


    private var animator: FrameAnimator? = null

    /**
     * 初始化加载动画
     */
    override fun startLoadingAnimation() {
        // The frame ids come from loadFrameResourceIds, and all three listener callbacks are left
        // empty.
        animator = FrameAnimator(mDatabind.ivLoading, loadFrameResourceIds(), 80, true).apply {
            setListener(object : AnimationListener {
                override fun onStart() {
                }

                override fun onAnimationEnd() {
                }

                override fun onRepeat() {
                }
            })
        }
    }

    /**
     * 加载动画资源ID
     */
    private fun loadFrameResourceIds() = resources.obtainTypedArray(R.array.loading_frame).let { typedArray ->
        typedArray.length().run {
            IntArray(this).apply {
                // Each slot gets the resource id at that index, or -1 if the entry has none. The
                // typed array is recycled only after every id is copied, so it must not be read
                // afterwards.
                forEachIndexed { index, _ ->
                    this[index] = typedArray.getResourceId(index, -1)
                }
                typedArray.recycle()
            }
        }
    }

    override fun getBackgroundColor(): Int {
        return R.color.transparent
    }

    /**
     * animator stays null if startLoadingAnimation never ran, and then the ?. call skips the
     * pause.
     */
    override fun dismiss() {
        super.dismiss()
        animator?.pause()
    }

}
