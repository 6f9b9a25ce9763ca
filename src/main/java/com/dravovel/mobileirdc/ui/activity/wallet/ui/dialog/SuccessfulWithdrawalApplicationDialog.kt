/*
 * Shows a one-button notice after a withdrawal request is accepted. The layout's data binding
 * sends every bound click to ClickListener, which dismisses the dialog whatever view was tapped.
 */
package com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogSuccessfulWithdrawalApplicationBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/** The withdrawal was applied for: the money reaches the WeChat wallet after review; confirm closes. */
class SuccessfulWithdrawalApplicationDialog : BaseVmDialog<BaseViewModel, DialogSuccessfulWithdrawalApplicationBinding>() {

    inner class ClickListener {
        fun onClick(v: View) = dismiss()
    }

    override fun onBindLayout(): Int = R.layout.dialog_successful_withdrawal_application

    override fun getDialogBackground(): Int = R.color.transparent

    override fun initView() {
        // The listener must be in the binding before the user can tap, or the layout's bound
        // onClick has no target.
        mBinding.listener = ClickListener()
    }
}
