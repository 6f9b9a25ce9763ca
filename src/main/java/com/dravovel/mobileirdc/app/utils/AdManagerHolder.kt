package com.dravovel.mobileirdc.app.utils

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ext.advertise.ADConfig

/**
 * The Pangle ad SDK: its app id, the ad slots the screens load, its start and its ad manager.
 */
object AdManagerHolder {

    /** Slot ids from the ad console; placeholders until the app has its own. */
    const val PLAY_GAME_ADVERT_ID = "YOUR_PLAY_GAME_REWARD_SLOT_ID"
    const val INTERACTION_AD_SLOT_ID_ALT = "YOUR_INTERACTION_SLOT_ID"
    const val appId = ADConfig.SLOT_AD_APP_ID
    const val splashAdSlotId = "YOUR_SPLASH_SLOT_ID"
    const val reserveAdSlotId = "YOUR_RESERVE_SLOT_ID"
    const val reserveAdSlotIdAlt = "YOUR_RESERVE_BANNER_SLOT_ID"
    const val promotionAdSlotId = "YOUR_PROMOTION_SLOT_ID"
    const val nativeAdSlotId = "YOUR_NATIVE_SLOT_ID"
    const val fullVideoAdSlotId = "YOUR_FULL_VIDEO_SLOT_ID"
    const val expressAdSlotId = "YOUR_EXPRESS_SLOT_ID"
    const val cpuAdSlotId = "YOUR_CPU_SLOT_ID"

    @JvmStatic
    fun initAds(context: Context) {
        if (TTAdSdk.isInitSuccess()) return
        val config = TTAdConfig.Builder()
            .appId(appId)
            .appName(context.getString(R.string.app_name))
            .useTextureView(true)
            .allowShowNotify(true)
            .debug(false)
            .supportMultiProcess(true)
            .build()
        TTAdSdk.init(context, config, null)
    }

    @JvmStatic
    fun get(): TTAdManager = TTAdSdk.getAdManager()
}
