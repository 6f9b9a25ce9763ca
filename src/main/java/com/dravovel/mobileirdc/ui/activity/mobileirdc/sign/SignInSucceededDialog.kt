/*
 * Shows a success tip and the given rewards in a list. Any click routed to the listener, whatever
 * the view, reports the success to the shared AppViewModel and then closes the dialog.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogSignInSucceededBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.adapter.SignInRewardSecondAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean

/** Today's sign-in went through: lists the [rewards] it gave; "got it" or close refreshes the user and closes. */
class SignInSucceededDialog(
    private val rewards: List<SingleSignRewardBean>
) : BaseVmDialog<BaseViewModel, DialogSignInSucceededBinding>() {

    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            // The clicked view's id is never checked, so every view bound to this listener takes
            // this same path.
            getAppViewModel<AppViewModel>().onSignSuccess()
            dismiss()
        }
    }

    override fun onBindLayout(): Int = R.layout.dialog_sign_in_succeeded

    override fun getDialogBackground(): Int = R.color.transparent

    override fun initView() {
        mBinding.onClickListener = OnClickViewEventListener()
        mBinding.tips.text = getString(R.string.sign_in_succeeded)
        // The adapter gives the list a vertical layout manager itself when it has none, then shows
        // one line per reward. An empty rewards list shows nothing.
        mBinding.signInSucceededRewardListFirst.adapter = SignInRewardSecondAdapter(requireContext(), rewards)
    }
}
