package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogRepairHorizontalBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/**
 * The repair prompt of the streaming screen: [type] 0 asks whether to restart the cloud game (confirm
 * and cancel go to [callback]); 1 tells that the game is being restarted, with one button to close it.
 */
class RepairConfirmDialog(
    private val type: Int,
    private val callback: ConfirmCallback?
) : BaseVmDialog<LogViewModel, DialogRepairHorizontalBinding>() {

    override fun onBindLayout(): Int = R.layout.dialog_repair_horizontal

    override fun getDialogBackground(): Int = R.color.color_cc000000

    override fun initView() {
        if (type == 1) {
            mBinding.tips.setText(R.string.repair_in_progress)
            mBinding.tipsDesc.setText(R.string.repair_in_progress_desc)
            mBinding.cancel.visibility = View.GONE
        } else {
            mBinding.tips.setText(R.string.repair_confirm_tips)
            mBinding.tipsDesc.setText(R.string.repair_confirm_desc)
        }
        mBinding.eventListener = RepairEventListener { v ->
            when (v) {
                mBinding.reconnect -> callback?.confirm()
                mBinding.cancel -> callback?.cancel()
            }
            dismiss()
        }
    }

    /** What the caller does on confirm and cancel. */
    interface ConfirmCallback {
        fun confirm()
        fun cancel()
    }

    /** The click target of the layout's two cards. */
    fun interface RepairEventListener {
        fun onClick(v: View)
    }
}
