package com.dravovel.mobileirdc.ext.advertise

/**
 * The outcome of one ad load and play, as SlotAdvertise reports it; a caller overrides the steps it cares about.
 */
interface SimpleAdListener {
    fun onAdLoaded() {}
    fun onAdShow() {}
    fun onAdClick() {}
    fun onSkippedVideo() {}
    fun onRewardVerify() {}
    fun onVideoComplete() {}
    fun onAdClose() {}
    fun onAdError(code: Int, message: String?) {}
}
