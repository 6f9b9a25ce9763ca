/*
 * Collects the reconnect flag, the cloud game id when a cloud game is in use, the device id and
 * the current server, then passes the map to sendLogInfo as a "start_connect_webrtc" log with type
 * 0.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

suspend fun sendStartConnectWebRTC(
    isReconnect: Boolean,
    currentIsCloudGame: Boolean,
    mobileirdcUUId: String
) {
    val map = HashMap<String, Any?>()
    map["isReconnect"] = isReconnect
    map["currentIsCloudGame"] = currentIsCloudGame
    // The cache lookup runs only for cloud-game connections, and gameId is left out when no cached
    // game is found.
    if (currentIsCloudGame) {
        // the selected cloud game is read from the disk cache
        CacheDoubleStaticUtils.getParcelable<SpareadGame?>(
            "SELECT_CLOUD_GAME", CacheKeys.getCurrentCloudGameCreator(), null
        )?.let {
            map["gameId"] = it.id
        }
    }
    map["mobileirdcUUId"] = mobileirdcUUId
    AppDatabase.instance.currentConnectConfigDao.getCurrentConnectConfig()?.let {
        // Both server keys are added together, and only when a stored config has a non-empty
        // serverName.
        if (it.serverName.isNotEmpty()) {
            map["serverName"] = it.serverName
            map["serverId"] = it.serverId
        }
    }
    HttpRequestManger.instance.sendLogInfo("start_connect_webrtc", 0, map)
}
