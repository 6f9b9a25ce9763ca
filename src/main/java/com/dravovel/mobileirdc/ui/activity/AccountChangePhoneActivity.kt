/*
 * Verifies the user's identity with an SMS code before the phone number is changed. On entry it
 * shows the masked number and starts a resend countdown. The code is typed into an
 * InputCodeLayout, and a complete code triggers validation. Observers on the countdown LiveData
 * switch the resend button between disabled and enabled. The verification result either opens the
 * new-phone screen or shows an error toast.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.videmodel.AuthenticationViewModel
import com.dravovel.mobileirdc.databinding.ActivityAccountChangePhoneBinding
import com.dravovel.mobileirdc.mvvm.util.getExtraValue
import com.dravovel.mobileirdc.ui.view.InputCodeLayout

/**
 *  修改手机号码前身份验证
 */
class AccountChangePhoneActivity :
    BaseActivity<AccountManageViewModel, ActivityAccountChangePhoneBinding>() {

    /**
     * A second view model alongside mViewModel; its checkVerificationCode result arrives through
     * smsCodeLiveData, which createObserver watches.
     */
    private val authenticationViewModel: AuthenticationViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(findViewById<Toolbar>(R.id.toolbar))
            statusBarDarkFont(true, 0.2f)
            init()
        }
        //自定义输入框的样式
        findViewById<InputCodeLayout>(R.id.account_input_code_layout).setDivideWidth(
            ConvertUtils.dp2px(25f))
        findViewById<InputCodeLayout>(R.id.account_input_code_layout).setWidth(
            ConvertUtils.dp2px(55f))
        findViewById<InputCodeLayout>(R.id.account_input_code_layout).setHeight(
            ConvertUtils.dp2px(55f))
        findViewById<InputCodeLayout>(R.id.account_input_code_layout).setShowMode(0)
        // Fires once the layout reports the whole code as entered, so partial input never reaches
        // validation.
        findViewById<InputCodeLayout>(R.id.account_input_code_layout).setOnInputCompleteListener {
            onVerificationCodeInput(it)
        }
        // Runs after the input layout is configured, so the countdown starts on a fully built
        // screen.
        initData()
    }

    private fun initData() {
        val phone = intent.getExtraValue("phone", "")
        if (phone?.isNotEmpty() == true) {
            // Expects at least 7 characters and keeps the first 3 and everything from index 7,
            // e.g. 13812345678 becomes 138****5678.
            val mPhone =
                "${phone.substring(0, 3)}****${phone.substring(7, phone.length)}"
            SpanUtils.with(findViewById<TextView>(R.id.tv_change_phone_code_message))
                .append("验证码已发送到").setFontSize(13, true)
                .append(mPhone).setFontSize(13, true)
                .create()
        }
        // Starts whether or not a phone extra was present, so the resend button is disabled from
        // the first frame.
        mViewModel.startCountDown()
    }

    /**
     * 校验验证码
     */
    private fun onVerificationCodeInput(value: String) {
        // Missing extras fall back to an empty phone and change type 0.
        val phone = intent.getExtraValue("phone", "") ?: ""
        val changeType = intent.getExtraValue("change_type", 0) ?: 0
        // With an empty code or phone nothing happens and the loading overlay stays hidden.
        if (value.isNotEmpty() && phone.isNotEmpty()) {
            mViewModel.loadingChange.loadingText.value = "正在校验验证码..."
            mViewModel.loadingChange.showLoading.value = true
            // Only change type 1 checks the code server-side; any other type shows the loading
            // overlay and goes straight to settings without a check.
            if (changeType == 1) {
                authenticationViewModel.checkVerificationCode(value)
                // Returning here leaves navigation to the smsCodeLiveData observer once the check
                // result arrives.
                return
            }
            toSystemSettingActivity()
        }
    }

    /**
     * 去绑定新手机号码
     */
    private fun toAccountChangeNewPhoneActivity() {
        startActivity(Intent(this@AccountChangePhoneActivity, AccountChangeNewPhoneActivity::class.java))
        // Finishing removes this screen, so Back from the next screen skips verification.
        finishAfterTransition()
    }

    /**
     *  去個人設置
     */
    private fun toSystemSettingActivity(){
        startActivity(Intent(this@AccountChangePhoneActivity, SystemSettingActivity::class.java))
        finishAfterTransition()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.run {
            // State 1 marks the countdown starting and 2 its end; other values change nothing.
            countDownState.observe(this@AccountChangePhoneActivity) {
                if (it == 1) {
                    logViewModel.reportEvent(2)
                    // This is only the starting label; countDownTime ticks overwrite it each
                    // second.
                    findViewById<Button>(R.id.btn_retry_get_code_account).text = "60秒后重新获取"
                    findViewById<Button>(R.id.btn_retry_get_code_account).isEnabled = false
                } else if (it == 2) {
                    logViewModel.reportEvent(3)
                    findViewById<Button>(R.id.btn_retry_get_code_account).text = "重新获取"
                    findViewById<Button>(R.id.btn_retry_get_code_account).isEnabled = true
                }
            }
            authenticationViewModel.smsCodeLiveData.observe(this@AccountChangePhoneActivity) {
                // A value of 0 means the code was accepted. Loading is not cleared on that path
                // because the activity finishes.
                if (it == 0) {
                    toAccountChangeNewPhoneActivity()
                } else {
                    loadingChange.showLoading.value = false
                    ToastUtils.showShort("验证码校验失败")
                }
            }
            // Null ticks are skipped so the button keeps its last label.
            countDownTime.observe(this@AccountChangePhoneActivity) {
                if (it != null) {
                    findViewById<Button>(R.id.btn_retry_get_code_account).setText("${it}秒后重新获取")
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_account_change_phone

    override fun initDataBind() {
        super.initDataBind()
        // Gives the layout's data binding the ProxyClick handlers for back and resend.
        mDatabind.setClick(ProxyClick())
    }

    inner class ProxyClick {
        fun back() {
            finishAfterTransition()
        }

        /**
         * 倒计时结束，点击重新获取
         */
        fun reTryGetVerificationCode() {
            // Clears stale digits so the old code cannot complete against the new one.
            findViewById<InputCodeLayout>(R.id.account_input_code_layout).clear()
            val phone = intent.getExtraValue("phone", "")
            // Without a phone extra, neither a new code nor a countdown restart happens.
            if (phone?.isNotEmpty() == true) {
                mViewModel.getVerificationCode(phone)
                mViewModel.startCountDown()
            }
        }
    }
}
