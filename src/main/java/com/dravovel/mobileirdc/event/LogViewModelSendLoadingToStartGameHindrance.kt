/*
 * Adds an is_reconnect flag, taken from the stored connect config, to the caller's map, then sends
 * the map under the given name and type.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

import java.util.HashMap

 suspend fun sendLoadingToStartGameHindrance(map: HashMap<String, Any>, name: String, type: Int) {
    // If no config is stored, currentConfig?.dispatchData is null, so is_reconnect is true. The
    // key is written into the caller's own map.
    val currentConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    // Flagged as reconnect when the stored config holds no dispatch data
    map["is_reconnect"] = currentConfig?.dispatchData == null
    val httpRequestManger = HttpRequestManger.getInstance()
    httpRequestManger.sendLogInfo(name, type, map)
}
