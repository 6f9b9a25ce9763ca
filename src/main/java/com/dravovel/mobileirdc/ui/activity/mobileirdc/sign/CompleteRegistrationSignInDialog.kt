/*
 * Shows a sign-in prompt that a tap outside cannot close. Each of its two buttons records in the
 * app-wide AppViewModel whether a sign-in should follow login, then notifies the optional
 * listener, then dismisses. Only the sign button also opens the login.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.DialogCompleteRegistrationSignInBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/**
 * The sign-in dialog of a user who has not registered yet: signing in first needs a login, so the sign button
 * marks the sign-in as wanted after login (NotSignedTodayDialog completes it then) and opens the login.
 */
class CompleteRegistrationSignInDialog(
    private val onConfirmListener: OnConfirmListener?
) : BaseVmDialog<BaseViewModel, DialogCompleteRegistrationSignInBinding>() {

    /**
     * Callbacks for the host. onSignTime runs after the sign-after-login flag is set to true, and
     * onSignClose after it is set to false. Both run before the dialog dismisses.
     */
    abstract class OnConfirmListener {
        abstract fun onSignTime()
        abstract fun onSignClose()
    }

    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            // The flag is written before the listener is called, so a listener that reads it
            // already sees the new value.
            val shareViewModel = getAppViewModel<AppViewModel>()
            when (v.id) {
                R.id.sign_time -> {
                    shareViewModel.getSignAfterLogin().value = true
                    onConfirmListener?.onSignTime()
                    (requireActivity() as? BaseActivity<*, *>)?.showLogin()
                    dismiss()
                }
                R.id.sign_close -> {
                    shareViewModel.getSignAfterLogin().value = false
                    onConfirmListener?.onSignClose()
                    dismiss()
                }
            }
        }
    }

    override fun onBindLayout(): Int = R.layout.dialog_complete_registration_sign_in

    override fun getDialogBackground(): Int = R.color.transparent

    /**
     * Outside taps are ignored, so leaving through an outside tap never skips setting the flag one
     * way or the other.
     */
    override fun isCancelableOutside(): Boolean = false

    override fun initView() {
        mBinding.listener = OnClickViewEventListener()
        mBinding.shakeInfo.text = getString(R.string.sign_register_tips)
    }
}
