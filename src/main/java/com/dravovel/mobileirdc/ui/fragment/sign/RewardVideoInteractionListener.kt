/*
 * Turns rewarded video ad callbacks into the daily sign-in. When the ad shows, it hides the
 * fragment's loading indicator. onRewardVerify stores whether the reward passed in the fragment's
 * isRewardVerify flag, and onAdClose signs in only when that flag is true. The flag therefore has
 * to be set before the ad closes. The remaining callbacks only log.
 */
package com.dravovel.mobileirdc.ui.fragment.sign

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class RewardVideoInteractionListener(private val fragment: WelfareDailyRewardFragment) : TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
        // The loading indicator is hidden once the ad is actually on screen.
        fragment.dismissLoading()
        LogUtils.i(fragment.TAG,"onAdShow")
    }

    override fun onAdVideoBarClick() {
        LogUtils.i(fragment.TAG,"onAdVideoBarClick")
    }

    override fun onAdClose() {
        LogUtils.i(fragment.TAG,"onAdClose")
        // If verification never arrived or came back false, closing the ad grants nothing.
        if (fragment.isRewardVerify) {
            fragment.sign()
        }
    }

    override fun onVideoComplete() {
        LogUtils.i(fragment.TAG,"onVideoComplete")
    }

    override fun onVideoError() {
        LogUtils.i(fragment.TAG,"onVideoError")
    }

    /**
     * 奖励验证回调，记录奖励是否有效，关闭广告时据此签到
     */
    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
        fragment.isRewardVerify = rewardVerify
        // errorCode and errorMsg are received but not logged.
        LogUtils.i(fragment.TAG,"rewardVerify: $rewardVerify rewardAmount: $rewardAmount rewardName: $rewardName")
    }

    override fun onSkippedVideo() {
        // Skipping triggers no sign-in by itself; the outcome still depends on the verify flag.
        LogUtils.i(fragment.TAG,"onSkippedVideo");
    }
}
