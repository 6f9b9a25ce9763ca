/*
 * Reports a closed channel as a webrtc_ws_connect_error log. It sends the session uuid and close
 * reason, plus server and host details read from the stored current connect config.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendOnChannelClose(uuid: String, reason: String) {
    val sendLogInfo = HashMap<String, Any>()
    sendLogInfo["mobileirdcUUId"] = uuid
    sendLogInfo["reason"] = reason
    val currentConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    // With no stored config, only uuid and reason are sent.
    if (currentConfig != null) {
        sendLogInfo["serverName"] = currentConfig.serverName
        sendLogInfo["serverId"] = currentConfig.serverId
        sendLogInfo["isReconnect"] = currentConfig.isReconnect
        sendLogInfo["hostname"] = currentConfig.hostname
        sendLogInfo["isCloudGame"] = currentConfig.isCloudGame
        // gameId is added only for cloud game sessions.
        if (currentConfig.isCloudGame) {
            sendLogInfo["gameId"] = currentConfig.cloudGameId
        }
    }
    // The status code passed here is fixed at 0.
    HttpRequestManger.getInstance().sendLogInfo("webrtc_ws_connect_error", 0, sendLogInfo)
}
