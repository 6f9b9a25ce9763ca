/*
 * Adds the reconnect flag and cloud game id from the stored connection config to the caller's map,
 * then sends it as play_hindrance with the caller's code.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 游戏卡顿日志上报
 */
suspend fun sendPlayHindrance(requestMap: HashMap<String, Any>, create: Int) {
    val currentMode = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()

    currentMode?.also {
        requestMap["is_reconnect"] = it.dispatchData == null
        requestMap["game_id"] = it.cloudGameId
    }
    HttpRequestManger.getInstance().sendLogInfo("play_hindrance", create, requestMap)
}
