package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.databinding.DialogReconnectTipsHorizontalBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/**
 * Shows a reconnect prompt; the caller decides what confirm and cancel do.
 */
class ReconnectTipsHorizontalDialog(
    private val type: Int,
    private val tips: String,
    private val fps: Int = 0,
    private val gameStartState: Int = 0,
    private val onConfirmListener: OnConfirmListener
) :
    BaseVmDialog<LogViewModel, DialogReconnectTipsHorizontalBinding>() {
    override fun initData() {
        mBinding.tipsText.text = tips
        mViewModel.apply {
            // Reports the showing with type, fps and game start state, which default to 0 when not
            // given.
            reportDialogShow(type, fps = fps, gameStartState = gameStartState)
        }
    }

    override fun onBindLayout(): Int = R.layout.dialog_reconnect_tips_horizontal

    override fun initView() {
        mBinding.listener = OnClickViewEventListener()
    }

    override fun getDialogBackground(): Int  =R.color.color_cc000000
    /**
     * Touching outside does not close it, so the dialog closes only through the two buttons.
     */
    override fun isCancelableOutside(): Boolean  = false

    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            when (v.id) {
                R.id.reconnect -> {
                    // App flags are set before confirm runs, so the listener already sees the
                    // cleared queue start time.
                    App.isSelfPurchaseVersion = true
                    App.queueStartTime = null
                    onConfirmListener.confirm()
                    // Dismisses after the callback, so the listener runs while the dialog is still
                    // showing.
                    dismiss()
                }
                R.id.cancel -> {
                    onConfirmListener.cancel()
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
