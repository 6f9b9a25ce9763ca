package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogRepairHorizontalBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/**
 * 画面修复: type 0 asks whether to repair the picture (confirm starts the repair), type 1 tells
 * that the game is being started again after a repair.
 */
class RepairConfirmDialog(private val type: Int, private val confirmCallback: ConfirmCallback?) :
    BaseVmDialog<BaseViewModel, DialogRepairHorizontalBinding>() {

    interface ConfirmCallback {
        fun confirm()
        fun cancel()
    }

    override fun onBindLayout(): Int = R.layout.dialog_repair_horizontal

    override fun getDialogBackground(): Int = R.color.transparent

    override fun isCancelableOutside(): Boolean = false

    override fun initView() {
        binding.eventListener = RepairEventListener()
        if (type == 1) {
            binding.tips.text = "正在修复"
            binding.tipsDesc.text = "游戏正在重新启动，请稍候"
            binding.tvConfirm.text = "知道了"
            binding.cancel.visibility = View.GONE
        } else {
            binding.tips.text = "画面修复"
            binding.tipsDesc.text = "修复会重新连接游戏画面，是否继续？"
            binding.tvConfirm.text = "修复"
        }
    }

    inner class RepairEventListener {
        fun onClick(v: View) {
            when (v) {
                binding.cancel -> confirmCallback?.cancel()
                binding.reconnect -> confirmCallback?.confirm()
            }
            dismiss()
        }
    }
}
