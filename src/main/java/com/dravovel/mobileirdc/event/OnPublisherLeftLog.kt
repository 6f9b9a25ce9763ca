/*
 * Logs the "webrtc_on_publisher_left" event. It sends the same config fields as the timeout
 * report, plus the first-frame and cloud-game start flags, always with status 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun onPublisherLeftLog(
    mobileirdcUUId: String,
    onFirstFrameRenderedSuccess: Boolean,
    cloudGameStartState: Boolean
) {
    val map: HashMap<String, Any?> = hashMapOf()
    val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    if (config != null) {
        // serverId is sent only together with a non-empty serverName, so an empty name drops both
        // keys.
        if (config.serverName.isNotEmpty()) {
            map["serverName"] = config.serverName
            map["serverId"] = config.serverId
        }
        map["isCloudGame"] = config.isCloudGame
        // gameId is added only for cloud-game configs, while isCloudGame is always sent once a
        // config exists.
        if (config.isCloudGame) {
            map["gameId"] = config.cloudGameId
        }
        if (config.hostname.isNotEmpty()) {
            map["hostname"] = config.hostname
        }
    }
    map["mobileirdcUUId"] = mobileirdcUUId
    map["onFirstFrameRenderedSuccess"] = onFirstFrameRenderedSuccess
    map["cloudGameStartState"] = cloudGameStartState
    HttpRequestManger.instance.sendLogInfo(
        "webrtc_on_publisher_left",
        0,
        map
    )
}
