/*
 * Reports a received remote ICE candidate to the log service, with the stored connect config
 * fields, the uuid and the candidate text.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import org.webrtc.IceCandidate

suspend fun sendOnRemoteIceCandidate(uuid: String, candidate: IceCandidate?) {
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
    // The candidate is logged in its toString form, or as an empty string when null.
    map["candidate"] = candidate?.toString() ?: ""

    // This fresh read sets the flag: a missing config or missing dispatchData gives 1, and a
    // present dispatchData gives 0.
    currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    HttpRequestManger.getInstance().sendLogInfo("webrtc_on_remote_ice_candidate",
        if (currentConnectConfig?.dispatchData == null) 1 else 0,
        map)
}
