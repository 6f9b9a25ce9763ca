/*
 * Drives a phone-binding form where the user enters a mobile number, requests a verification code
 * and then submits both. Text watchers on the two inputs decide whether the submit button is
 * enabled, and a tap on the code label asks the view model to send a code. Results come back
 * through four view-model LiveData streams observed in initObservable: countdown ticks, a
 * countdown state, the code-request result and the bind result. A successful bind calls the
 * registered DialogDismissListener.
 */
package com.dravovel.mobileirdc.ui.fragment.login

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.SystemUtils
import com.dravovel.mobileirdc.databinding.FragmentVerifyPhoneBinding
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel
import com.dravovel.mobileirdc.ui.dialog.DialogDismissListener
import com.timmy.customlayout.LINEAR_GRADIENT
import com.timmy.customlayout.TOP_BOTTOM
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.state_disabled
import com.timmy.customlayout.state_enabled
import me.jessyan.autosize.utils.AutoSizeUtils

class VerifyPhoneFragment : BaseFragment<LoginViewModel,FragmentVerifyPhoneBinding>() {

    /**
     * Set through setDialogDismissListener and cleared in onDestroyView. It is invoked only when
     * the bind succeeds, and the safe call skips it when nothing is registered.
     */
    private var dialogDismissListener : DialogDismissListener? = null

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle, so nothing is passed in through
         * arguments.
         */
        fun newInstance(): VerifyPhoneFragment {
            val args = Bundle()
            val fragment = VerifyPhoneFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        initObservable()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only the top corners are rounded
        mDatabind.dialogRootLayout.background = GradientDrawable().apply {
            setShape(shape_rectangle)
            val radius = AutoSizeUtils.dp2px(context, 14f).toFloat()
            // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners in that order. Only the first four are non-zero.
            setCornerRadii(floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
            setColor(ContextCompat.getColor(requireContext(), R.color.white))
        }

        // Uses the same radii as dialogRootLayout so the top-to-bottom two-color gradient sits
        // flush in the rounded top of the dialog.
        mDatabind.viewTopBg.background = GradientDrawable().apply {
            setShape(shape_rectangle)
            val radius = AutoSizeUtils.dp2px(context, 14f).toFloat()
            setCornerRadii(floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
            setGradientType(LINEAR_GRADIENT)
            setOrientation(TOP_BOTTOM)
            setColors(
                listOf<String>("#FFFCEF","#FFFFFF").map { Color.parseColor(it) }
                    .toIntArray()
            )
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

        val disabledDrawable = GradientDrawable().apply {
            setShape(shape_rectangle)
            setCornerRadius(AutoSizeUtils.dp2px(requireContext(), 25f).toFloat())
            setColor(ContextCompat.getColor(requireContext(), R.color.color_fff6d3))
        }

        val enabledDrawable = GradientDrawable().apply {
            setShape(shape_rectangle)
            setCornerRadius(AutoSizeUtils.dp2px(requireContext(), 25f).toFloat())
            setColor(ContextCompat.getColor(requireContext(), R.color.color_f9d64a))
        }
        // State sets are matched in order, so the state_disabled entry takes precedence over state_enabled when both
        // match; the text colors below use the same order.
        val loginButtonBackground = StateListDrawable().apply {
            listOf(
                intArrayOf(state_disabled) to disabledDrawable,
                intArrayOf(state_enabled) to enabledDrawable
            ).forEach { (stateSet, drawable) ->
                addState(stateSet, drawable)
            }
        }
        mDatabind.btnPhoneLogin.background = loginButtonBackground

        val textColors = listOf(
            intArrayOf(state_disabled) to ContextCompat.getColor(requireContext(), R.color.color_9e),
            intArrayOf(state_enabled) to ContextCompat.getColor(requireContext(), R.color.color_35)
        )
        // Splits the pairs into two parallel arrays, so the state set and the color at the same
        // index belong together.
        val loginButtonTextColors = ColorStateList(
            textColors.map { it.first }.toTypedArray(),
            textColors.map { it.second }.toIntArray()
        )
        mDatabind.btnPhoneLogin.setTextColor(loginButtonTextColors)
        // The button starts disabled and is enabled only by the text watchers below.
        mDatabind.btnPhoneLogin.isEnabled = false

        mDatabind.textCodeState.apply {
            text = getString(R.string.get_verification_code)
            isEnabled = true
            setOnClickListener {
                val content = mDatabind.editPhone.text
                // A number that fails isMobileExact makes the tap do nothing. On a valid number,
                // disabling the label blocks repeat requests until handleVerifyCodeResult or the
                // countdown state turns it back on.
                if (RegexUtils.isMobileExact(content)) {
                    mDatabind.textCodeState.isEnabled = false
                    getVerificationCode(content.toString())
                }
            }
        }

        mDatabind.editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0, which falls into the else branch and
                // disables the button.
                val length = s?.length ?: 0
                val bb = RegexUtils.isMobileExact(mDatabind.editPhone.text)
                // The code field only counts when it is shown; the code has four digits
                val bc =
                    if (mDatabind.layoutCode.isVisible)
                        RegexUtils.isMatch("\\d{4}", mDatabind.editCode.text)
                    else
                        true
                // Confirm is enabled only at exactly 11 characters that pass RegexUtils.isMobileExact and,
                // when the code field is shown, a 4-digit code; any other length hides the phone
                // error and disables confirm.
                val isEnable = when (length) {
                    11 -> {
                        if(bb){
                            mDatabind.textPhoneErrorState.isGone = true
                            bc
                        }else{
                            mDatabind.textPhoneErrorState.apply {
                                text = "请输入正确的手机号，用于账号找回"
                                isVisible = true
                            }
                            false
                        }
                    }
                    else -> {
                        mDatabind.textPhoneErrorState.isGone = true
                        false
                    }
                }

                // Example: "1380013800" has 10 characters, so the else branch runs and the button
                // is disabled. With 11 characters that pass isMobileExact and the code field
                // hidden, bc is true and the button is enabled.
                mDatabind.btnPhoneLogin.isEnabled = isEnable
            }
        })

        mDatabind.editCode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This watcher checks only a 4-digit code and a number passing isMobileExact. It
                // does not check the phone length or whether layoutCode is visible. Whichever
                // watcher fired last decides the button state.
                val bb = RegexUtils.isMatch("\\d{4}", s)
                val bc = RegexUtils.isMobileExact(mDatabind.editPhone.text)
                mDatabind.btnPhoneLogin.isEnabled = bc && bb
            }

        })

        mDatabind.btnPhoneLogin.setOnClickListener {
            verifyPhone()
        }
    }

    private fun showCountdown(fragment: VerifyPhoneFragment, integer: Int?) {
        // Called on each countdownTime emission and shows the remaining seconds in the label,
        // which stays disabled while the countdown runs.
        fragment.mDatabind.textCodeState.text = "${integer}秒后重发"
    }

    private fun onCountdownFinished(fragment: VerifyPhoneFragment, integer: Int?) {
        // Only state 2 restores the original label text and re-enables it. Any other value leaves
        // the label unchanged.
        when (integer) {
            2 -> {
                fragment.mDatabind.textCodeState.text = fragment.getString(R.string.get_verification_code)
                fragment.mDatabind.textCodeState.isEnabled = true
            }
        }
    }

    private fun handleVerifyCodeResult(fragment: VerifyPhoneFragment, integer: Int?) {
        // Each result, success or failure, first sets dismissDialog to true on the view model's
        // uiChange.
        fragment.viewModel.uiChange.dismissDialog.value = true
        when (integer) {
            0 -> {
                fragment.sendLog(3, hashMapOf<String, Any>("login_type" to 4))
                SystemUtils.showSoftInputFromWindow(fragment.mDatabind.editCode)
                KeyboardUtils.showSoftInput(fragment.mDatabind.editCode)
                // On result 0 the fragment logs the event, moves the keyboard to the code field
                // and starts the countdown, which then feeds showCountdown and
                // onCountdownFinished.
                fragment.viewModel.startCountdownTime()
            }
            -2 -> {
                // Result -2 re-enables the label so the user can enter another number, and shows
                // the error under the phone field instead of the code field.
                fragment.mDatabind.textCodeState.isEnabled = true
                fragment.mDatabind.textPhoneErrorState.apply {
                    text = "手机号已在平台绑定，请重新输入"
                    isVisible = true
                }
            }
            else -> {
                fragment.mDatabind.textCodeErrorState.apply {
                    text = "获取验证码失败"
                    isVisible = true
                }
                fragment.mDatabind.textCodeState.isEnabled = true
            }
        }
    }

    private fun handleBindResult(fragment: VerifyPhoneFragment, integer: Int?) {
        // Closes the loading indicator opened by verifyPhone, whatever the result.
        fragment.dismissLoading()
        when (integer) {
            0 -> {
                // Results 0, -1 and any other value each send log code 2 with login_type 4. Only 0
                // sends login_result 1 and closes the dialog through the listener. Every other
                // value sends login_result 2 and shows a message under the code field.
                fragment.sendLog(2, hashMapOf<String, Any>("login_type" to 4, "login_result" to 1))
                ToastUtils.showShort("绑定成功")
                fragment.dialogDismissListener?.onDialogDismiss()
            }
            -1 -> {
                fragment.sendLog(2, hashMapOf<String, Any>("login_type" to 4, "login_result" to 2))
                fragment.mDatabind.textCodeErrorState.apply {
                    text = "验证码输入有误"
                    isVisible = true
                }
            }
            else -> {
                fragment.sendLog(2, hashMapOf<String, Any>("login_type" to 4, "login_result" to 2))
                fragment.mDatabind.textCodeErrorState.apply {
                    text = "绑定手机失败"
                    isVisible = true
                }
            }
        }
    }

    private fun verifyPhone() {

        showLoading("验证中...")

        KeyboardUtils.hideSoftInput(context as Activity)
        // Old errors are hidden before the request so only messages from this result are shown.
        // The answer arrives through bindPhoneResultLiveData.
        mDatabind.textPhoneErrorState.isGone = true
        mDatabind.textCodeErrorState.isGone =  true
        val mobile = mDatabind.editPhone.text.toString()
        val code = mDatabind.editCode.text.toString()
        viewModel.verifyPhone(mobile, code)
    }

    private fun getVerificationCode(phone: String) {
        mDatabind.textPhoneErrorState.isGone = true
        mDatabind.textCodeErrorState.isGone = true
        KeyboardUtils.hideSoftInputByToggle(context as Activity)

        // The answer arrives through verificationCodeLiveData and is handled by
        // handleVerifyCodeResult.
        viewModel.getVerificationCode(phone, 3)
    }

    /**
     * The observers are bound to the view's lifecycle, so they end with the view and a new view
     * adds a single fresh set.
     */
    private fun initObservable() {

        viewModel.countdownTime.observe(viewLifecycleOwner) {
            showCountdown(this, it)
        }

        viewModel.countdownTimeState.observe(viewLifecycleOwner) {
            onCountdownFinished(this, it)
        }

        viewModel.verificationCodeLiveData.observe(viewLifecycleOwner) {
            handleVerifyCodeResult(this, it)
        }

        viewModel.bindPhoneResultLiveData.observe(viewLifecycleOwner) {
            handleBindResult(this, it)
        }
    }

    private fun sendLog(logCode: Int, logMap: HashMap<String, Any>) {
        // Sends the event to logViewModel under the fixed "login" category, together with the
        // given code and map.
        logViewModel.logEvent("login", logCode, logMap)
    }

    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener){
        this.dialogDismissListener = dialogDismissListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the listener after the view is gone means a late bind result cannot call back
        // into a closed dialog.
        dialogDismissListener = null
    }

    override fun layoutId(): Int {
        // Supplies the layout that FragmentVerifyPhoneBinding is bound to as mDatabind.
        return R.layout.fragment_verify_phone
    }
}
