/*
 * Reports packets lost over one minute as a "one_minute_packets_lost" log. It adds the cached
 * hostname, the stored bitrate and fps, and the server from the saved connection config when that
 * config is present.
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
 * playingGameId 0 means no game, so in that case no gameId is sent.
 */
suspend fun sendOneMinutePacketsLost(packetsLost: Int, playingGameId: Int) {

    val logParams: HashMap<String, Any> = HashMap()
    logParams["oneMinutePacketsLost"] = packetsLost
    val currentHostname: String = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
    logParams["room_hostname"] = currentHostname
    if (playingGameId != 0) {
        logParams["gameId"] = playingGameId
    }
    logParams["remoteBitRate"] = SPStaticUtils.getInt("picture_quality", 10000)
    logParams["remoteFps"] = CloudPcUtils.getRemoteFps()
    // This variant always reports a count of 1.
    logParams["packetsLostCount"] = 1

    // The saved connection config is read from the Room database, and this read can return null.
    val config: CurrentConnectConfig? = AppDatabase.getInstance().currentConnectConfigDao()
        .getCurrentConnectConfig()
    if (config != null) {
        // serverName and serverId are added only as a pair, and only when a config exists and its
        // name is non-empty.
        if (config.serverName.isNotEmpty()) {
            logParams["serverName"] = config.serverName
            logParams["serverId"] = config.serverId
        }
    }
    HttpRequestManger.getInstance().sendLogInfo("one_minute_packets_lost", 0, logParams)
}
