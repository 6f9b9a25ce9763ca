/*
 * Asks the user to confirm a points exchange in a dialog with a transparent background that does
 * not close on an outside tap. A confirm is reported through IntegralExchangeListener.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogIntegralExchangeNoticeBinding
import com.dravovel.mobileirdc.ui.activity.WelfareViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

class IntegralExchangeNoticeDialog(private val onConfirmListener: IntegralExchangeListener) :
    BaseVmDialog<WelfareViewModel, DialogIntegralExchangeNoticeBinding>() {

    override fun backgroundColor() = R.color.transparent

    override fun initView() {
        // Puts an inner listener into the binding's listener variable; its onClick chooses the
        // action by the clicked view's id.
        mDatabind.listener = ExchangeNoticeListener()
    }

    override fun isCancelableOutside(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.dialog_integral_exchange_notice
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface IntegralExchangeListener {
        fun integralExchange()
    }

     inner class ExchangeNoticeListener {
        fun onClick(view: View) {
            when (view.id) {
                R.id.cancel ->{
                    this@IntegralExchangeNoticeDialog.dismiss()
                }
                R.id.sure -> {
                    // Notifies the listener before dismissing. Cancel only dismisses, so the
                    // listener hears about confirmations alone, and any other view id is ignored.
                    onConfirmListener.integralExchange()
                    this@IntegralExchangeNoticeDialog.dismiss()
                }
                else -> {}
            }
        }
    }
}
