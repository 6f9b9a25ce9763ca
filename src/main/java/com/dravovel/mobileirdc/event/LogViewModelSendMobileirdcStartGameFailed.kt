/*
 * Sends a "start_game_failed" log with code 0. It carries the reconnect flag, the game id, the
 * session UUID, the current server from the local database and an optional error text.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

import java.util.HashMap

suspend fun sendMobileirdcStartGameFailed(isReconnect: Boolean, gameId: Int?, mobileirdcUUId: String, errorInfo:String="") {
    val paramsMap = HashMap<String, Any?>()
    paramsMap["isReconnect"] = isReconnect
    // A null game id is sent as 0.
    paramsMap["gameId"] = gameId ?: 0
    paramsMap["mobileirdcUUId"] = mobileirdcUUId
    val currentConnectConfig = AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()
    currentConnectConfig?.apply {
        // Server fields are added only when a saved config exists and its server name is
        // non-empty.
        if (serverName.isNotEmpty()) {
            paramsMap["serverName"] = serverName
            paramsMap["serverId"] = serverId
        }
    }
    // The default empty errorInfo leaves the error_info key out.
    if(errorInfo.isNotEmpty()){
        paramsMap["error_info"] = errorInfo
    }
    HttpRequestManger.getInstance().sendLogInfo("start_game_failed", code = 0, paramsMap = paramsMap)
}
