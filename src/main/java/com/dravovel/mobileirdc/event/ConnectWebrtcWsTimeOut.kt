/*
 * Reports a WebRTC websocket connection timeout. It merges fields from the stored current
 * connection config, when one exists, with the caller's retry details into one map and sends it as
 * the "connect_webrtc_ws_timeout" log.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun connectWebrtcWsTimeOut(
    reason: String,
    isMainDomain: Boolean,
    mobileirdcUUId: String,
    currentTrTryConnectCount: Int,
    status: Int
) {
    val map: HashMap<String, Any?> = hashMapOf()
    val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    // With no stored config, only the four keys supplied by the caller are sent.
    if (config != null) {
        if (config.serverName.isNotEmpty()) {
            map["serverName"] = config.serverName
            map["serverId"] = config.serverId
        }
        map["isCloudGame"] = config.isCloudGame
        if (config.isCloudGame) {
            map["gameId"] = config.cloudGameId
        }
        if (config.hostname.isNotEmpty()) {
            map["hostname"] = config.hostname
        }
    }
    map["reason"] = reason
    map["isMainDomain"] = isMainDomain
    map["mobileirdcUUId"] = mobileirdcUUId
    map["currentTrTryConnectCount"] = currentTrTryConnectCount
    // The caller's status is passed through unchanged as the log status, unlike the fixed 0 used
    // by the other events.
    HttpRequestManger.instance.sendLogInfo(
        "connect_webrtc_ws_timeout",
        status,
        map
    )
}
