/*
 * Adds server details from the current connect config to the caller's map, changing it in place,
 * then sends it under the caller's log name and type.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendRemoteReconnectDialogLog(
    map: HashMap<String, Any>,
    logName: String,
    logType: Int
) {
    val currentConnectData =
        AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    // With no config or an empty serverName, the map is sent as given.
    if (currentConnectData != null && currentConnectData.serverName.length > 0) {
        map["serverName"] = currentConnectData.serverName
        map["serverId"] = currentConnectData.serverId
        map["isCloudGame"] = currentConnectData.isCloudGame
    }
    HttpRequestManger.getInstance().sendLogInfo(logName, logType, map)
}
