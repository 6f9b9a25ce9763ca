/*
 * Reports the remote SDP description to the log service, building the same config-tagged map as
 * the local description logger.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import org.webrtc.SessionDescription

suspend fun sendOnRemoteDescription(uuid: String, description: SessionDescription?) {
    val map: HashMap<String, Any> = hashMapOf()
    var currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    // Empty config fields are skipped, so with no stored config the map holds just the uuid and
    // the description.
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
    map["sdp_description"] = description?.description ?: ""

    // Only this second read sets the second argument: 1 without a config or dispatchData, 0
    // otherwise.
    currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()

    HttpRequestManger.getInstance().sendLogInfo("webrtc_on_remote_description",
        if (currentConnectConfig?.dispatchData == null) 1 else 0,
        map)

}
