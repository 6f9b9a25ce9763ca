/*
 * Reports an ICE connected-state change to the log service, tagging it with fields from the stored
 * connect config when one exists, then with the uuid and state.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendOnIceConnectedState(uuid: String, iceConnectedState: Boolean) {
    val map: HashMap<String, Any> = hashMapOf()
    var currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    currentConnectConfig?.let { it ->
        if (it.serverName.isNotEmpty()) {
            map["serverName"] = it.serverName
            map["serverId"] = it.serverId
        }
        map["isCloudGame"] = it.isCloudGame
        if (it.isCloudGame) {
            map["gameId"] = it.cloudGameId
        }
        if (it.hostname.isNotEmpty()) {
            map["hostname"] = it.hostname
        }
    }
    map["mobileirdcUUId"] = uuid
    map["iceConnectedState"] = iceConnectedState

    // The config is fetched again, and the second argument is 1 when it or its dispatchData is
    // null, otherwise 0.
    currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    HttpRequestManger.getInstance().sendLogInfo("webrtc_on_ice_connected_state",
        if (currentConnectConfig?.dispatchData == null) 1 else 0,
        map)
}
