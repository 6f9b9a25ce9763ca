/*
 * Shows the balance text in a dialog whose one bound click listener closes it, calling onPay first
 * when the pay card was the view clicked.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogReminderInsufficientBalanceBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/** 余额不足提醒: the balance text, a pay card that hands on to [onPay], and a close image. */
class ReminderInsufficientBalanceDialog(
    private val balanceText: String,
    private val onPay: () -> Unit
) : BaseVmDialog<EmptyViewModel, DialogReminderInsufficientBalanceBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_reminder_insufficient_balance

    override fun initView() {
        mDatabind.balanceText.text = balanceText
        // The layout's click bindings all call this listener, so every bound view other than
        // payCard only dismisses.
        mDatabind.listener = object : ReminderEventListener {
            override fun onClick(view: View) {
                if (view == mDatabind.payCard) onPay()
                dismiss()
            }
        }
    }

    interface ReminderEventListener {
        fun onClick(view: View)
    }
}
