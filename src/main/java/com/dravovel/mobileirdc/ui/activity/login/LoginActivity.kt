/*
 * Runs the phone-number login screen: the user types an 11-digit number and must tick the privacy
 * box before the view model is asked for a verification code. The view model answers through two
 * LiveData streams observed in createObserver. A code result of 0 opens the verification-code
 * screen with the number, and a login result of 0 goes to the main screen. The back key and the
 * back icon both either restart the task into MainActivity or just finish, depending on whether
 * this screen is the task root. Shared-preference keys carry state between visits: the privacy
 * choice, the register flag, and two timestamps whose difference is tracked as residence time in
 * seconds.
 */
package com.dravovel.mobileirdc.ui.activity.login

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.databinding.ActivityLogin1Binding
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.verificationCode.VerificationCodeActivity
import com.dravovel.mobileirdc.ui.activity.web.PrivacyProtectionActivity
import com.dravovel.mobileirdc.ui.activity.web.ServiceAgreementActivity

class LoginActivity : BaseActivity<LoginViewModel, ActivityLogin1Binding>() {
    companion object {
        /**
         * Starts with no extras, so initView falls back to source 1, not_select true and
         * is_enter_directly true.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        // 手机号长度
        const val PHONE_LENGTH = 11

        const val LOGIN_CODE_1 = 1

        const val LOGIN_CODE_2 = 2

        const val LOGIN_CODE_3 = 3

        const val LOGIN_CODE_4 = 4

        const val LOGIN_CODE_5 = 5

        /**
         * Event code that handleCodeResult records for both failure results, -1 and 999.
         */
        const val LOGIN_CODE_6 = 6

        /**
         * Event code that handleCodeResult records when the code request returns 0.
         */
        const val LOGIN_CODE_7 = 7

        /**
         * Key under which the typed phone number is handed to VerificationCodeActivity.
         */
        const val EXTRA_PHONE = "phone"

        /**
         * Intent key for the login source; it is read with default 1 and passed to recordSource.
         */
        const val EXTRA_SOURCE = "source"
    }

    override fun layoutId(): Int = R.layout.activity_login1

    /**
     * Binds the view model and click handler for the layout, sets up the status bar and debounced
     * clicks, builds the agreement text and restores the checkbox, then focuses the phone field
     * and opens the keyboard.
     */
    override  fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = viewModel
        mDatabind.clickHandler = ProxyClick()
        mDatabind.btnGetVerificationCode.typeface =
            Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            titleBarMarginTop(R.id.iv_back)
        }.init()
        // Debouncing drops rapid repeated taps, so a burst of clicks does not start several code
        // requests.
        ClickUtils.applyGlobalDebouncing(mDatabind.btnGetVerificationCode) {
            onGetCodeClick(it)
        }

        // The back icon runs the close flow in onLoginClick, which does not log the user in.
        ClickUtils.applyGlobalDebouncing(mDatabind.ivBack) {
            onLoginClick(it)
        }
        ClickUtils.expandClickArea(mDatabind.ivClearEditText, 50)

        // Builds one line with two clickable spans, the service agreement and the privacy guide;
        // the false argument leaves both spans without underline.
        mDatabind.tvLoginServicePrivacy.run {
            SpanUtils.with(this)
                .append("我已详细阅读并同意")
                .setForegroundColor(ContextCompat.getColor(this@LoginActivity, R.color.color_9e))
                .append(getString(R.string.game_service_agreement))
                .setClickSpan(
                    ContextCompat.getColor(this@LoginActivity, R.color.color_3c),
                    false
                ) {
                    onServiceAgreementClick(it)
                }
                .append("和")
                .setForegroundColor(ContextCompat.getColor(this@LoginActivity, R.color.color_9e))
                .append("隐私保护指引")
                .setForegroundColor(ContextCompat.getColor(this@LoginActivity, R.color.color_3c))
                .setClickSpan(
                    ContextCompat.getColor(this@LoginActivity, R.color.color_3c),
                    false
                ) {
                    onPrivacyClick(it)
                }
                .create()

        }
        // 登录来源
        val source = intent.getIntExtra(EXTRA_SOURCE,1)

        // Defaults to true, so the saved choice is restored unless a caller passes
        // not_select=false.
        val isNotSelectTipsCheck = intent.getBooleanExtra("not_select", true)
        logViewModel.recordSource(source)
        mDatabind.ivBack.visibility = View.VISIBLE
        // 是否选中过协议
        if (isNotSelectTipsCheck) {
            mDatabind.tipsCheck.isChecked = SPStaticUtils.getBoolean("is_private_info_check", false)
        } else {
            // In this branch the flag is false, so the box always starts unchecked.
            mDatabind.tipsCheck.isChecked = isNotSelectTipsCheck
        }
        ClickUtils.expandClickArea(mDatabind.tipsCheck, 20)
        // Each change is saved by onPrivacyCheckChanged, which lets the next visit restore it.
        mDatabind.tipsCheck.setOnCheckedChangeListener { button, isChecked ->
            onPrivacyCheckChanged(button, isChecked)
        }
        shareViewModel.trackEvent(100, "source_id", 3, "get_number ", false)

        if (intent.getBooleanExtra("is_enter_directly", true)) {
            shareViewModel.trackEvent(107, "source_id", 3, "get_number ", false)
            // Marks the entry time; onLoginClick and a successful login subtract it from
            // login_complete to get the residence time.
            SPStaticUtils.put("login_startup", System.currentTimeMillis())
        }
        // Focus is requested before showSoftInput so that the keyboard opens for the phone field.
        mDatabind.editPhone.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocusFromTouch()
            requestFocus()
        }

        KeyboardUtils.showSoftInput(mDatabind.editPhone)
        val isRe = SPStaticUtils.getBoolean("is_register", false)
        logViewModel.recordPageOpen(isRe.toString())
    }

    /**
     * Registers the phone-field watcher and the two result observers; the handlers run for each
     * new value while the activity is active.
     */
    override fun createObserver()  {
        super.createObserver()
        mDatabind.editPhone.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    editable?.toString()?.let {
                        // The code button is enabled only at exactly 11 characters; for example,
                        // 10 or 12 disable it. The number format is checked later by
                        // isMobileExact.
                        mDatabind.btnGetVerificationCode.isEnabled = it.length == PHONE_LENGTH
                        val isVisible = it.isNotEmpty()
                        // The clear icon shows for any non-empty text and hides when the field is
                        // empty.
                        mDatabind.ivClearEditText.visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
                }
            })
        }

        // 验证码
        viewModel.verificationCodeLiveData.observe(this as androidx.lifecycle.LifecycleOwner) { handleCodeResult(it) }
        // 登录结果
        viewModel.oneClickLoginData.observe(this as androidx.lifecycle.LifecycleOwner) { handleLoginResult(it) }
    }

    override fun onBackPressed() {
        // 如果是任务栈的根页面 就跳转到主页
        if (isTaskRoot) {
            // With no screen below to return to, toMain opens the main screen in a fresh task.
            toMain()
        } else {
            finishAfterTransition()
        }
    }

    // 判断点击屏幕的位置 是否在手机号输入框的区域外
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Only a focused phone field counts; null or any other focused view returns false. A touch
        // strictly inside the field's window rectangle returns false. For example, with left 40
        // and width 600, x=40 and x=640 both count as outside.
        v?.let {
            if (v.id == com.jalvirel.game.R.id.edit_phone) {
                val l = intArrayOf(0, 0)
                v.getLocationInWindow(l)
                val left = l[0]
                val top = l[1]
                val bottom = top + v.height
                val right = left + v.width
                return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
            }
        }
        return false
    }

    // 点击空白位置 隐藏软键盘
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 当屏幕被点击的时候 就会触发dispatchTouchEvent   MotionEvent.ACTION_DOWN 是手指第一次触摸屏幕  ACTION_DOWN 定义对象的常量
        if (ev!!.action == MotionEvent.ACTION_DOWN) {
            // 拿到当前获得焦点的控件
            val v = currentFocus
            // 焦点在手机号输入框且点击位置在其范围外时 隐藏软键盘
            if (isShouldHideKeyboard(v, ev)) {
                //获取系统级服务
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
        }

        // The event is always passed on, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev)
    }

    private fun handleCodeResult(integer: Int?) {
        // Dismisses the loading dialog from toGetVerificationCode for every result; null and codes
        // other than -1, 999 and 0 do nothing more.
        viewModel.uiChange.dismissDialog.value = true
        when (integer) {
            -1 -> {
                logViewModel.recordEvent(LOGIN_CODE_6,"获取验证码失败")
                ToastUtils.showShort("获取验证码失败")
            }
            999 -> {
                logViewModel.recordEvent(LOGIN_CODE_6,"网络错误, 获取验证码失败")
                ToastUtils.showShort("网络错误, 获取验证码失败")
            }
            0 -> {
                logViewModel.recordEvent(LOGIN_CODE_7,"验证码获取成功")
                toVerificationCodeActivity()
            }
        }
    }

    private fun handleLoginResult(result: BaseResult<LoginData>?) {
        // A null result is handled like code 999 with the same message; codes other than -1, 999
        // and 0 are ignored.
        result?.let {
            when (it.code) {
                -1 -> {
                    logViewModel.recordResult(5,"连接异常")
                    ToastUtils.showShort("连接异常")
                }
                999 -> {
                    logViewModel.recordResult(4,"网络错误, 登录失败")
                    ToastUtils.showShort("网络错误, 登录失败")
                }
                0 -> {
                    SPStaticUtils.put("is_to_welcome", 2)
                    logViewModel.recordResult(6,"登录成功")
                    App.isReconnectGameOrComputer = false
                    // toMain calls finish, but the rest of this block still runs, so the timing is
                    // stored after navigation starts.
                    toMain()
                    SPStaticUtils.put("login_complete", System.currentTimeMillis())
                    val starUp = SPStaticUtils.getLong("login_startup")
                    val complete = SPStaticUtils.getLong("login_complete")
                    val diff = complete - starUp
                    // Residence time in whole seconds: startup 10000 ms and complete 73500 ms give
                    // 63500 / 1000 = 63.
                    shareViewModel.trackEvent(300, "state_id", 1, "residence_time", diff / 1000)
                }
            }
        } ?: kotlin.run {
            logViewModel.recordResult(4,"网络错误, 登录失败")
            ToastUtils.showShort("网络错误, 登录失败")
        }
    }

    /**
     * Handlers exposed to the layout through the clickHandler binding variable; onGetCodeClick
     * reaches toGetVerificationCode through the same object.
     */
    inner class ProxyClick {
        fun clearPhoneEditText() {
            mDatabind.editPhone.setText("")
        }

        fun toGetVerificationCode() {
            val isRegi = SPStaticUtils.getBoolean("is_register", false)
            logViewModel.recordGetCode(isRegi.toString())
            logViewModel.recordSource(4)
            // 隐私协议是否勾选
            if (mDatabind.tipsCheck.isChecked) {
                val phone = mDatabind.editPhone.text.toString()
                if (RegexUtils.isMobileExact(phone)) {
                    viewModel.uiChange.showDialog.value = "正在获取验证码..."
                    viewModel.getVerificationCode(phone)
                    // 获取验证码
                    logViewModel.recordSource(5)

                    shareViewModel.trackEvent(200, "source_id", 3, "btn_id", 3)
                } else {
                    ToastUtils.showShort("请输入正确的手机号码")
                }
            } else {
                ToastUtils.showShort(R.string.please_agree_login_private_info)
            }
        }
    }

    // 点击 获取验证码流程
    private fun onGetCodeClick(it: View) {
        // Uses the handler bound in initView, the same path a layout click takes.
        mDatabind.clickHandler?.toGetVerificationCode()
    }

    // 关闭登录页
    private fun onLoginClick(it: View) {
        // Records the same residence time as a successful login but with state 2. It then leaves
        // the same way onBackPressed does and sets loginFinishState to false on the shared view
        // model.
        val isRegister = SPStaticUtils.getBoolean("is_register", false)
        logViewModel.recordRegisterState(isRegister.toString())
        shareViewModel.trackEvent(200, "source_id", 3, "btn_id", 1)
        SPStaticUtils.put("login_complete", System.currentTimeMillis())
        val starUp = SPStaticUtils.getLong("login_startup")
        val complete = SPStaticUtils.getLong("login_complete")
        val diff = complete - starUp
        shareViewModel.trackEvent(300, "state_id", 2, "residence_time", diff / 1000)
        if (isTaskRoot) {
            toMain()
        } else {
            finishAfterTransition()
        }
        shareViewModel.loginFinishState.value = false
    }

    // 服务协议
    private fun onServiceAgreementClick(it: View) {
        logViewModel.recordSource(2)
        toServiceAgreement()
    }

    private fun onPrivacyClick(it: View) {
        logViewModel.recordSource(3)
        toPrivacyProtection()
    }


    // 隐私协议选择
    private fun onPrivacyCheckChanged(button: CompoundButton?, isChecked: Boolean) {
        // Stored under the same key that initView reads to restore the checkbox.
        SPStaticUtils.put("is_private_info_check", isChecked)
    }

    // 隐私保护指引
    private fun toPrivacyProtection() {
        val intent = Intent(this, PrivacyProtectionActivity::class.java)
        startActivity(intent)
    }

    // 服务协议
    private fun toServiceAgreement() {
        val intent = Intent(this, ServiceAgreementActivity::class.java)
        startActivity(intent)
    }

    // 跳转到验证码页面
    private fun toVerificationCodeActivity() {
        val intent = Intent(this, VerificationCodeActivity::class.java)
        // Passes the field's current text under EXTRA_PHONE to the next screen.
        intent.putExtra(EXTRA_PHONE, mDatabind.editPhone.text.toString())
        startActivity(intent)
    }


    /**
     * 跳转到主页: the login stack is dropped so back does not return to it.
     */
    private fun toMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("source", 2)
        // NEW_TASK together with CLEAR_TASK empties the whole task before MainActivity starts, and
        // finish closes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SPStaticUtils.getInt("is_first_install_app")
    }
}
