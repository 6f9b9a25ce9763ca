/*
 * Runs a numeric password screen with two modes, chosen by the "state" extra. When the extra is 1,
 * the entered code is saved as a new password and TeenagersActivity is opened. In any other case
 * the code is checked against the stored "teenagers_key". If nothing is stored yet, the first code
 * entered is saved instead. On success the screen finishes with RESULT_CODE. The same extra also
 * hides the forgot-password button and changes the prompt.
 */
package com.dravovel.mobileirdc.ui.activity.teenagers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.databinding.ActivityTeenagersPasswordBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

class TeenagersPasswordActivity : BaseActivity<EmptyViewModel, ActivityTeenagersPasswordBinding>() {

    companion object {
        const val REQUEST_CODE = 0x2C6
        const val RESULT_CODE = 0x2C7
        private const val EXTRA_STATE = "state"
        /**
         * Opens the screen in set-password mode. The listener saves whatever is entered and the
         * screen returns no result.
         */
        fun startActivity(context: Activity) {
            context.startActivity(Intent(context, TeenagersPasswordActivity::class.java).apply {
                putExtra(EXTRA_STATE, 1)
            })
        }

        /**
         * No extra is set here, so the state reads as 0 and the screen runs in verify mode. The
         * caller receives RESULT_CODE under REQUEST_CODE only when the check passes or a first
         * password is stored.
         */
        fun startActivityForResult(context: Activity) {
            context.startActivityForResult(
                Intent(context, TeenagersPasswordActivity::class.java),
                REQUEST_CODE
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        immersionBar {
            titleBar(binding.toolbar)
            statusBarDarkFont(true, 0.2f)
        }

        binding.inputCodeLayout.apply {
            setDivideWidth(ConvertUtils.dp2px(20f))
            setWidth(ConvertUtils.dp2px(55f))
            setHeight(ConvertUtils.dp2px(55f))
            setShowMode(0)
            setOnInputCompleteListener { code ->
                val state = intent?.getIntExtra(EXTRA_STATE, 0)
                if (state == 1) {
                    CloudPcUtils.saveTeenagersPassword(code)
                    // This screen stays open under TeenagersActivity, because finish is not called
                    // in this branch.
                    TeenagersActivity.startActivity(this@TeenagersPasswordActivity)
                } else {
                    val pwd = SPStaticUtils.getString("teenagers_key")
                    // SPStaticUtils returns an empty string for a missing key, so an unset
                    // password counts as empty.
                    if (pwd.isEmpty()) {
                        CloudPcUtils.saveTeenagersPassword(code)
                        setResult(RESULT_CODE)
                        finish()
                    } else if (CloudPcUtils.checkTeenagersPassword(code)) {
                        setResult(RESULT_CODE)
                        finish()
                    } else {
                        // The screen stays open after a wrong code, and the input is not cleared
                        // here.
                        ToastUtils.showShort("密码错误")
                    }
                }
            }
        }

        // This uses the same state test as the listener, so the prompt and the save behaviour
        // always match.
        if (intent?.getIntExtra(EXTRA_STATE, 0) == 1) {
            binding.buttonForgetPassword.visibility = View.GONE
            binding.tvMessage.text = "请输入新的的青少年模式密码"
        }
    }

    override fun initDataBind() {
        super.initDataBind()
        binding.click = ProxyClick()
    }

    override fun layoutId(): Int {
        return R.layout.activity_teenagers_password
    }

    inner class ProxyClick {
        fun back() {
            finish()
        }

        fun toChangeTeenagersPasswordActivity() {
            TeenagersVerificationCodeActivity.show(this@TeenagersPasswordActivity)
        }
    }
}
