/*
 * Every callback of this full-screen video ad listener returns Unit, so show, bar-click, close,
 * completion and skip events are ignored.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * @desc 全屏视频广告交互监听（空实现）
 */
private class FullScreenVideoAdListener : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() = Unit

    override fun onAdVideoBarClick() = Unit

    override fun onAdClose() = Unit

    override fun onVideoComplete() = Unit

    override fun onSkippedVideo() = Unit
}
