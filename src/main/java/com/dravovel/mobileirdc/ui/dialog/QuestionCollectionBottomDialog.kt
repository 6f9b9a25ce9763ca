/*
 * A bottom sheet that shows a bundled QR image and saves it to the device's image collection when
 * tapped, with a separate close control. show() slides it in from the bottom, with back press and
 * dragging disabled, so it closes only through a successful save or the close view.
 * initPopupContent calls initView after super, so all views are found and wired once the content
 * is set up.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.ImageView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation

class QuestionCollectionBottomDialog(context: Context) : BottomPopupView(context) {

    companion object {

        const val QR_CODE = "https://dl.vendor.example/Android/img/%E4%BA%8C%E7%BB%B4%E7%A0%81.png"

        fun show(context: Context) =
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(QuestionCollectionBottomDialog(context))
                .show() as QuestionCollectionBottomDialog
    }

    override fun getImplLayoutId() = R.layout.dialog_add_group

    private fun initView() {
        // Glide decodes the bundled mipmap into a CustomTarget, and the drawable is placed on the
        // ImageView only when it is ready. onLoadCleared leaves the view as it is.
        Glide.with(context)
            .load(R.mipmap.qr_code)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    findViewById<ImageView>(R.id.qr_code).setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        // Single debouncing ignores rapid repeat taps, so one press makes one save attempt.
        ClickUtils.applySingleDebouncing(findViewById<ImageView>(R.id.qr_code)) {
            // The bitmap is drawn from the view as it is currently displayed, not from the
            // resource file.
            val bitmap = ImageUtils.view2Bitmap(findViewById<ImageView>(R.id.qr_code))
            if (bitmap != null) {
                // insertImage returns the new entry's URI as a string, or null when the insert
                // fails, which the empty check below treats as failure.
                val imageUri = MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    bitmap,
                    "sampleapp_weixin_qr_cod",
                    context.getString(R.string.app_title) + "微信二维码"
                )
                // Only a successful save closes the sheet. On failure it stays open with a toast
                // suggesting a manual screenshot.
                if (!TextUtils.isEmpty(imageUri)) {
                    ToastUtils.showShort("二维码保存成功")
                    dismiss()
                } else {
                    ToastUtils.showShort("二维码保存异常，请手动截图")
                }
            } else {
                ToastUtils.showShort("二维码保存异常，请手动截图")
            }
        }
        ClickUtils.applySingleDebouncing(findViewById<ImageView>(R.id.close)) {
            dismiss()
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        initView()
    }
}
