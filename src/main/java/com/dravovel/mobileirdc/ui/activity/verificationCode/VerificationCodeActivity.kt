/*
 * Handles the second step of a phone login. The user types the code that was sent to the "phone"
 * intent extra. When input completes, the phone and code go to
 * LoginViewModel.checkVerificationCode and a loading indicator is shown. The observers in
 * createObserver handle every reply. countdownTimeState and countdownTime drive the label and
 * enabled state of the retry button. loginLiveData routes on the result code.
 * verificationCodeLiveData handles resend replies and restarts the countdown. A countdown and
 * several report events start as soon as the screen opens.
 */
package com.dravovel.mobileirdc.ui.activity.verificationCode

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityVerificationCodeBinding
import com.dravovel.mobileirdc.mvvm.util.IntentExtras
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.view.InputCodeLayout

class VerificationCodeActivity :
    BaseActivity<LoginViewModel, ActivityVerificationCodeBinding>() {

    override fun createObserver() {
        super.createObserver()
        viewModel.countdownTimeState.observe(this) { countdown ->
            if (countdown == 2) {
                logViewModel.logEvent(3)
                findViewById<Button>(R.id.btn_retry_get_code).apply {
                    text = "重新获取"
                    isEnabled = true
                }
            } else if (countdown == 1) {
                logViewModel.logEvent(2)
                findViewById<Button>(R.id.btn_retry_get_code).apply {
                    text = "60秒后重新获取"
                    isEnabled = false
                }
            }
        }
        viewModel.countdownTime.observe(this) { countdown ->
            if (countdown != null) {
                findViewById<Button>(R.id.btn_retry_get_code).apply {
                    text = "${countdown}秒后重新获取"
                }
            }
        }
        viewModel.loginLiveData.observe(this) { result ->
            viewModel.loadingChange.showLoading.value = false
            result?.let {
                when (it.code) {
                    0 -> {
                        logViewModel.logEvent(6, "登录成功")
                        shareViewModel.reportStatus(108)
                        //记录登录的完成的时机
                        SPStaticUtils.put("login_complete", System.currentTimeMillis())
                        val startTime = SPStaticUtils.getLong("login_startup")
                        val completeTime = SPStaticUtils.getLong("login_complete")
                        // The time is the difference between two stored millisecond values, cut to
                        // whole seconds. For example, a start of 10_000 and a completion of 73_500
                        // gives 63. It is only meaningful if "login_startup" was stored earlier.
                        val residenceTime = (completeTime - startTime) / 1000
                        LogUtils.d(

                            "LOGIN_RESIDENCE_TIME", residenceTime
                        )
                        //上报登录埋点
                        shareViewModel.reportEvent(
                            300, "state_id", 1, "residence_time", residenceTime
                        )

                        //记录是否是新用户
                        App.IS_NOT_EXIST = it.data.firstLogin == 1
                        App.isReconnectGameOrComputer = false

                        val isRegister = SPStaticUtils.getBoolean("is_register", false)
                        logViewModel.logRegister(isRegister.toString())


                        // This must come last, because toMain finishes this activity and clears
                        // its task.
                        toMain()
                    }

                    -1 -> {
                        logViewModel.logEvent(
                            5, "验证码不正确"
                        )
                        ToastUtils.showShort("验证码不正确")
                    }

                    999 -> {
                        logViewModel.logEvent(
                            4, "网络错误, 登录失败"
                        )
                        ToastUtils.showShort("网络错误, 登录失败")
                    }
                }
            } ?: run {
                ToastUtils.showShort("网络错误, 登录失败")
            }
        }

        viewModel.verificationCodeLiveData.observe(this) {
            viewModel.loadingChange.showLoading.value = false
            // A value of 999 means the request failed. A value of 0 restarts the countdown for the
            // new code. Any other value only hides loading.
            when (it) {
                999 -> ToastUtils.showShort("网络错误, 获取验证码失败")
                0 -> {
                    ToastUtils.showShort("验证码发送成功")
                    viewModel.startCountdownTime()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.click = ProxyClick()

        immersionBar {
            transparentStatusBar()
            statusBarDarkFont(true)
            titleBarMarginTop(R.id.iv_back)
        }

        findViewById<InputCodeLayout>(R.id.input_code_layout).apply {
            setDivideWidth(ConvertUtils.dp2px(20f))
            setWidth(ConvertUtils.dp2px(55f))
            setHeight(ConvertUtils.dp2px(55f))
            setShowMode(0)
            setOnInputCompleteListener {
                // The phone is read when input completes. If either the code or the phone is
                // empty, the method returns before loading is shown, so no request is sent.
                val phone = IntentExtras.getString(intent, "phone", "") ?: ""
                if (it.isEmpty() || phone.isEmpty()) return@setOnInputCompleteListener

                viewModel.loadingChange.loadingText.value = "正在校验验证码..."
                viewModel.loadingChange.showLoading.value = true
                viewModel.checkVerificationCode(phone, it)
            }
        }


        val phone = IntentExtras.getString(intent, "phone", "")
        if (phone != null && phone.isNotEmpty()) {
            // This keeps the first three characters and everything from index 7 onward. For
            // example, 13812345678 becomes 138****5678. The phone must be at least 7 characters
            // long, or substring throws.
            val maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length)
            SpanUtils.with(findViewById<TextView>(R.id.tv_verification_code_message)).append("验证码已发送到")
                .setFontSize(18, true).appendLine().append(maskedPhone).setFontSize(20, true)
                .setFontFamily("sans-serif-medium").create()
        }
        // The countdown starts on open without asking for a new code, so the first code is not
        // requested from this screen.
        viewModel.startCountdownTime()
        logViewModel.logEvent(1)


        // The same payload is reported under two event ids, 100 and 107.
        shareViewModel.reportEvent(
            100,
            "source_id",
            3,
            "get_number ",
            false
        )
        shareViewModel.reportEvent(
            107,
            "source_id",
            3,
            "get_number ",
            false
        )


        //上报注册用户还是登陆用户
        val isRegister = SPStaticUtils.getBoolean("is_register", false)
        logViewModel.logRegisterState(isRegister.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the completion listener, whose lambda captures this activity and its viewModel.
        findViewById<InputCodeLayout>(R.id.input_code_layout).apply {
            setOnInputCompleteListener(null)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_verification_code
    }

    /**
     * 跳转到主页: the login stack is dropped so back does not return to it.
     */
    private fun toMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("source", 2)
        // CLEAR_TASK only takes effect together with NEW_TASK. It removes every activity in the
        // task before MainActivity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    inner class ProxyClick {

        fun back() {
            finishAfterTransition()
        }

        fun reTryGetVerificationCode() {
            // The old digits are cleared before a new code is requested. Loading is not shown
            // here, but the verificationCodeLiveData observer still sets it to false.
            findViewById<InputCodeLayout>(R.id.input_code_layout).clearInput()

            //上报重新获取验证码的时机
            shareViewModel.reportEvent(200, "source_id", 3, "btn_id", 6)
            logViewModel.logEvent(7)
            val phone = IntentExtras.getString(intent, "phone", "")
            // Without a phone, the click only clears input and logs. No code request is made and
            // the countdown does not restart.
            if (!phone.isNullOrEmpty()) {
                viewModel.getVerificationCode(phone)
            }
        }
    }

    companion object {
        const val VERIFICATION_CODE_1 = 1

        const val VERIFICATION_CODE_2 = 2

        const val VERIFICATION_CODE_3 = 3

        const val VERIFICATION_CODE_4 = 4

        const val VERIFICATION_CODE_5 = 5

        const val VERIFICATION_CODE_6 = 6

        const val VERIFICATION_CODE_7 = 7
    }
}
