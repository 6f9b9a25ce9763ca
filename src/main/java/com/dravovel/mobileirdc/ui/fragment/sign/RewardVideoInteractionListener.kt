package com.dravovel.mobileirdc.ui.fragment.sign

import com.blankj.utilcode.util.o0000O00_2
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class RewardVideoInteractionListener(private val fragment: WelfareDailyRewardFragment) : TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
        // Hide the loading indicator once the ad is actually on screen.
        fragment.dismissLoading()
        o0000O00_2.Oooo000(fragment.TAG,"onAdShow")
    }

    override fun onAdVideoBarClick() {
        o0000O00_2.Oooo000(fragment.TAG,"onAdVideoBarClick")
    }

    override fun onAdClose() {
        o0000O00_2.Oooo000(fragment.TAG,"onAdClose")
        // Signs only if onRewardVerify stored true before the close. If it reported false, closing
        // the ad does not sign.
        if (fragment.isRewardVerify) {
            fragment.sign()
        }
    }

    override fun onVideoComplete() {
        o0000O00_2.Oooo000(fragment.TAG,"onVideoComplete")
    }

    override fun onVideoError() {
        o0000O00_2.Oooo000(fragment.TAG,"onVideoError")
    }

    /**
     * 奖励验证回调，记录奖励是否有效，关闭广告时据此签到
     */
    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
        // errorCode and errorMsg are only passed in, not kept. This flag alone decides whether
        // onAdClose signs.
        fragment.isRewardVerify = rewardVerify
        o0000O00_2.Oooo000(fragment.TAG,"rewardVerify: $rewardVerify rewardAmount: $rewardAmount rewardName: $rewardName")
    }

    override fun onSkippedVideo() {
        o0000O00_2.Oooo000(fragment.TAG,"onSkippedVideo");
    }
}
