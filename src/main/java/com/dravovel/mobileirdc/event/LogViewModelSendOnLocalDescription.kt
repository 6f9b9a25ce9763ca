/*
 * Reports the local SDP description to the log service, with the same config tags as the other
 * WebRTC event loggers.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import org.webrtc.SessionDescription

suspend fun sendOnLocalDescription(uuid: String, description: SessionDescription?) {
    val map: HashMap<String, Any> = hashMapOf()
    var currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    currentConnectConfig?.let { it ->
        if (it.serverName.isNotEmpty()) {
            map["serverName"] = it.serverName
            map["serverId"] = it.serverId
        }
        map["isCloudGame"] = it.isCloudGame
        // Game id is added only for cloud games, while isCloudGame itself goes in for every stored
        // config.
        if (it.isCloudGame) {
            map["gameId"] = it.cloudGameId
        }
        if (it.hostname.isNotEmpty()) {
            map["hostname"] = it.hostname
        }
    }

    map["mobileirdcUUId"] = uuid
    // A null description becomes an empty string, so the key is always present.
    map["sdp_description"] = description?.description ?: ""


    currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    HttpRequestManger.getInstance().sendLogInfo("webrtc_on_local_description",
        if (currentConnectConfig?.dispatchData == null) 1 else 0,
        map)
}
