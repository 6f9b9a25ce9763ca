/*
 * Builds the extra fields for a successful room connection and sends them as the
 * "webrtc_connected_room_success" event through HttpRequestManger.sendLogInfo. The fields combine
 * the caller's flags, the id of the cached selected cloud game, and server details from the stored
 * current connection config. That config's dispatchData decides the status number.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

suspend fun sendConnectedRoomSuccess(
        isReconnect: Boolean,
        currentIsCloudGame: Boolean,
        uuid: String
    ) {
        val extArg = HashMap<String, Any>()
        extArg["isReconnect"] = isReconnect
        extArg["currentIsCloudGame"] = currentIsCloudGame
        // The game id is looked up only for cloud games, and the gameId key is left out when
        // nothing is cached under "SELECT_CLOUD_GAME".
        if (currentIsCloudGame) {
            val selectCloudGame = CacheDoubleStaticUtils.getParcelable(
                "SELECT_CLOUD_GAME", CacheKeys.currentCloudGameCreator, null
            )
            if (selectCloudGame != null) {
                extArg["gameId"] = selectCloudGame.id
            }
        }
        extArg["mobileirdcUUId"] = uuid
        val currentConfig: CurrentConnectConfig? =
            AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        // serverName and serverId are added together, and only when a config row exists with a
        // non-empty server name.
        if (currentConfig != null && currentConfig.serverName.isNotEmpty()) {
            extArg["serverName"] = currentConfig.serverName
            extArg["serverId"] = currentConfig.serverId
        }
        val newCurrentConfig: CurrentConnectConfig? =
            AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        // Status is 1 when there is no config row or its dispatchData is null, otherwise 0.
        HttpRequestManger.getInstance().sendLogInfo(
            "webrtc_connected_room_success",
            if (newCurrentConfig?.dispatchData == null) 1 else 0,
            extArg
        )
    }
