/*
 * Handles a phone-binding step of login. The open id comes from the fragment's arguments, and the
 * user types a phone number and, when asked, a verification code; LoginViewModel is then called to
 * send a code or bind the phone. Two text watchers decide when the bind button is enabled.
 * LiveData observers react to the view model's results: a 101 reveals the code row, a 0 closes the
 * step through the dismiss listener, and the countdown values drive the resend label. The code
 * row's visibility is shared state that changes both the button rule and which bindPhone overload
 * is called.
 */
package com.dravovel.mobileirdc.ui.fragment.login

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.SystemUtils
import com.dravovel.mobileirdc.databinding.FragmentBindPhoneBinding
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel
import com.dravovel.mobileirdc.ui.dialog.DialogDismissListener
import com.timmy.customlayout.LINEAR_GRADIENT
import com.timmy.customlayout.TOP_BOTTOM
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.state_disabled
import com.timmy.customlayout.state_enabled
import me.jessyan.autosize.utils.AutoSizeUtils

class BindPhoneFragment : BaseFragment<LoginViewModel, FragmentBindPhoneBinding>() {

    /**
     * Set from outside before use and cleared in onDestroyView; it is only invoked when a bind
     * result arrives with code 0.
     */
    private var dialogDismissListener: DialogDismissListener? = null

    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener
    }

    companion object {

        const val EXTRA_OPEN_ID = "open_id"

        /**
         * Stores the open id under EXTRA_OPEN_ID, where bindPhone reads it back; if the arguments
         * lack it, bindPhone falls back to a default value.
         */
        fun newInstance(openIdStr: String): BindPhoneFragment {
            val args = Bundle()
            args.putString(EXTRA_OPEN_ID, openIdStr)
            val fragment = BindPhoneFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun initData() {
        initObservable()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only the top corners are rounded: the radii array holds x/y pairs for top-left,
        // top-right, bottom-right and bottom-left, so the first four entries round the top and the
        // last four zero the bottom.
        mDatabind.dialogRootLayout.background = GradientDrawable().apply {
            setShape(shape_rectangle)
            val radius = AutoSizeUtils.dp2px(context, 14f).toFloat()
            setCornerRadii(floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
            setColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        // Uses the same top-only corner radii as the root layout so the gradient band fits its top
        // edge.
        mDatabind.viewTopBg.background = GradientDrawable().apply {
            setShape(shape_rectangle)
            val radius = AutoSizeUtils.dp2px(context, 14f).toFloat()
            setCornerRadii(floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
            setGradientType(LINEAR_GRADIENT)
            setOrientation(TOP_BOTTOM)
            // The two colors run top to bottom, from the tinted value to white.
            setColors(listOf("#DBFFF5", "#FFFFFF").map { Color.parseColor(it) }.toIntArray())
        }
        mDatabind.editPhone.background = GradientDrawable().apply {
            setShape(shape_rectangle)
            setCornerRadius(AutoSizeUtils.dp2px(context, 25f).toFloat())
            setColor(ContextCompat.getColor(requireContext(), R.color.color_f7f8fa))
        }
        mDatabind.layoutCode.background = GradientDrawable().apply {
            setShape(shape_rectangle)
            setCornerRadius(AutoSizeUtils.dp2px(context, 25f).toFloat())
            setColor(ContextCompat.getColor(requireContext(), R.color.color_f7f8fa))
        }

        // Drawable and text colors are keyed on the same state_disabled and state_enabled states, so the button
        // background and its label switch together when isEnabled changes.
        mDatabind.btnPhoneLogin.background = StateListDrawable().apply {
            addState(intArrayOf(state_disabled), GradientDrawable().apply {
                setShape(shape_rectangle)
                setCornerRadius(AutoSizeUtils.dp2px(requireContext(), 25f).toFloat())
                setColor(ContextCompat.getColor(requireContext(), R.color.color_fff6d3))
            })
            addState(intArrayOf(state_enabled), GradientDrawable().apply {
                setShape(shape_rectangle)
                setCornerRadius(AutoSizeUtils.dp2px(requireContext(), 25f).toFloat())
                setColor(ContextCompat.getColor(requireContext(), R.color.color_f9d64a))
            })
        }

        val states = arrayOf(intArrayOf(state_disabled), intArrayOf(state_enabled))
        val colors = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.color_9e),
            ContextCompat.getColor(requireContext(), R.color.color_35)
        )
        val textColorList = ColorStateList(states, colors)
        mDatabind.btnPhoneLogin.setTextColor(textColorList)
        // The button starts disabled; only the two text watchers ever enable it.
        mDatabind.btnPhoneLogin.isEnabled = false

        mDatabind.textCodeState.text = getString(R.string.get_verification_code)
        // The send-code label starts enabled and is disabled only by onSendCodeClick.
        mDatabind.textCodeState.isEnabled = true

        mDatabind.textCodeState.setOnClickListener { onSendCodeClick(it) }

        mDatabind.editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val len = s?.length ?: 0
                // Visibility is read on every edit because the code row appears only after a 101
                // result; from then on, a code of at least four characters is also needed.
                val codeLayoutVisible = mDatabind.layoutCode.visibility == View.VISIBLE
                // An 11-character entry is the only length that is checked with RegexUtils.isMobileExact; any other
                // length just keeps the bind button disabled and clears the error line.
                if (len == 11) {
                    if (RegexUtils.isMobileExact(s)) {
                        mDatabind.textLoginState.visibility = View.GONE
                        if (codeLayoutVisible) {
                            mDatabind.btnPhoneLogin.isEnabled = mDatabind.editCode.text.toString().length >= 4
                        } else {
                            mDatabind.btnPhoneLogin.isEnabled = true
                        }
                    } else {
                        mDatabind.btnPhoneLogin.isEnabled = false
                        mDatabind.textLoginState.text = "请输入正确的手机号，用于账号找回"
                        mDatabind.textLoginState.visibility = View.VISIBLE
                    }
                } else {
                    mDatabind.btnPhoneLogin.isEnabled = false
                    mDatabind.textLoginState.visibility = View.GONE
                }
            }

        })

        mDatabind.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled when the code has at least four characters and the phone
                // text has exactly 11; for example, 3 code characters keep it disabled and 4
                // enable it. Here the phone length is checked but not the regex.
                mDatabind.btnPhoneLogin.isEnabled = (s?.length ?: 0) >= 4 && mDatabind.editPhone.text.toString().length == 11
            }

        })

        mDatabind.btnPhoneLogin.setOnClickListener { onBindClick(it) }

    }

    private fun onSendCodeClick(view: View) {
        val phone = mDatabind.editPhone.text
        // The button is disabled only when RegexUtils.isMobileExact accepts the number; it is enabled again by
        // the failure branch of verificationCodeLiveData, or when countdownTimeState reports 2.
        if (RegexUtils.isMobileExact(phone)) {
            view.isEnabled = false
            getVerificationCode(phone.toString())
        }
    }

    private fun onBindClick(view: View) {
        bindPhone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the listener when the view goes away means a late result cannot call back into
        // a dialog that is no longer shown.
        dialogDismissListener = null
    }

    private fun sendLog(eventType: Int, map: HashMap<String, Any>) {
        // Every event is filed under "login"; this fragment uses type 2 for bind results and type
        // 3 for a sent code.
        logViewModel.recordLog("login", eventType, map)
    }

    private fun bindPhone() {
        // The loading indicator is dismissed in the loginLiveData observer, for every result
        // including null.
        showLoading("绑定中...")
        val phone = mDatabind.editPhone.text.toString()
        val code = mDatabind.editCode.text.toString()
        // The open id saved by newInstance is read back here on each bind.
        val openId = arguments?.getString(EXTRA_OPEN_ID) ?: ""
        // A visible code row means a 101 result asked for a code, so the overload that takes the
        // code is used; otherwise only the open id and phone are sent.
        if (mDatabind.layoutCode.visibility == View.VISIBLE) {
            viewModel.bindPhone(openId, phone, code)
        } else {
            viewModel.bindPhone(openId, phone)
        }
    }

    private fun getVerificationCode(phone: String) {
        // Any earlier error line is hidden before the request, so a stale message does not stay on
        // screen while the new request is pending.
        mDatabind.textLoginState.visibility = View.GONE
        viewModel.getVerificationCode(phone)
    }

    override fun layoutId(): Int = R.layout.fragment_bind_phone


    private fun initObservable() {
        //登录
        viewModel.loginLiveData.observe(viewLifecycleOwner) {
            // This is read before anything else so the log records whether the code field was
            // empty when this result arrived.
            val isCodeEmpty = mDatabind.editCode.text.isEmpty()
            dismissLoading()
            // A null result is shown as a network failure but is neither logged nor reported.
            if (it == null) {
                mDatabind.textLoginState.visibility = View.VISIBLE
                mDatabind.textLoginState.text = "网络错误, 登录失败"
            } else {
                // Codes other than 0, 101, -1 and 999 change nothing beyond hiding the loading
                // indicator.
                when (it.code) {
                    0 -> {
                        // login_type 4 marks this binding flow; login_result 1 means success,
                        // while the -1 and 999 branches log 2.
                        sendLog(2, hashMapOf("login_type" to 4, "verification_empty" to isCodeEmpty, "login_result" to 1))
                        mDatabind.textLoginState.visibility = View.GONE
                        dialogDismissListener?.onDialogDismiss()
                    }
                    // Only the code row is revealed, with no message or log; the button keeps its
                    // current state until the next edit checks it again against the code
                    // requirement.
                    101 -> {
                        mDatabind.layoutCode.visibility = View.VISIBLE
                    }
                    -1 -> {
                        sendLog(2, hashMapOf("login_type" to 4, "verification_empty" to isCodeEmpty, "login_result" to 2))
                        mDatabind.textLoginState.visibility = View.VISIBLE
                        mDatabind.textLoginState.text = "验证码输入有误"
                        // Besides showing the message, the failure is also reported through
                        // reportError with category 5; the 999 branch uses 4.
                        logViewModel.reportError(5, "验证码不正确")
                    }
                    999 -> {
                        sendLog(2, hashMapOf("login_type" to 4, "verification_empty" to isCodeEmpty, "login_result" to 2))
                        mDatabind.textLoginState.text = "网络错误, 登录失败"
                        mDatabind.textLoginState.visibility = View.VISIBLE
                        logViewModel.reportError(4, "网络错误, 登录失败")
                    }
                }
            }
        }
        //刷新获取验证码按钮时间
        viewModel.countdownTime.observe(viewLifecycleOwner) {
            // On each emission the label is replaced with the remaining seconds.
            mDatabind.textCodeState.text = "${it}秒后重发"
        }
        viewModel.countdownTimeState.observe(viewLifecycleOwner) {
            // Only state 2 restores the original label and re-enables it; any other value leaves
            // the countdown text in place.
            if (it == 2) {
                mDatabind.textCodeState.text = getString(R.string.get_verification_code)
                mDatabind.textCodeState.isEnabled = true
            }
        }
        //发送验证码
        viewModel.verificationCodeLiveData.observe(viewLifecycleOwner) {
            // 0 means the code was sent: the event is logged, the keyboard is opened on the code
            // field through both helpers, and the view model starts the countdown.
            if (it == 0) {
                sendLog(3, hashMapOf("login_type" to 4))
                SystemUtils.showSoftInputFromWindow(mDatabind.editCode)
                KeyboardUtils.showSoftInput(mDatabind.editCode)
                viewModel.startCountdownTime()
            } else {
                // Any other value re-enables the send label at once with no countdown and shows a
                // failure message.
                mDatabind.textCodeState.isEnabled = true
                mDatabind.textLoginState.visibility = View.VISIBLE
                mDatabind.textLoginState.text = "获取验证码失败"
            }
        }
    }

}
