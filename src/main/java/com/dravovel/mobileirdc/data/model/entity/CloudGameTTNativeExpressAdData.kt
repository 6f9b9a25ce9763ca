package com.dravovel.mobileirdc.data.model.entity

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * A feed ad row; the fragment destroys the ad when it goes.
 */
data class CloudGameTTNativeExpressAdData(
    val ttNativeExpressAd: TTNativeExpressAd,
)
