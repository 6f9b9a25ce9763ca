/*
 * Runs a two-step flow for changing the teenagers-mode password with a code-input view. Each
 * completed entry goes to onPasswordEntered, which branches on currentState. In the first step the
 * entry is checked against the stored password; on a match the input is cleared, the
 * forgot-password button is hidden and the state advances. In the second step the entry is saved,
 * RESULT_CODE is set and the activity finishes. Back in the second step returns to the first
 * instead of leaving, and callers start the screen through show with REQUEST_CODE.
 */
package com.dravovel.mobileirdc.ui.activity.teenagers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.databinding.ActivityChangeTeenagersPasswordBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

class ChangeTeenagersPasswordActivity : BaseActivity<EmptyViewModel, ActivityChangeTeenagersPasswordBinding>() {

    /**
     * Starts at the old-password step, and back resets it there.
     */
    private var currentState = ChangeTeenagersPasswordState.INPUT_OLD_PASSWORD

    override fun layoutId(): Int = R.layout.activity_change_teenagers_password

    override fun initDataBind() {
        super.initDataBind()
        binding.clickHandler = ProxyClick()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // Lays out the code cells as 55dp squares spaced 20dp apart, converted to pixels for the
        // current density.
        binding.inputCodeLayout.setDivideWidth(ConvertUtils.dp2px(20f))
        binding.inputCodeLayout.setWidth(ConvertUtils.dp2px(55f))
        binding.inputCodeLayout.setHeight(ConvertUtils.dp2px(55f))
        binding.inputCodeLayout.setShowMode(0)
        binding.inputCodeLayout.setOnInputCompleteListener {
            onPasswordEntered(it)
        }
    }

    private fun onPasswordEntered(password: String) {
        when (currentState) {
            ChangeTeenagersPasswordState.INPUT_OLD_PASSWORD -> {
                // On a mismatch only a toast is shown; state and input stay as they are, so the
                // next entry is checked again.
                val isValid = CloudPcUtils.checkTeenagersPassword(password)
                if (isValid) {
                    binding.tvTitle.text = "请确认密码"
                    binding.inputCodeLayout.clearInput()
                    binding.buttonForgetPassword.visibility = View.GONE
                    currentState = ChangeTeenagersPasswordState.INPUT_NEW_PASSWORD
                } else {
                    ToastUtils.showShort("密码错误")
                }
            }

            ChangeTeenagersPasswordState.INPUT_NEW_PASSWORD -> {
                // Stores the entry, then reports RESULT_CODE to the activity that called show
                // before closing.
                CloudPcUtils.saveTeenagersPassword(password)
                setResult(RESULT_CODE)
                finish()
            }
        }
    }

    /**
     * In the second step, back undoes what onPasswordEntered did on a match: the title, input and
     * forgot-password button return to the first step's state and the activity stays open.
     */
    override fun onBackPressed() {
        if (currentState == ChangeTeenagersPasswordState.INPUT_OLD_PASSWORD) {
            super.onBackPressed()
        } else {
            binding.tvTitle.text = "请输入原密码"
            binding.inputCodeLayout.clearInput()
            binding.buttonForgetPassword.visibility = View.VISIBLE
            currentState = ChangeTeenagersPasswordState.INPUT_OLD_PASSWORD
        }
    }

    inner class ProxyClick {

        /**
         * 忘记密码 -> 跳转到验证码
         */
        fun toTeenagersVerificationCodeActivity() = TeenagersVerificationCodeActivity.show(this@ChangeTeenagersPasswordActivity)

        /**
         * Routes the layout's back click through onBackPressed, so it also steps back from the
         * second step before it leaves.
         */
        fun back() = onBackPressed()

    }

    enum class ChangeTeenagersPasswordState {
        INPUT_OLD_PASSWORD,
        INPUT_NEW_PASSWORD
    }

    companion object {

        /**
         * Request code used by show; RESULT_CODE is set only after a new password is saved.
         */
        const val REQUEST_CODE = 0x2DA

        const val RESULT_CODE = 0x2DB

        /**
         * Takes an Activity because startActivityForResult is an Activity method.
         */
        fun show(context: Activity) {
            val intent = Intent(context, ChangeTeenagersPasswordActivity::class.java)
            context.startActivityForResult(intent, REQUEST_CODE)
        }

    }


}
