/*
 * Logs a "create_session_success" event with status 0, built from an optional session-creation
 * callback event and the stored current connection config. When the event is null, only the config
 * fields are sent. When the config is also missing, the map is sent empty.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.event.CreateSessionCBEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

suspend fun sendCreateSessionSuccess(event: CreateSessionCBEvent?) {
        // The map accepts null values, so event fields go in without null checks.
        val extArg = HashMap<String, Any?>()
        if (event != null) {
            extArg["isCloudPc"] = event.isCloudPc
            extArg["uuid"] = event.uuid
            val roomHostname = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
            extArg["room_hostname"] = roomHostname
            extArg["room_url"] = event.roomUrl
            extArg["room_id"] = event.roomId
            // The cached selected game's id is added only for sessions that are not cloud PC and
            // have a cached game.
            if (!event.isCloudPc) {
                val selectCloudGame = CacheDoubleStaticUtils.getParcelable(
                    "SELECT_CLOUD_GAME", CacheKeys.currentCloudGameCreator, null
                )
                if (selectCloudGame != null) {
                    extArg["gameId"] = selectCloudGame.id
                }
            }
        }
        val currentConfig: CurrentConnectConfig? =
            AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        // Server fields are copied whenever a config row exists, even with an empty serverName,
        // and isReconnect here is true when dispatchData is set.
        if (currentConfig != null) {
            extArg["serverName"] = currentConfig.serverName
            extArg["serverId"] = currentConfig.serverId
            extArg["isReconnect"] = currentConfig.dispatchData != null
        }
        HttpRequestManger.getInstance().sendLogInfo("create_session_success", 0, extArg)
    }
