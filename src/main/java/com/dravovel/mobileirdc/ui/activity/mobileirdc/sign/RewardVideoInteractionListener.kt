/*
 * Bridges the reward-video callbacks to the sign-in dialog. Show and error events go to its shared
 * view model. The verification result is stored on the dialog, and close reads it back.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/** The sign-in dialog's reward video: when it closes after the reward was verified, the user is signed in. */
class RewardVideoInteractionListener(private val dialog: NotSignedTodayDialog) : TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
        dialog.shareViewModel.notifyAdShow()
    }

    override fun onAdVideoBarClick() {}

    override fun onAdClose() {
        LogUtils.i("NotSignedTodayDialog", "onAdClose")
        // The sign-in runs only if onRewardVerify stored true before the close. If it never fired,
        // whatever isRewardVerify already held on the dialog decides.
        if (dialog.isRewardVerify) {
            dialog.mViewModel.signIn()
        }
    }

    override fun onVideoComplete() {}

    override fun onVideoError() {
        dialog.shareViewModel.onRewardAdError()
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
        dialog.isRewardVerify = rewardVerify
    }

    override fun onSkippedVideo() {}
}
