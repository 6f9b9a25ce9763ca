/*
 * Gathers the state of an opened WebRTC connection (reconnect flag, cloud-game id, UUID, server
 * and try count) and sends it as a connected_webrtc_success log. The current connect config is
 * read from AppDatabase twice, first for the server fields and then for the log type.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendWebrtcWsOpen(
    reconnect: Boolean,
    currentIsCloudGame: Boolean,
    mobileirdcUUId: String,
    currentTrTryConnectCount: Int
) {
    val params = HashMap<String, Any>()
    params["isReconnect"] = reconnect
    params["currentIsCloudGame"] = currentIsCloudGame
    if (currentIsCloudGame) {
        val cloudGame = CacheDoubleStaticUtils.getParcelable(
            "SELECT_CLOUD_GAME", CacheKeys.getCurrentCloudGameCreator(), null
        )
        // If no cloud game is cached, gameId is left out even when currentIsCloudGame is true.
        if (cloudGame != null) {
            params["gameId"] = cloudGame.id
        }
    }
    params["mobileirdcUUId"] = mobileirdcUUId
    //查询当前服务器
    val currentConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    currentConnectConfig?.let {
        // An empty serverName skips both server keys, so serverId is never sent on its own.
        if (it.serverName.isNotEmpty()) {
            params["serverName"] = it.serverName
            params["serverId"] = it.serverId
        }
    }
    params["currentTrTryConnectCount"] = currentTrTryConnectCount
    //没有调度数据时上报类型为1，否则为0
    val latestConnectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    HttpRequestManger.getInstance()
        .sendLogInfo("connected_webrtc_success", if (latestConnectConfig?.dispatchData == null) 1 else 0, map = params)
}
