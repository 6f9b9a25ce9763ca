package com.dravovel.mobileirdc.app.base

import com.blankj.utilcode.util.j
import com.blankj.utilcode.util.l
import com.blankj.utilcode.util.v0
import com.dravovel.channel.sdk.ChannelSdk

/**
 * AppDatabase must already be initialised, because logout clears all of its tables before
 * resetting the channel and push state.
 */
fun LogoutCoroutine() {
    v0.a()
    j.a()
    l.a()

    AppDatabase.instance.clearRoomDataBase()
    ChannelSdk.getInstance().reset();
    App.instance.clearJPushInterface()
    App.instance.tokenInvalidCheckClear()
}
