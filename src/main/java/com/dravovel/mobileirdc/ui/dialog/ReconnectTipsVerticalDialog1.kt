/*
 * Shows a fixed-width centered popup telling the user a connection failed, with tips text and an
 * error number, and offering cancel or reconnect. The companion show method packs its arguments
 * into a Bundle, builds the popup with back-press and outside-touch dismissal off, and sends every
 * dismissal to the listener's onDismiss. onCreate reads the bundle back and wires the two buttons.
 * Each showing, and each confirmation of type 10, is reported through the log view model.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import callback.PopupCallback
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.utils.viewModels
import com.dravovel.mobileirdc.databinding.DialogReconnectTipsVerticalBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class ReconnectTipsVerticalDialog1(
    context: Context,
    val bundle: Bundle,
    val onConfirmListener: OnConfirmListener
) : CenterPopupView(context) {

    private lateinit var mDatabind: DialogReconnectTipsVerticalBinding
    private val logViewModel by viewModels<LogViewModel>()

    override fun getImplLayoutId(): Int = R.layout.dialog_reconnect_tips_vertical

    /**
     * Caps the popup width at 282dp, converted to pixels for the current screen.
     */
    override fun getMaxWidth(): Int = AutoSizeUtils.dp2px(context, 282f)

    override fun onCreate() {
        mDatabind = DialogReconnectTipsVerticalBinding.bind(contentView)
        // These keys must match those written in show; a missing int reads as 0, and a missing
        // tips string becomes empty.
        val type = bundle.getInt("type")
        val tips = bundle.getString("tips") ?: ""
        val errorCode = bundle.getInt("errorCode")
        mDatabind.apply {
            tipsText.text = tips
            //显示错误序号
            errorCodeText.text = "错误序号：$errorCode"
            cancelText.setOnClickListener {
                dismiss()
            }
            reconnectText.setOnClickListener {
                // onConfirm runs before the type check and the dismissal, so the listener's
                // onDismiss always follows it.
                onConfirmListener.onConfirm()
                if (type == 10) {
                    App.setReconnectConfirmed(true)
                    logViewModel.reportReconnectConfirm()
                }
                dismiss()
            }
        }

        logViewModel.reportReconnectTipsShow()

    }

    companion object {

        fun show(
            context: Context, type: Int, tips: String, errorCode: Int, onConfirmListener: OnConfirmListener
        ): ReconnectTipsVerticalDialog1 {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("tips", tips)
            bundle.putInt("errorCode", errorCode)

            // The cast holds because asCustom was given an instance of this class.
            return XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(object : PopupCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        onConfirmListener.onDismiss()
                    }
                })
                .asCustom(ReconnectTipsVerticalDialog1(context, bundle, onConfirmListener))
                .show() as ReconnectTipsVerticalDialog1
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
        fun onDismiss()
    }
}
