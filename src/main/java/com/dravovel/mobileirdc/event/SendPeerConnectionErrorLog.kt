/*
 * Reports a peer-connection error with server and host fields from the stored current connection
 * config plus the caller's description.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 *
 * 游戏 peer 框架报错日志上报
 */
suspend fun sendPeerConnectionErrorLog(description: String?) {
    val requestMap = hashMapOf<String, Any?>()
    val currentMode = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    currentMode?.also {
        // Empty names are left out, and serverId is sent only with a non-empty serverName.
        if (it.serverName.isNotEmpty()) {
            requestMap["serverName"] = it.serverName
            requestMap["serverId"] = it.serverId
        }
        if (it.hostname.isNotEmpty()) {
            requestMap["hostname"] = it.hostname
        }
    }
    requestMap["description"] = description

    // The config is read again; no config, or one without dispatchData, counts as reconnect and
    // sends code 1, otherwise 0.
    val isReconnect = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.dispatchData == null
    HttpRequestManger.getInstance().sendLogInfo("peer_connection_error", if (isReconnect) 1 else 0, requestMap)
}
