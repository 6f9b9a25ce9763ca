/*
 * A bottom-sliding popup that hosts the login flow as fragments inside dialog_root_layout,
 * switching between automatic login, phone login, phone binding and phone verification pages.
 * onCreate picks the first page from showPageCode. After that, the hosted fragments call back
 * through the DialogDismissListener methods to swap pages, close the popup or finish login. Each
 * page getter reuses a fragment of its class already in the activity's fragment manager, or else
 * creates one, registers this dialog as its listener, adds it and records its name. The context
 * must be a FragmentActivity, since every page change casts it.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.login.AutoLoginFragment
import com.dravovel.mobileirdc.ui.fragment.login.BindPhoneFragment
import com.dravovel.mobileirdc.ui.fragment.login.PhoneLoginFragment
import com.dravovel.mobileirdc.ui.fragment.login.VerifyPhoneFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class LoginDialog(context: Context, private val showPageCode: Int) : BottomPopupView(context),
    DialogDismissListener {

    /**
     * Simple class names of fragments this dialog created, in creation order, returned by
     * getInternalFragmentNames. A name is appended only when a new fragment is made, and removal
     * never takes it out. So returning to auto login and then opening phone login again appends
     * PhoneLoginFragment a second time.
     */
    private val loadFragmentList: MutableList<String> = ArrayList()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login
    }

    override fun onCreate() {
        val activity = context as FragmentActivity
        // Any code other than the two page constants adds no fragment, leaving the layout empty.
        when (showPageCode) {
            PAGE_AUTO_LOGIN -> {
                // 自动登录页面
                getAutoLoginFragment(activity)
            }

            PAGE_VERIFY_PHONE -> {
                // 验证手机页面
                getVerifyPhoneFragment(activity)
            }
        }
    }

    /**
     * 自动登录
     */
    private fun getAutoLoginFragment(activity: FragmentActivity): Fragment {
        // The lookup is by class across the whole activity fragment manager. When a match is found
        // it is returned as is, and the listener is set only on newly created instances.
        var fragment: Fragment? =
            FragmentUtils.findFragment(activity.supportFragmentManager, AutoLoginFragment::class.java)
        if (fragment == null) {
            fragment = AutoLoginFragment.newInstance()
            fragment.setDialogDismissListener(this)
            FragmentUtils.add(activity.supportFragmentManager, fragment, R.id.dialog_root_layout)
            loadFragmentList.add(AutoLoginFragment::class.java.simpleName)
        }
        return fragment
    }

    /**
     * 绑定手机号码
     */
    private fun getBindPhoneFragment(
        activity: FragmentActivity,
        openIdStr: String
    ): Fragment {
        var fragment: Fragment? =
            FragmentUtils.findFragment(activity.supportFragmentManager, BindPhoneFragment::class.java)
        if (fragment == null) {
            // openIdStr is used only on creation; an existing BindPhoneFragment keeps the value it
            // was created with.
            fragment = BindPhoneFragment.newInstance(openIdStr)
            fragment.setDialogDismissListener(this)
            FragmentUtils.add(activity.supportFragmentManager, fragment, R.id.dialog_root_layout)
            loadFragmentList.add(BindPhoneFragment::class.java.simpleName)
        }
        return fragment
    }

    /**
     * 手机号码登录页面
     */
    private fun getPhoneLoginFragment(activity: FragmentActivity): Fragment {
        var fragment: Fragment? =
            FragmentUtils.findFragment(activity.supportFragmentManager, PhoneLoginFragment::class.java)
        if (fragment == null) {
            fragment = PhoneLoginFragment.newInstance()
            fragment.setDialogDismissListener(this)
            FragmentUtils.add(activity.supportFragmentManager, fragment, R.id.dialog_root_layout)
            loadFragmentList.add(PhoneLoginFragment::class.java.simpleName)
        }
        return fragment
    }

    /**
     * 验证手机页面
     */
    private fun getVerifyPhoneFragment(activity: FragmentActivity): Fragment {
        var fragment: Fragment? =
            FragmentUtils.findFragment(activity.supportFragmentManager, VerifyPhoneFragment::class.java)
        if (fragment == null) {
            fragment = VerifyPhoneFragment.newInstance()
            fragment.setDialogDismissListener(this)
            FragmentUtils.add(activity.supportFragmentManager, fragment, R.id.dialog_root_layout)
            loadFragmentList.add(VerifyPhoneFragment::class.java.simpleName)
        }
        return fragment
    }

    /**
     * 展示手机号码登录页面
     */
    override fun showPhoneLoginPage() {
        val activity = context as FragmentActivity
        val phoneLoginFragment = getPhoneLoginFragment(activity)
        val autoLoginFragment =
            FragmentUtils.findFragment(activity.supportFragmentManager, AutoLoginFragment::class.java)
        // showHide shows the first fragment and hides the second. If the dialog opened on the
        // verify page, no auto login fragment exists, so the phone page is just added on top with
        // nothing hidden.
        if (autoLoginFragment != null) {
            FragmentUtils.showHide(phoneLoginFragment, autoLoginFragment)
        }
    }

    /**
     * 展示绑定手机页面
     */
    override fun showBindPhonePage(openIdStr: String) {
        val activity = context as FragmentActivity
        val bindPhoneFragment = getBindPhoneFragment(activity, openIdStr)
        val autoLoginFragment =
            FragmentUtils.findFragment(activity.supportFragmentManager, AutoLoginFragment::class.java)
        if (autoLoginFragment != null) {
            FragmentUtils.showHide(bindPhoneFragment, autoLoginFragment)
        }
    }

    /**
     * Lets a hosted fragment close the popup without going to the main screen.
     */
    override fun onDialogDismiss() {
        this.dismiss()
    }

    /**
     * 登录成功
     */
    override fun toMainActivity() {
        ToastUtils.showShort(R.string.login_success)
        // dismissWith runs the block once dismissal finishes, so MainActivity starts only after
        // the popup has closed. NEW_TASK with CLEAR_TASK wipes the existing task, so Back cannot
        // lead to the login screen.
        dismissWith {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("source", 2)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 展示自动登录页面
     */
    override fun showAutoLoginPage() {
        val activity = context as FragmentActivity
        val autoLoginFragment =
            FragmentUtils.findFragment(activity.supportFragmentManager, AutoLoginFragment::class.java)

        val phoneLoginFragment =
            FragmentUtils.findFragment(activity.supportFragmentManager, PhoneLoginFragment::class.java)
        // The phone login page is removed rather than hidden, so the next showPhoneLoginPage
        // builds a fresh instance.
        FragmentUtils.remove(phoneLoginFragment)
        FragmentUtils.show(autoLoginFragment)
    }

    override fun getInternalFragmentNames(): MutableList<String> {
        return loadFragmentList
    }

    /**
     * The groups reuse values: LOGIN_FAILED equals PAGE_VERIFY_PHONE, and
     * AUTOLOGIN_SUCCESS_BIND_PHONE equals PAGE_AUTO_LOGIN and LOGIN_TYPE_PHONE. A code's meaning
     * therefore depends on where it is read, not on its value.
     */
    companion object {
        // 页面码
        const val PAGE_AUTO_LOGIN: Int = 1
        const val PAGE_VERIFY_PHONE: Int = 2

        // 登录结果Code
        const val LOGIN_SUCCESS: Int = 3

        // 登录成功，没有绑定手机号码
        const val LOGIN_SUCCESS_NOT_BIND_PHONE: Int = 4
        // 登录失败
        const val LOGIN_FAILED: Int = 2
        const val AUTOLOGIN_SUCCESS_BIND_PHONE: Int = 1

        // 登录类型
        // 手机号码登录
        const val LOGIN_TYPE_PHONE: Int = 1

        // QQ登录
        const val LOGIN_TYPE_QQ: Int = 2

        // 微信登录
        const val LOGIN_TYPE_WECHAT: Int = 3

        fun show(context: Context, showPageCode: Int = PAGE_AUTO_LOGIN): LoginDialog {
            // Back press, drag and outside taps are all disabled, so only onDialogDismiss or
            // toMainActivity closes the popup. moveUpToKeyboard keeps input fields visible, and
            // isDestroyOnDismiss releases the view after closing. The result is cast back so
            // callers get the LoginDialog instance.
            val dialog = XPopup.Builder(context).dismissOnBackPressed(false).enableDrag(false).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom).moveUpToKeyboard(true).isDestroyOnDismiss(true)
                .asCustom(
                    LoginDialog(
                        context, showPageCode
                    )
                )
                .show() as LoginDialog
            return dialog
        }
    }
}
