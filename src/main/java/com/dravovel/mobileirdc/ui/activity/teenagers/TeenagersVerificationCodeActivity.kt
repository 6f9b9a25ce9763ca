/*
 * Lets the user request an SMS verification code and submit it; a correct code opens the password
 * screen and closes this one. Clicks only forward to the view model through getSmsCode and
 * checkVerificationCode. The activity then reacts to the view model's LiveData: countdownTimeState
 * 1 disables the button, and 2 enables it and restores its label. countdownTime writes the
 * remaining seconds into the button text, and a check result of 0 means success.
 */
package com.dravovel.mobileirdc.ui.activity.teenagers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityTeenagersVerificationCodeBinding
import com.dravovel.mobileirdc.event.TeenagersVerificationCodeViewModel

class TeenagersVerificationCodeActivity : BaseActivity<TeenagersVerificationCodeViewModel, ActivityTeenagersVerificationCodeBinding>() {

    override fun layoutId(): Int = R.layout.activity_teenagers_verification_code


    inner class ProxyClick {
        /**
         * 返回
         */
        fun back() = finish()


        /**
         * 获取验证码
         */
        fun getVerificationCode() {
            val value = viewModel.countdownTimeState.value
            // A new code is requested only when the countdown state is null or not 1, so no
            // request is sent while a countdown runs.
            if (value == null || 1 != value) {
                viewModel.getSmsCode()
            }
        }


        /**
         * 校验验证码
         */
        fun checkVerificationCode() {
            val code = binding.edittextCode.text.toString()
            // Empty input never reaches the view model; a toast asks for the code instead.
            if (code.isNotEmpty()) {
                viewModel.checkVerificationCode(code)
            } else {
                ToastUtils.showShort("请先输入验证码")
            }
        }
    }

    override fun initDataBind() {
        super.initDataBind()
        binding.setClick(ProxyClick())
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(binding.toolbar)
            statusBarDarkFont(true, 0.2f)
        }.init()

        // The observers use this activity as their lifecycle owner, so they stop receiving updates
        // once it is destroyed.
        viewModel.countdownTimeState.observe(this) { state -> onButtonStateChanged(this@TeenagersVerificationCodeActivity, state) }
        // Each tick overwrites the label, for example 59 becomes "倒计时59秒", until state 2 puts back
        // the original label.
        viewModel.countdownTime.observe(this) { second ->
            binding.button.text = "倒计时${second}秒"
        }
        // Only 0 counts as success; any other value shows the error toast and keeps this screen
        // open for another try.
        viewModel.checkVerificationCodeResultLiveData.observe(this) { code ->
            if (code == 0) {
                //验证成功跳转界面
                TeenagersPasswordActivity.startActivity(this@TeenagersVerificationCodeActivity)
                // Closing here means that going back from the password screen skips the
                // verification step.
                finish()
            } else {
                ToastUtils.showShort("验证码校验异常")
            }
        }

    }

    private fun onButtonStateChanged(activity: TeenagersVerificationCodeActivity, buttonState: Int?) {
        // Any state other than 1 or 2, including null, leaves the button as it is.
        when (buttonState) {
            1 -> {
                activity.binding.button.isEnabled = false
            }
            2 -> {
                //恢复按钮，显示获取验证码字样
                activity.binding.button.isEnabled = true
                activity.binding.button.text = "获取验证码"
            }


        }
    }

    companion object {
        /**
         * Starts the screen without asking for a result.
         */
        fun show(context: Activity) {
            val intent = Intent(context, TeenagersVerificationCodeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
