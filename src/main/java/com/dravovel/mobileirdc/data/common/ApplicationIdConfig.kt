package com.dravovel.mobileirdc.data.common

import com.blankj.utilcode.util.AppUtils

/**
 * Which features this build turns on, by its application id (brand or sub-brand package) and by the
 * channel it was installed from. This build is the brand package; no sub-brand packages or special
 * channels are listed.
 */
object ApplicationIdConfig {
    private const val BRAND_APPLICATION_ID = "com.dravovel.mobileirdc"

    private val subBrandApplicationIds = emptySet<String>()

    /** Channels that keep the old home-page layout and update path. */
    private val retainedChannels = emptySet<String>()

    /** Channels whose home page shows the recharge entrance instead of sign-in. */
    private val rechargeEntryChannels = emptySet<String>()

    /** Channels that use the new sign-in dialog. */
    private val newSignChannels = emptySet<String>()

    fun isBrandChannel(): Boolean = AppUtils.getAppPackageName() == BRAND_APPLICATION_ID

    fun isSubBrandChannel(): Boolean = AppUtils.getAppPackageName() in subBrandApplicationIds

    fun isRetainedChannel(): Boolean = ChannelManager.getChannel() in retainedChannels

    fun isRechargeEntryChannel(): Boolean = ChannelManager.getChannel() in rechargeEntryChannels

    fun isNewSignChannel(): Boolean = ChannelManager.getChannel() in newSignChannels

    /** Channels whose cloud game tab the server may switch off. */
    fun cloudGameCloseList(): List<String> = emptyList()
}
