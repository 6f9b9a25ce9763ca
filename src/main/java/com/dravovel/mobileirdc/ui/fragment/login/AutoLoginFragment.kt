/*
 * Runs the first page of the login dialog: it wires the page's taps to a DialogDismissListener,
 * builds the agreement text with its two clickable titles, and asks the phone operator for a
 * one-click token as soon as the view is set up. Control leaves through the listener, which the
 * host must hand in through setDialogDismissListener before the taps can do anything. A one-click
 * token is sent through shareViewModel, and the login result comes back on its
 * loginResultLiveData. WeChat login is the only path gated on the privacy checkbox.
 */
package com.dravovel.mobileirdc.ui.fragment.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.databinding.FragmentAutoLoginBinding
import com.dravovel.mobileirdc.event.oneClickLoginTask
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel
import com.dravovel.mobileirdc.ui.activity.web.PrivacyProtectionActivity
import com.dravovel.mobileirdc.ui.activity.web.ServiceAgreementActivity
import com.dravovel.mobileirdc.ui.dialog.DialogDismissListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import onekeylogin.OneKeyLogin

/**
 * The login dialog's first page: one-click login through the phone's operator when it offers a
 * token, else the choice of WeChat or phone-and-code login.
 */
class AutoLoginFragment : BaseFragment<LoginViewModel, FragmentAutoLoginBinding>() {
    /**
     * Null until the host sets it and again after onDestroy; every use is a safe call, so a tap or
     * a login result with no listener does nothing.
     */
    private var dialogDismissListener: DialogDismissListener? = null

    companion object {
        fun newInstance(): AutoLoginFragment {
            val fragment = AutoLoginFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_auto_login

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.loginClose.setOnClickListener { dialogDismissListener?.onDialogDismiss() }
        mDatabind.btnPhoneLogin.setOnClickListener { dialogDismissListener?.showPhoneLoginPage() }
        mDatabind.layoutWeixin.setOnClickListener {
            if (checkPrivacyIsCheck()) weChatLogin()
        }
        // The app holds no QQ SDK, so the QQ entry is not offered.
        mDatabind.layoutQq.visibility = View.GONE
        SpanUtils.with(mDatabind.tvLoginServicePrivacy).append("登录即代表你阅读并同意")
            .append("《${getString(R.string.game_service_agreement)}》")
            .setClickSpan(requireContext().getColor(R.color.color_3c), false) {
                startActivity(Intent(context, ServiceAgreementActivity::class.java))
            }
            .append("&")
            .append("《隐私保护指引》")
            .setClickSpan(requireContext().getColor(R.color.color_3c), false) {
                startActivity(Intent(context, PrivacyProtectionActivity::class.java))
            }.create()
        // This reacts to any login result posted to the shared view model, not just one-click
        // ones. Only a BaseResult with code 0 moves on to the main activity; other codes and other
        // types are ignored here.
        shareViewModel.loginResultLiveData.observe(viewLifecycleOwner) {
            if ((it as? BaseResult<*>)?.code == 0) dialogDismissListener?.toMainActivity()
        }
        // This runs on every initView, so a recreated view asks for a token again.
        oneClickLogin()
    }

    /** Asks the operator for a one-click token; without one the page stays for the other ways in. */
    private fun oneClickLogin() {
        OneKeyLogin.getLoginToken(requireContext()) { token, code, message ->
            if (token == null) {
                // Without a token the page stays for the other ways in; code and message are only
                // logged.
                LogUtils.i("one-click login: $code $message")
            } else {
                // The result does not come back from this call; it arrives through the
                // loginResultLiveData observer above.
                rxLifeScope.launch { shareViewModel.oneClickLoginTask(token) }
            }
        }
    }

    /** Asks WeChat to authorise the login; the answer comes back to the app's WeChat entry activity. */
    private fun weChatLogin() {
        val api = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID")
        // Without WeChat installed, no request is sent and the user only sees a toast.
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort(R.string.login_wechat_not_installed)
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wx_login"
        api.sendReq(req)
    }

    /**
     * Only the WeChat path checks this box; the phone-login button and one-click login go ahead
     * without it.
     */
    private fun checkPrivacyIsCheck(): Boolean {
        val isCheck = mDatabind.tipsCheck.isChecked
        if (!isCheck) {
            ToastUtils.showShort(R.string.please_agree_login_private_info)
        }
        return isCheck
    }

    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogDismissListener = null
    }
}
