/*
 * Shows a centered network-error dialog with cancel and confirm buttons. When it is created, it
 * sets the fonts and button colours through view binding. Each button closes the dialog and runs
 * its own callback once the close has finished. Through the companion show, back presses and
 * outside taps cannot close it, so the user must pick a button.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Typeface
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogNetworkAbnormalBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 网络异常
 */

class NetworkAbnormalDialog(
    context: Context,
    val cancel: () -> Unit,
    val confirm: () -> Unit
) :
    CenterPopupView(context) {
    /**
     * Bound to the content view in onCreate. Reading it before then throws, because it is
     * lateinit.
     */
    private lateinit var dialogNetworkAbnormalBinding: DialogNetworkAbnormalBinding

    companion object {
        fun show(
            context: Context,
            cancel: () -> Unit,
            confirm: () -> Unit
        ) =
            XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasNavigationBar(false)
                .asCustom(NetworkAbnormalDialog(context, cancel, confirm))
                .show() as NetworkAbnormalDialog
    }

    override fun onCreate() {
        super.onCreate()
        dialogNetworkAbnormalBinding = DialogNetworkAbnormalBinding.bind(contentView)
        // The title and both buttons are bold, and the message keeps normal weight.
        dialogNetworkAbnormalBinding.dialogTitle.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        dialogNetworkAbnormalBinding.dialogMessage.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        dialogNetworkAbnormalBinding.speedCancel.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        dialogNetworkAbnormalBinding.speedCancel.setTextColor(resources.getColor(R.color.color_35))
        dialogNetworkAbnormalBinding.speedConfirm.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        dialogNetworkAbnormalBinding.speedConfirm.setTextColor(resources.getColor(R.color.color_35))

        // The callback is passed to dismissWith, so it runs after the dialog has closed rather
        // than while it is still showing.
        dialogNetworkAbnormalBinding.speedCancel.setOnClickListener {
            dismissWith {
                cancel()
            }
        }

        dialogNetworkAbnormalBinding.speedConfirm.setOnClickListener {
            dismissWith {
                confirm()
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_network_abnormal
}
