/*
 * Reports the first-frame status of a control session as the "control_first_frame_status" log
 * event and passes the caller's status code through unchanged. The extra fields combine the cached
 * "reconnect_hostname", the caller's flags and connect time, and server details read from the
 * stored current connection config.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

suspend fun sendControlFirstFrameStatus(
        uuid: String,
        newWebRTCState: Boolean,
        isCloudPc: Boolean,
        connectTime: Long,
        gameId: Int,
        status: Int
    ) {
        val extArg = HashMap<String, Any>()
        // Falls back to an empty string when nothing is cached, so room_hostname is always
        // present.
        val reconnectRoomHostname = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
        extArg["room_hostname"] = reconnectRoomHostname

        extArg["mobileirdcUUId"] = uuid
        extArg["newWebRTCState"] = newWebRTCState
        extArg["isCloudpc"] = isCloudPc
        extArg["connectTime"] = connectTime
        // gameId is sent only for sessions that are not cloud PC, and only when it is not -1.
        if (!isCloudPc) {
            if (gameId != -1) {
                extArg["gameId"] = gameId
            }
        }
        val currentConfig: CurrentConnectConfig? =
            AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        // isReconnect is true when no config row exists or its dispatchData is null.
        extArg["isReconnect"] = currentConfig?.dispatchData == null
        val newCurrentConfig: CurrentConnectConfig? =
            AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        if (newCurrentConfig != null) {
            if (newCurrentConfig.serverName.isNotEmpty()) {
                extArg["serverName"] = newCurrentConfig.serverName
                extArg["serverId"] = newCurrentConfig.serverId
            }
        }
        HttpRequestManger.getInstance().sendLogInfo("control_first_frame_status", status, extArg)
    }
