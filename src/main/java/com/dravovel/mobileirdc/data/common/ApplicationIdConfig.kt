package com.dravovel.mobileirdc.data.common

/**
 * Channel groups that change what the app shows (brand builds, retained builds, recharge entry,
 * new sign-in dialog, cloud game tab closed). The first commit names the groups but not their
 * members: each group starts empty and a build adds its channel names here.
 */
object ApplicationIdConfig {
    private val brandChannels = setOf<String>()
    private val subBrandChannels = setOf<String>()
    private val retainedChannels = setOf<String>()
    private val rechargeEntryChannels = setOf<String>()
    private val newSignChannels = setOf<String>()
    private val cloudGameClosedChannels = listOf<String>()

    fun isBrandChannel() = ChannelManager.getChannel() in brandChannels
    fun isSubBrandChannel() = ChannelManager.getChannel() in subBrandChannels
    fun isRetainedChannel() = ChannelManager.getChannel() in retainedChannels
    fun isRechargeEntryChannel() = ChannelManager.getChannel() in rechargeEntryChannels
    fun isNewSignChannel() = ChannelManager.getChannel() in newSignChannels
    fun cloudGameCloseList(): List<String> = cloudGameClosedChannels
}
