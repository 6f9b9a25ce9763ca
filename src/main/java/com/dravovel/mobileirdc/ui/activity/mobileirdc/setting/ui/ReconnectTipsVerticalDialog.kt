/*
 * Shows a reconnect prompt with a tip and an error number, and lets the user cancel or reconnect.
 * Factory.newInstance puts type, tips and errorCode into the arguments and stores the confirm
 * callback as a field. initData reads those arguments back, fills the text views and reports them
 * with the current WebSocket connection state. On reconnect, the callback runs first, and only
 * type 10 sets the app flag and notifies LogViewModel before the dialog closes.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.os.Bundle
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.databinding.DialogReconnectTipsVerticalBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

class ReconnectTipsVerticalDialog :
    BaseVmDialog<LogViewModel, DialogReconnectTipsVerticalBinding>() {
    var type: Int = 0
    private var onConfirmListener: ConfirmListener? = null
    val logViewModel: LogViewModel by lazy {
        (requireActivity().application as? BaseApp).let {
            if (it == null) throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
            it.getAppViewModelProvider().get(LogViewModel::class.java)
        }
    }

    override fun initData() {
        // If the arguments are missing, type falls back to 0, tips to an empty string and
        // errorCode to 0.
        type = arguments?.getInt("type") ?: 0
        val tips = arguments?.getString("tips") ?: ""
        val errorCode = arguments?.getInt("errorCode") ?: 0
        binding.tipsText.text =  tips
        binding.errorCodeText.text = "错误序号：$errorCode"
        // The connection state is read when initData runs, so the report shows the state at the
        // moment the dialog is set up.
        val connectionState = MobileirdcWebSocketManage.getInstance().getConnectionState()
        // This report goes through the base class viewModel, not the lazy logViewModel field.
        viewModel.reportReconnectTips(type, errorCode, connectionState)
    }

    override fun initView() {
        binding.run {
            listener = ReconnectClickListener()
        }
    }

    override fun onBindLayout(): Int = R.layout.dialog_reconnect_tips_vertical
    override fun getDialogBackground(): Int = R.color.color_cc000000

    override fun isCancelableOutside(): Boolean = false

    inner class ReconnectClickListener {
        fun onClick(v: View) {
            when (v.id) {
                R.id.cancel -> {
                    dismiss()
                }

                R.id.reconnect -> {
                    onConfirmListener?.confirm()
                    // Any other type only runs the callback and closes.
                    if (type == 10) {
                        App.IS_NOT_UNREGISTERED = true
                        logViewModel.onReconnectRequested()
                    }
                    dismiss()
                }
            }
        }

    }

    interface ConfirmListener {
        fun confirm()
    }

    companion object Factory {
        const val TAG = "ReconnectTipsVerticalDialog"
        fun newInstance(
            type: Int,
            tips: String,
            errorCode: Int,
            onConfirmListener: ConfirmListener
        ): ReconnectTipsVerticalDialog {
            val fragment = ReconnectTipsVerticalDialog()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("tips", tips)
            args.putInt("errorCode", errorCode)
            fragment.arguments = args
            // The listener lives only on this instance and is not placed in the arguments Bundle.
            fragment.onConfirmListener = onConfirmListener
            return fragment
        }
    }
}
