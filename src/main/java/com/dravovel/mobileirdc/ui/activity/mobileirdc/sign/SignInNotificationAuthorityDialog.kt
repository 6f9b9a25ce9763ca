/*
 * Either button closes the dialog. The open_card button launches the system details page for this
 * app's own package. Any other clicked view stores false under the reminder key that
 * TomorrowRewardTipsDialog's switch reads.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogSignInNotificationAuthorityBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/** Asks for the notification permission the sign-in reminder needs: open goes to the app's settings, cancel turns the reminder off. */
class SignInNotificationAuthorityDialog : BaseVmDialog<BaseViewModel, DialogSignInNotificationAuthorityBinding>() {

    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            // Every view id other than open_card counts as cancel, so a new button added to the
            // layout needs its own branch here.
            if (v.id == R.id.open_card) {
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                )
            } else {
                // Storing false here makes TomorrowRewardTipsDialog show its reminder switch
                // turned off the next time it opens.
                SPStaticUtils.put(TomorrowRewardTipsDialog.NOTICE_KEY, false)
            }
            dismiss()
        }
    }

    override fun onBindLayout(): Int = R.layout.dialog_sign_in_notification_authority

    override fun initView() {
        mBinding.onClickViewEventListener = OnClickViewEventListener()
    }
}
