/*
 * Runs a withdrawal in two steps, using view models shared at activity scope. The authorisation
 * button sends a SendAuth request through the WeChat SDK. The code that comes back arrives on
 * AppViewModel's WeChat auth LiveData, and initView passes it to
 * MyWalletViewModel.requestWeChatUser. The resulting userInfo is bound into the layout as
 * weChatUserInfo. The withdrawal button needs that bound user, then opens
 * WithdrawalSecurityVerificationDialog with the user and the current balance.
 */
package com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog

import android.view.View
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogWithdrawalBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel
import com.dravovel.mobileirdc.ui.activity.wechat.bean.WeChatAuthResult
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Withdraws the wallet's whole balance to the user's WeChat wallet: the user first authorises WeChat (its code
 * comes back through the WeChat entry screen), then confirms with an SMS code; the server refuses under 1 yuan.
 */
class WithdrawalDialog : BaseVmDialog<BaseViewModel, DialogWithdrawalBinding>() {

    /**
     * activityViewModels gives this dialog, the wallet screen and the verification dialog one
     * shared MyWalletViewModel, so balance and user are seen by all.
     */
    private val walletViewModel: MyWalletViewModel by activityViewModels()

    inner class ClickListener {
        fun onClick(v: View) {
            when (v) {
                mBinding.cancelButton -> dismiss()
                mBinding.wechatAuthorizationButton -> authorizeWeChat()
                mBinding.immediateWithdrawal -> {
                    val user = mBinding.weChatUserInfo
                    // weChatUserInfo is only set after userInfo posts, so a tap before
                    // authorisation gets a toast and opens nothing.
                    if (user == null) {
                        ToastUtils.showShort(R.string.withdrawal_authorize_first)
                        return
                    }
                    // A balance not yet loaded, or a null one, is passed on as 0.0.
                    val balance = walletViewModel.walletInfo().value?.balance ?: 0.0
                    WithdrawalSecurityVerificationDialog(user.name, user.openId, balance)
                        .show(parentFragmentManager, "WithdrawalSecurityVerificationDialog")
                }
            }
        }
    }

    private fun authorizeWeChat() {
        val api = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID")
        // Without the WeChat app installed the SDK cannot return an auth code, so no request is
        // sent.
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort(R.string.login_wechat_not_installed)
            return
        }
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // WeChat echoes state back unchanged in its auth response.
            state = "wx_withdrawal"
        })
    }

    override fun onBindLayout(): Int = R.layout.dialog_withdrawal

    override fun getDialogBackground(): Int = R.color.transparent

    override fun initView() {
        mBinding.clickListener = ClickListener()
        mBinding.withdrawalLimit.text = getString(R.string.withdrawal_limit)
        walletViewModel.walletInfo().observe(this) { mBinding.myRevenue.text = it.balance.toString() }
        walletViewModel.userInfo.observe(this) {
            // Missing WeChat fields become empty strings, so the binding never holds nulls.
            mBinding.weChatUserInfo = WeChatAuthResult(it.openId.orEmpty(), it.nickname.orEmpty(), it.headImgUrl.orEmpty())
        }
        getAppViewModel<AppViewModel>().getWxAuthCode<String?>().observe(this) { code ->
            if (!code.isNullOrEmpty()) walletViewModel.requestWeChatUser(code)
        }
    }
}
