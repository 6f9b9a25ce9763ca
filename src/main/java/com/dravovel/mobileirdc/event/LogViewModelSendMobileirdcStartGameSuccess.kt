/*
 * Sends a "start_game_success" log with code 0, with the same fields as the failure log but no
 * error text.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

import java.util.HashMap

suspend fun sendMobileirdcStartGameSuccess(isReconnect: Boolean, gameId: Int?, mobileirdcUUId: String) {
    val paramsMap = HashMap<String, Any?>()
    paramsMap["isReconnect"] = isReconnect
    // A null game id is sent as 0.
    paramsMap["gameId"] = gameId ?: 0
    paramsMap["mobileirdcUUId"] = mobileirdcUUId
    val currentConnectConfig = AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()
    // A missing config or an empty server name leaves serverName and serverId out of the map.
    currentConnectConfig?.apply {
        if (serverName.isNotEmpty()) {
            paramsMap["serverName"] = serverName
            paramsMap["serverId"] = serverId
        }
    }
    HttpRequestManger.getInstance().sendLogInfo("start_game_success", code = 0, paramsMap = paramsMap)
}
