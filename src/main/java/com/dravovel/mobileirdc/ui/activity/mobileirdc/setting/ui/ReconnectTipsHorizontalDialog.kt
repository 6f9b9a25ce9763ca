/*
 * A modal landscape dialog shows a reconnect tip, reports that it was shown to LogViewModel, and
 * passes the Reconnect or Cancel click to an optional listener before closing. The constructor
 * values are stored in the arguments in init, then read back in initData. initView binds a click
 * handler that the layout calls.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.view.View
import androidx.core.os.bundleOf
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.databinding.DialogReconnectTipsHorizontalBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

class ReconnectTipsHorizontalDialog(
    type: Int = 0,
    tips: String = "",
    fps: Int = 0,
    gameStartState: Int = 0,
    private val onConfirmListener: OnConfirmListener? = null
) :
    BaseVmDialog<LogViewModel, DialogReconnectTipsHorizontalBinding>() {
    init {
        // The values live in the arguments, so a dialog the system restores shows the same tips;
        // the listener does not, so there reconnect and cancel only close it.
        arguments = bundleOf("type" to type, "tips" to tips, "fps" to fps, "gameStartState" to gameStartState)
    }

    override fun initData() {
        // requireArguments throws if the arguments are missing; init always sets them.
        val args = requireArguments()
        mBinding.tipsText.text = args.getString("tips")
        mViewModel.apply {
            reportDialogShow(args.getInt("type"), fps = args.getInt("fps"), gameStartState = args.getInt("gameStartState"))
        }
    }

    override fun onBindLayout(): Int = R.layout.dialog_reconnect_tips_horizontal

    override fun initView() {
        mBinding.listener = OnClickViewEventListener()
    }

    override fun getDialogBackground(): Int  =R.color.color_cc000000
    /**
     * Touches outside the dialog do not close it.
     */
    override fun isCancelableOutside(): Boolean  = false

    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            // Clicks on any other view id are ignored.
            when (v.id) {
                R.id.reconnect -> {
                    // These shared App values are changed even when no listener is set.
                    App.isSelfPurchaseVersion = true
                    App.queueStartTime = null
                    onConfirmListener?.confirm()
                    dismiss()
                }
                R.id.cancel -> {
                    onConfirmListener?.cancel()
                    dismiss()
                }
            }
        }

    }

    interface OnConfirmListener {
        fun confirm()

        fun cancel()
    }
}
