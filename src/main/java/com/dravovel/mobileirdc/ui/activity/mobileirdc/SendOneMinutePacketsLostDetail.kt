/*
 * Sends the same "one_minute_packets_lost" log as the shorter overload but passes the caller's
 * loss counts through. The fields come from the cached hostname, the stored settings and the saved
 * connection config, and each is added under the same conditions as in that overload.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

/**
 * This overload shares its name with the two-argument version and is picked by the number of
 * arguments.
 */
suspend fun sendOneMinutePacketsLost(
    packetsLost: Int,
    playingGameId: Int,
    packetsLostCount: Int,
    continuousPacketsLostCount: Int
) {
    val logParams: HashMap<String, Any> = HashMap()
    logParams["oneMinutePacketsLost"] = packetsLost
    val currentHostname: String = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
    logParams["room_hostname"] = currentHostname
    if (playingGameId != 0) {
        logParams["gameId"] = playingGameId
    }
    logParams["remoteBitRate"] = SPStaticUtils.getInt("picture_quality", 10000)
    logParams["remoteFps"] = CloudPcUtils.getRemoteFps()
    // Both counts are sent as given, for example packetsLostCount 3 and continuousPacketsLostCount
    // 2, in place of the fixed 1 the shorter overload sends.
    logParams["packetsLostCount"] = packetsLostCount
    logParams["continuousPacketsLostCount"] = continuousPacketsLostCount

    val config: CurrentConnectConfig? = AppDatabase.getInstance().currentConnectConfigDao()
        .getCurrentConnectConfig()
    // Server fields are skipped when there is no saved config or its serverName is empty.
    if (config != null) {
        if (config.serverName.isNotEmpty()) {
            logParams["serverName"] = config.serverName
            logParams["serverId"] = config.serverId
        }
    }
    HttpRequestManger.getInstance().sendLogInfo("one_minute_packets_lost", 0, logParams)
}
