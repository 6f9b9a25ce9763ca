/*
 * Tests a channel string for membership in the BiliBili or DouYin code sets held by ChannelCodes.
 */
package com.dravovel.channel.sdk

object ChannelUtils {

    fun currentChannelIsBiliBili(channel: String): Boolean {
        return ChannelCodes.BILIBILI_SPECIAL_PRODUCT.contains(channel)
    }

    fun currentChannelIsDouYin(channel: String): Boolean {
        return ChannelCodes.DOU_YIN_SPECIAL_PRODUCT.contains(channel)
    }
}
