/*
 * Collects an SMS code and submits the withdrawal through the activity-scoped MyWalletViewModel,
 * then reacts to its successFlag and errorMessage. Name, openId and amount are stored in the
 * fragment arguments and read back through getters on each use. The no-argument constructor the
 * framework calls on recreation therefore still sees them. The phone number is looked up from the
 * stored user record on every click that needs it.
 */
package com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.databinding.DialogWithdrawalSecurityVerificationBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel

/**
 * Confirms a withdrawal of [money] yuan to WeChat user [name] ([openId]) with an SMS code sent to the user's
 * phone; the server's answer decides, and a withdrawal that went through shows the success notice. The three
 * travel in the arguments, so a dialog the framework recreates withdraws the same.
 */
class WithdrawalSecurityVerificationDialog() : BaseVmDialog<BaseViewModel, DialogWithdrawalSecurityVerificationBinding>() {

    constructor(name: String, openId: String, money: Double) : this() {
        // bundleOf keeps money as a Double, which getDouble reads back, so 12.5 stays 12.5 after
        // recreation.
        arguments = bundleOf("name" to name, "openId" to openId, "money" to money)
    }

    private val name: String get() = requireArguments().getString("name").orEmpty()
    private val openId: String get() = requireArguments().getString("openId").orEmpty()
    /**
     * getDouble gives 0.0 if the key is missing.
     */
    private val money: Double get() = requireArguments().getDouble("money")

    private val walletViewModel: MyWalletViewModel by activityViewModels()
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    inner class SecurityVerificationListener {
        fun onClick(v: View) {
            when (v) {
                mBinding.cancelButton -> dismiss()
                mBinding.codeAcquisition -> walletViewModel.sendVerificationCode(phone())
                mBinding.confirmButton -> {
                    val code = mBinding.verificationCodeInput.text?.toString().orEmpty()
                    // Only emptiness is checked on the client; whether the code is right is
                    // decided by verifyPhone on the server.
                    if (code.isEmpty()) {
                        ToastUtils.showShort(R.string.withdrawal_code_empty)
                        return
                    }
                    walletViewModel.withdraw(phone(), code, name, openId, money)
                }
            }
        }
    }

    /**
     * With no stored user record, or no phone in it, the result is an empty string and the request
     * still goes out.
     */
    private fun phone(): String = AppDatabase.getInstance().userInfoDao().getUserInfoDataByNull()?.phone.orEmpty()

    override fun onBindLayout(): Int = R.layout.dialog_withdrawal_security_verification

    override fun getDialogBackground(): Int = R.color.transparent

    override fun initView() {
        mBinding.clickListener = SecurityVerificationListener()
        mBinding.securityNotice.text = getString(R.string.withdrawal_security_notice)
        // successFlag lives in the shared view model and may still hold an earlier withdrawal's
        // result. LiveData redelivers that value on observe, and this flag drops that first
        // delivery, so an old true does not show success again.
        var staleValuePending = walletViewModel.successFlag.value != null
        walletViewModel.successFlag.observe(this) {
            if (staleValuePending) {
                staleValuePending = false
                return@observe
            }
            if (it == true) {
                // The notice goes on the parent's fragment manager, so it stays after this dialog
                // is dismissed.
                SuccessfulWithdrawalApplicationDialog().show(parentFragmentManager, "SuccessfulWithdrawalApplicationDialog")
                settingsViewModel.notifyWithdrawalResult(true)
                dismiss()
            }
        }
        // Every wallet error posted while this dialog is up is toasted here, including a failed
        // SMS code request.
        walletViewModel.errorMessage.observe(this) { ToastUtils.showShort(it) }
    }
}
