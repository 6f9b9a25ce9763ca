/*
 * Logs an ICE candidate as a webrtc_on_ice_candidate event, tagged with the session uuid and
 * whatever server, game and host details the stored connect config holds. The status code is 1
 * when a second read of the config finds no dispatch data, otherwise 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import org.webrtc.IceCandidate

suspend fun sendOnIceCandidate(
    uuid: String,
    candidate: IceCandidate?
) {
    var paramsMap = HashMap<String, Any>()
    val connectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    connectConfig?.apply {
        // Server id is sent only alongside a non-empty server name.
        if (serverName.isNotEmpty()) {
            paramsMap["serverName"] = serverName
            paramsMap["serverId"] = serverId
        }
        paramsMap["isCloudGame"] = isCloudGame
        if (isCloudGame) {
            paramsMap["gameId"] = cloudGameId
        }
        if (hostname.isNotEmpty()){
            paramsMap["hostname"] = hostname
        }
    }
    paramsMap["mobileirdcUUId"] = uuid
    // A null candidate is logged as an empty string, so the map never holds null.
    paramsMap["candidate"] = candidate?.toString() ?: ""

    HttpRequestManger.getInstance().sendLogInfo(
        "webrtc_on_ice_candidate",
        if (AppDatabase.getInstance().currentConnectConfigDao()
                .getCurrentConnectConfig()?.dispatchData == null
        ) 1 else 0, paramsMap
    )
}
