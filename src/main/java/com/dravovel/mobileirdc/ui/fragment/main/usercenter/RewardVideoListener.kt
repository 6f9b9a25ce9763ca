/*
 * Drives the sign-in flow from reward-video events. Showing the ad notifies the shared view model.
 * The fragment's isRewardVideoPending flag links the two key callbacks: onRewardVerify sets it,
 * and onAdClose reads it to report the ad and decide whether to sign in.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class RewardVideoListener(
    private val fragment: UserCenterFragment1,
    private val slotId: String
) : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        fragment.shareViewModel.notifyAdShow()
        LogUtils.i(fragment.TAG, "onAdShow")
    }

    override fun onAdVideoBarClick() {
        LogUtils.i(fragment.TAG, "onAdVideoBarClick")
    }

    override fun onAdClose() {
        LogUtils.i(fragment.TAG, "onAdClose")
        // The log is reported on every close, with isReward carrying whatever onRewardVerify last
        // stored, or the flag's earlier value if verify never fired.
        fragment.logViewModel.reportAdLog(type = 2, slotId = slotId,isReward = fragment.isRewardVideoPending)
        // Only sign in once the reward has been verified
        if (fragment.isRewardVideoPending)
            fragment.triggerSign()
    }

    override fun onVideoComplete() {
        LogUtils.i(fragment.TAG, "onVideoComplete")
    }

    override fun onVideoError() {
        LogUtils.i(fragment.TAG, "onVideoError")
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
        // A false verification clears the flag, so a later close will not sign in.
        fragment.isRewardVideoPending = rewardVerify
        LogUtils.i("签到状态", "签到完成")
    }

    /**
     * Skipping only logs and leaves the flag untouched.
     */
    override fun onSkippedVideo() {
        LogUtils.i(fragment.TAG, "onSkippedVideo")
        LogUtils.i("签到状态", "签到跳过")

    }
}
