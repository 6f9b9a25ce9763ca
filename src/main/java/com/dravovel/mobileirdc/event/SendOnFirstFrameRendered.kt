/*
 * Logs a first_frame_get_success event for a session uuid, adding game, reconnect and server
 * details taken from the stored connect config. The config is read once to fill the map and again
 * when the status code is computed.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

// 首帧成功率
suspend fun sendOnFirstFrameRendered(isCloudPc: Boolean /*产品类型*/, uuid: String) {
    val sendLogInfo = HashMap<String, Any>()
    sendLogInfo["isCloudpc"] = !isCloudPc
    sendLogInfo["mobileirdcUUId"] = uuid

    val connectConfig = AppDatabase.getInstance()
        .currentConnectConfigDao().getCurrentConnectConfig()
    if (connectConfig?.isCloudGame == true) {
        sendLogInfo["gameId"] = connectConfig.cloudGameId //云游游戏ID
    }
    // A missing config, or one without dispatch data, yields false.
    sendLogInfo["isReconnect"] = connectConfig?.dispatchData != null
    // Server name and id are skipped together when there is no config or its server name is empty.
    if (connectConfig != null && connectConfig.serverName.isNotEmpty()) {
        sendLogInfo["serverName"] = connectConfig.serverName
        sendLogInfo["serverId"] = connectConfig.serverId
    }
    // the status is 1 when the freshly read config has no dispatch data, else 0
    HttpRequestManger.getInstance().sendLogInfo(
        "first_frame_get_success",
        if (AppDatabase.getInstance().currentConnectConfigDao()
                .getCurrentConnectConfig()?.dispatchData == null
        ) 1 else 0,
        sendLogInfo
    )
}
