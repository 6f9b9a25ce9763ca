/*
 * Screen where the user types a new phone number and requests a verification code for it. A text
 * watcher enables the request button only at exactly 11 characters and shows the clear icon
 * whenever there is text. The debounced button calls ProxyClick, which checks the number with a
 * regex, shows a loading dialog and asks the view model for a code. The observer on
 * verificationCodeResult closes the dialog, shows a toast for the outcome and, on 0, forwards the
 * number to AccountChangePhoneActivity and finishes this screen.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityAccountChangeNewphoneBinding

class AccountChangeNewPhoneActivity :
    BaseActivity<AccountManageViewModel, ActivityAccountChangeNewphoneBinding>() {

    companion object {
        /**
         * Length alone gates the button, and the regex in toGetVerificationCode then decides
         * whether a request is actually sent.
         */
        const val PHONE_LENGTH: Int = 11
    }

    override fun layoutId(): Int = R.layout.activity_account_change_newphone

    inner class ProxyClick {
        // 返回
        fun back() = finish()

        /**
         * 清空
         */
        fun clearNewPhoneEditText() {
            // Setting empty text fires the watcher, which hides this icon and disables the request
            // button.
            findViewById<EditText>(R.id.edit_new_phone).setText("")
        }

        fun toGetVerificationCode() {
            val phone = findViewById<EditText>(R.id.edit_new_phone).text.toString()
            // The phone number must pass RegexUtils.isMobileExact before a code is requested; otherwise only a toast
            // is shown and no dialog opens.
            if (RegexUtils.isMobileExact(phone)) {
                viewModel
                    .loadingState
                    .showDialog
                    .value = "正在获取验证码..."
                viewModel.getVerificationCode(phone) // 获取验证码
            } else {
                ToastUtils.showShort("请输入正确的手机号码")
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        val editNewPhone = findViewById<EditText>(R.id.edit_new_phone)
        editNewPhone
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val phone = s.toString()
                    // A null Editable leaves the button and icon unchanged.
                    if (s != null) {
                        findViewById<Button>(R.id.btn_account_get_verification_code).let {
                            // Typing 10 or 12 digits keeps the button disabled, and 11 enables it.
                            it.isEnabled =
                                (phone.length == PHONE_LENGTH)
                        }
                        if (s.isNotEmpty()) {
                            findViewById<ImageView>(R.id.iv_account_clear_edit_text).visibility =
                                View.VISIBLE
                        } else {
                            findViewById<ImageView>(R.id.iv_account_clear_edit_text).visibility =
                                View.GONE
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }
            })
        // 获取验证码请求验证
        viewModel.verificationCodeResult.observe(this, Observer { type ->

            viewModel
                .loadingState
                .dismissDialog
                .value = true
            // A null value is ignored and -1 or 999 only shows a toast. A result of 0 navigates
            // before its toast. Any other value just closes the dialog with no message.
            when (type) {
                null -> {
                }

                -1 -> ToastUtils.showShort("获取验证码失败")
                999 -> ToastUtils.showShort("网络错误, 获取验证码失败")

                0 -> {
                    toAccountVerificationCodeActivity()
                    ToastUtils.showShort("验证码获取成功")
                }
            }
        })
    }

    private fun toAccountVerificationCodeActivity() {
        val intent = Intent(this, AccountChangePhoneActivity::class.java)
        // The number is read from the field again at this point, so the current text is sent, not
        // necessarily the text used for the request.
        intent.putExtra("phone", findViewById<EditText>(R.id.edit_new_phone).text.toString())
        // The phone and change_type extras are the keys the next screen is given.
        intent.putExtra("change_type", 2)
        startActivity(intent)
        // This screen is finished, so going back from the next screen does not return here.
        finishAfterTransition()
    }

    override fun initDataBind() {
        super.initDataBind()
        binding
            .click = ProxyClick()
    }

    override fun initView(savedInstanceState: Bundle?) {
//状态栏
        ImmersionBar
            .with(this)
            .titleBar(findViewById<Toolbar>(R.id.toolbar))
            .statusBarDarkFont(true, 0.2f)
            .init()
        binding.tvChangeNewPhone
            .setTypeface(
                Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            )
        // Debouncing drops rapid repeat taps, so one tap sends one request. The safe call means a
        // tap does nothing if click was not set by initDataBind.
        ClickUtils.applyGlobalDebouncing(
            findViewById<Button>(R.id.btn_account_get_verification_code)
        ) {
            binding
                .click
                ?.toGetVerificationCode()
        }
        // The 50 passed to ClickUtils.expandClickArea for the clear icon is applied as given here.
        ClickUtils.expandClickArea(
            findViewById<ImageView>(R.id.iv_account_clear_edit_text),
            50
        )
        initData()
    }

    private fun initData() {}
}
