/*
 * Wipes local user state on logout. It clears stored preferences, both cache layers and every Room
 * table, then resets the channel SDK and clears App's JPush and token-invalid checks. All of this
 * runs synchronously on the caller's thread.
 */
package com.dravovel.mobileirdc.app.base

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.channel.sdk.ChannelSdk

fun LogoutCoroutine() {
    SPStaticUtils.clear()
    CacheDoubleStaticUtils.clear()
    CacheMemoryStaticUtils.clear()

    AppDatabase.instance.clearRoomDataBase()
    ChannelSdk.getInstance().reset();
    App.instance.clearJPushInterface()
    App.instance.tokenInvalidCheckClear()
}
