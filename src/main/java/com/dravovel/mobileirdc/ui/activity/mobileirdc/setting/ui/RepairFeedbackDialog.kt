/*
 * Shows a dialog with a QR code that Glide loads from a fixed URL, and lets the user save it to
 * the gallery. Loading is asynchronous: the success callback sets the image and flips
 * qrCodeLoaded. The save handler checks that flag, renders the view to a bitmap and inserts it
 * into MediaStore. A successful insert closes the dialog; otherwise the user is asked to take a
 * screenshot.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.text.TextUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogGameStartedFeedbackBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/**
 * 维修反馈弹窗，展示微信二维码并可保存到相册
 */
class RepairFeedbackDialog : BaseVmDialog<LogViewModel, DialogGameStartedFeedbackBinding>() {

    /**
     * Set only in the Glide success callback; until then saving is refused, so an unloaded view is
     * never captured.
     */
    private var qrCodeLoaded = false


    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.cancel) { onCloseClick() }
        // A CustomTarget is used instead of into(ImageView) so the code learns when the drawable
        // is in place and can enable saving.
        Glide.with(binding.ivQrCode).load(WEIXIN_QR_CODE).into(object : CustomTarget<Drawable>() {

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                binding.ivQrCode.setImageDrawable(resource)
                qrCodeLoaded = true
            }

            override fun onLoadCleared(drawable: Drawable?) {

            }
        })
        // Debouncing stops a rapid double tap from inserting the same image twice.
        ClickUtils.applySingleDebouncing(binding.cvSave) { onSaveQrCodeClick() }
    }


    private fun onSaveQrCodeClick() {
        if (!qrCodeLoaded) {
            ToastUtils.showShort("二维码加载中，请稍后再试")
            return
        }
        // Captures the ImageView as drawn, not the downloaded file. insertImage returns the new
        // image's URI string or null, hence the isEmpty check. A null bitmap gets the same failure
        // toast as a failed insert.
        ImageUtils.view2Bitmap(binding.ivQrCode)?.let { bitmap ->
            if (!TextUtils.isEmpty(MediaStore.Images.Media.insertImage(context?.contentResolver, bitmap, "demoapp_weixin_qr_code", "${getString(R.string.app_title)}微信二维码"))) {
                // Reached only when MediaStore returned a non-empty URI string.
                ToastUtils.showShort("二维码保存成功")
                dismiss()
            } else {
                ToastUtils.showShort("二维码保存异常，请手动截图")
            }
        } ?: run {
            ToastUtils.showShort("二维码保存异常，请手动截图")
        }
    }

    override fun initData() {

    }

    override fun onBindLayout(): Int = R.layout.dialog_game_started_feedback

    override fun getDialogBackground(): Int {
        return R.color.transparent
    }

    private fun onCloseClick() {
        dismiss()
    }



    companion object {
        const val WEIXIN_QR_CODE = "https://cdn.example/Android/img/lQDP.jpg"
    }

}
