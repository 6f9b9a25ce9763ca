/*
 * The phone that is shown and texted comes from the shared user info, or is empty when none is
 * loaded. Tapping get-code asks the view model to text that phone, and next checks the typed code.
 * Only a result of 0 sets the shared authentication type to 1, reopens the real-name screen with
 * true and closes this one.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.videmodel.AuthenticationViewModel
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationPhoneBinding

/**
 * Before the real-name information may be changed, the user proves the account's phone with a
 * texted code; then the real-name screen opens again.
 */
class AuthenticationPhoneActivity :
    BaseActivity<AuthenticationViewModel, ActivityAuthenticationPhoneBinding>() {

    override fun layoutId(): Int = R.layout.activity_authentication_phone

    override fun initDataBind() {
        super.initDataBind()
        // The handler is set after super.initDataBind has run, so the binding's back() can close
        // the screen.
        binding.clickHandler = AuthenticationPhoneClickHandler()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarTitle.text = "修改实名信息"
        val phone = shareViewModel.getUserInfo().value?.phone.orEmpty()
        binding.authenticationUpdatePhoneText.text = phone
        // The phone is read only once, here, so a later change to the user info does not reach
        // this listener.
        binding.authenticationPhoneGetText.setOnClickListener { viewModel.getVerificationCode(phone) }
        binding.authenticationPhoneNextCard.setOnClickListener {
            val code = binding.authenticationUpdateNameInput.text.toString().trim()
            // An empty or all-space code stops here with a toast and is never sent.
            if (code.isEmpty()) ToastUtils.showShort("请先输入验证码") else viewModel.checkVerificationCode(code)
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.verificationCodeLiveData.observe(this) {
            ToastUtils.showShort(if (it == 0) "验证码发送成功" else "获取验证码失败")
        }
        viewModel.smsCodeLiveData.observe(this) {
            if (it == 0) {
                shareViewModel.authenticationType().value = 1
                AuthenticationActivity.start(this, true)
                finish()
            } else {
                ToastUtils.showShort("验证码校验失败")
            }
        }
    }

    inner class AuthenticationPhoneClickHandler {
        fun back() = finish()
    }
}
