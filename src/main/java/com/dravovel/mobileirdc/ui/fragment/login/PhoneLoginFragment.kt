/*
 * Runs phone-number login inside a dialog: the user enters a phone number, requests a verification
 * code, types the code, and logs in through LoginViewModel. initView registers the LiveData
 * observers first, then styles the views, builds the agreement text and attaches the input
 * listeners. Both text watchers apply the same rule, so the login button is enabled only while the
 * phone field has exactly 11 characters and the code field has at least 4. Results come back
 * through observers that update textLoginState, send event logs and, on success, call the host's
 * DialogDismissListener, which is set through setDialogDismissListener and cleared in
 * onDestroyView.
 */
package com.dravovel.mobileirdc.ui.fragment.login

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.SystemUtils
import com.dravovel.mobileirdc.databinding.FragmentPhoneLoginBinding
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel
import com.dravovel.mobileirdc.ui.activity.web.PrivacyProtectionActivity
import com.dravovel.mobileirdc.ui.activity.web.ServiceAgreementActivity
import com.dravovel.mobileirdc.ui.dialog.DialogDismissListener
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.state_disabled
import com.timmy.customlayout.state_enabled
import me.jessyan.autosize.utils.AutoSizeUtils

class PhoneLoginFragment : BaseFragment<LoginViewModel, FragmentPhoneLoginBinding>() {
    /**
     * Host callback for closing the dialog and for moving on after login. Every call uses ?., so
     * nothing happens when it is unset or after onDestroyView has cleared it.
     */
    private var dialogDismissListener: DialogDismissListener? = null

    companion object {
        /**
         * Attaches an empty arguments bundle; no parameters are passed to the fragment.
         */
        fun newInstance(): PhoneLoginFragment {
            val args = Bundle()
            val fragment = PhoneLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Logs the attempt as event code 1, login_type 3, then shows a loading indicator. Only the
     * loginLiveData observer dismisses that indicator, so it stays up until loginLiveData emits.
     */
    private fun login() {
        sendLog(1, hashMapOf<String, Any>("login_type" to 3))
        showLoading("登录中...")
        // This method does not validate the phone or the code; it relies on the button only being
        // enabled once both lengths are met.
        val code="${mDatabind.editCode.text}"
        viewModel.checkVerificationCode(mDatabind.editPhone.text.toString(),code)
    }

    /**
     * Every event in this file goes under the "login" category: code 1 for an attempt, code 2 for
     * a result.
     */
    private fun sendLog(logCode: Int, logMap: HashMap<String, Any>) {
        logViewModel.sendEventLog("login", logCode, logMap)
    }

    /**
     * Shows the toast only when the box is unchecked. initObserver checks the box at setup, so
     * this fails only if the user unchecks it.
     */
    private fun checkPrivacyIsCheck(): Boolean {
        val isCheck = mDatabind.tipsCheck.isChecked
        if (!isCheck) {
            ToastUtils.showShort(R.string.please_agree_login_private_info)
        }
        return isCheck
    }

    private fun getVerificationCode(phone: String) {
        // Hides any earlier error message before a new request.
        mDatabind.textLoginState.visibility= View.GONE
        viewModel.getVerificationCode(phone)
    }

    private fun initObserver() {
        // Only state 2 resets the button text and enables the button; other values are ignored
        // here, and the per-second text comes from countdownTime.
        viewModel.countdownTimeState.observe(viewLifecycleOwner) {
            if (it == 2) {
                mDatabind.textCodeState.text = getString(R.string.get_verification_code)
                mDatabind.textCodeState.isEnabled = true
            }
        }
        viewModel.countdownTime.observe(viewLifecycleOwner) {
            mDatabind.textCodeState.text = "${it}秒后重发"
        }
        // A null result counts as a network failure but sends no event or error log. Codes other
        // than 0, -1 and 999 only dismiss the loading indicator and show nothing.
        viewModel.loginLiveData.observe(viewLifecycleOwner) {
            dismissLoading()
            if (it != null) {
                when (it.code) {
                    0 -> {
                        sendLog(
                            2,
                            hashMapOf<String, Any>("login_type" to 3, "login_result" to 1)
                        )
                        mDatabind.textLoginState.visibility=View.GONE
                        dialogDismissListener?.toMainActivity()
                    }
                    -1->{
                        sendLog(
                            2,
                            hashMapOf<String, Any>("login_type" to 3, "login_result" to 2)
                        )
                        mDatabind.textLoginState.visibility=View.VISIBLE
                        mDatabind.textLoginState.text="验证码输入有误"
                        // Error log code 5 marks a wrong code; code 4 on the network branch marks
                        // a failed request.
                        logViewModel.sendErrorLog(5,"验证码不正确")
                    }
                    999 -> {
                        sendLog(
                            2,
                            hashMapOf<String, Any>("login_type" to 3, "login_result" to 2)
                        )
                        mDatabind.textLoginState.text = "网络错误, 登录失败"
                        mDatabind.textLoginState.visibility = View.VISIBLE
                        logViewModel.sendErrorLog(4,"网络错误, 登录失败")
                    }
                }
            }else{
                mDatabind.textLoginState.visibility=View.VISIBLE
                mDatabind.textLoginState.text="网络错误, 登录失败"
            }
        }
        // 0 means the code was sent: focus the code field, show the keyboard and start the
        // countdown. Any other value re-enables the get-code button, which the click handler
        // disabled, so the user can retry.
        viewModel.verificationCodeLiveData.observe(viewLifecycleOwner) {
            if(it==0){
                mDatabind.editCode.apply {
                    SystemUtils.showSoftInputFromWindow(this)
                }
                KeyboardUtils.showSoftInput(mDatabind.editCode)
                viewModel.startCountdownTime()
            }else{
                mDatabind.textCodeState.isEnabled = true
                mDatabind.textLoginState.text="获取验证码失败"
                mDatabind.textLoginState.visibility = View.VISIBLE
            }
        }
        // Pre-checks the privacy box each time the view is set up.
        mDatabind.tipsCheck.isChecked=true
    }

    override fun initView(savedInstanceState: Bundle?) {
        initObserver()
        mDatabind.dialogRootLayout.background= GradientDrawable().let {
            it.shape=shape_rectangle
            // cornerRadii holds four x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Here the top corners get 14dp and the bottom corners stay square.
            it.cornerRadii= floatArrayOf(AutoSizeUtils.dp2px(context,14f).toFloat(),AutoSizeUtils.dp2px(context,14f).toFloat(),AutoSizeUtils.dp2px(context,14f).toFloat(),AutoSizeUtils.dp2px(context,14f).toFloat(),0f,0f,0f,0f)
            it.setColor(ContextCompat.getColor(requireContext(),R.color.white))
            it
        }
            mDatabind.layoutClose.setOnClickListener {
                //登录关闭
                dialogDismissListener?.onDialogDismiss()
            }
        // A 25dp radius on these fields gives fully rounded ends on both sides.
        mDatabind.editPhone.background = GradientDrawable().also {
            it.shape = shape_rectangle
            it.cornerRadius = AutoSizeUtils.dp2px(context, 25f).toFloat()
            it.setColor(ContextCompat.getColor(requireContext(), R.color.color_f7f8fa))
        }
        mDatabind.layoutCode.background = GradientDrawable().also {
            it.shape = shape_rectangle
            it.cornerRadius = AutoSizeUtils.dp2px(context, 25f).toFloat()
            it.setColor(ContextCompat.getColor(requireContext(), R.color.color_f7f8fa))
        }
        //登录
        mDatabind.btnPhoneLogin.background =//选择器
            listOf(
                intArrayOf(state_disabled) to
                        GradientDrawable().let {
                            it.shape = shape_rectangle
                            it.cornerRadius = AutoSizeUtils.dp2px(requireContext(), 25f).toFloat()
                            it.setColor(ContextCompat.getColor(requireContext(), R.color.color_fff6d3))
                            it
                        },
                intArrayOf(state_enabled) to
                        GradientDrawable().let {
                            it.shape = shape_rectangle
                            it.cornerRadius = AutoSizeUtils.dp2px(requireContext(), 25f).toFloat()
                            it.setColor(ContextCompat.getColor(requireContext(), R.color.color_f9d64a))
                            it
                        }
            ).let {
                // StateListDrawable uses the first entry whose states match, so the entries are
                // added in list order: disabled first, then enabled.
                val stateListDrawable = StateListDrawable()
                it.forEach { pair ->
                    stateListDrawable.addState(pair.first, pair.second)
                }
                stateListDrawable
            }.also {
                // The text colors follow the same states as the background: color_9e when
                // disabled, color_35 when enabled.
                mDatabind.btnPhoneLogin.setTextColor(ColorStateList(
                    arrayOf(
                        intArrayOf(state_disabled),
                        intArrayOf(state_enabled)
                    ), intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.color_9e),
                        ContextCompat.getColor(requireContext(), R.color.color_35)

                    )
                ))
                //登录按钮默认不可点击
                mDatabind.btnPhoneLogin.isEnabled = false
            }

        //服务协议与隐私保护指引
        mDatabind.tvLoginServicePrivacy.let {
            // In SpanUtils, each styling call applies to the segment appended just before it. So
            // only the two bracketed titles are clickable: the first opens
            // ServiceAgreementActivity, the second PrivacyProtectionActivity.
            SpanUtils.with(it).append("登录即代表你阅读并同意")
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_9e))
                .append("《${requireContext().getString(R.string.game_service_agreement)}》")
                .setClickSpan(ContextCompat.getColor(requireContext(), R.color.color_3c), false) {
                    val intent = Intent(context, ServiceAgreementActivity::class.java)
                    // Uses context?., so a click after the fragment is detached does nothing.
                    context?.startActivity(intent)
                }
                .append("&").setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_9e))
                .append("《隐私保护指引》").setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_3c))
                .setClickSpan(ContextCompat.getColor(requireContext(), R.color.color_3c), false) {
                    val intent = Intent(context, PrivacyProtectionActivity::class.java)
                    context?.startActivity(intent)
                }.create()
        }

        mDatabind.textCodeState.let {
            it.text = getString(R.string.get_verification_code)
            it.isEnabled = true
            it.setOnClickListener { view ->
                val phone = mDatabind.editPhone.text
                // An input that fails RegexUtils.isMobileExact does nothing at all: no message is shown and the button
                // stays enabled.
                if (RegexUtils.isMobileExact(phone)) {
                    // Disabled before the request so repeated taps cannot send a second one. It is
                    // re-enabled by a failed verificationCodeLiveData result or by
                    // countdownTimeState reaching 2.
                    view.isEnabled = false
                    getVerificationCode(phone.toString())
                }
            }
        }
        mDatabind.editPhone.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // Checks lengths only, not the regex. Example: phone "13800138000" (11 chars)
                    // with code "1234" enables the button; deleting one phone digit leaves 10
                    // chars and disables it.
                    if((editable?.length ?: 0)==11&&mDatabind.editCode.text.toString().length>=4){
                        mDatabind.btnPhoneLogin.isEnabled=true
                    }else{
                        mDatabind.btnPhoneLogin.isEnabled=false
                    }
                }

            })
        }
        mDatabind.editCode.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // The same rule as the phone watcher, seen from the code field. Whichever
                    // field changes last decides the button state, and the two always agree.
                    if((editable?.length ?: 0)>=4&&mDatabind.editPhone.text.toString().length==11){
                        mDatabind.btnPhoneLogin.isEnabled=true
                    }else{
                        mDatabind.btnPhoneLogin.isEnabled=false
                    }
                }

            })
        }
        mDatabind.btnPhoneLogin.setOnClickListener {
            // When the box is unchecked, only the toast appears: the old error message stays and
            // no login is sent.
            if (checkPrivacyIsCheck()) {
                mDatabind.textLoginState.visibility=View.GONE
                login()
            }
        }
    }

    /**
     * 设置DialogDismissListener
     */
    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener) {
        // Each call replaces the earlier listener; without a call, closing and success navigation
        // do nothing.
        this.dialogDismissListener = dialogDismissListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference after the view is gone keeps the fragment from holding the host.
        // The observers are bound to viewLifecycleOwner, so they stop at the same time.
        dialogDismissListener = null
    }

    override fun layoutId(): Int {
        // By data binding naming, fragment_phone_login is the layout that produces
        // FragmentPhoneLoginBinding, the type of mDatabind.
        return R.layout.fragment_phone_login
    }
}
