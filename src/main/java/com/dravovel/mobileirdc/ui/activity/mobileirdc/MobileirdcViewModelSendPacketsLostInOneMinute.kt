/*
 * Collects the one-minute packet-loss figure, the room hostname, an optional game id, the stream
 * settings and the server identity into a map, then sends it as log tag
 * "packets_lost_in_one_minute" with event 0 from a viewModelScope coroutine.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.launch

/**
 * 上报1分钟内丢包
 */
fun MobileirdcViewModel.sendPacketsLostInOneMinuteRequest(oneMinutePacketsLost: Int, gameId: Int) {
    viewModelScope.launch {
        val map = hashMapOf<String, Any>()
        map["oneMinutePacketsLost"] = oneMinutePacketsLost
        map["room_hostname"] = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
        // A gameId of 0 counts as no game, so the key is left out rather than sent as 0.
        if (gameId!=0){
            map["gameId"] = gameId
        }
        // Falls back to 10000 when no picture_quality preference is stored.
        map["remoteBitRate"] = SPStaticUtils.getInt("picture_quality", 10000)
        map["remoteFps"] = CloudPcUtils.getRemoteFps()
        map["packetsLostCount"] = 1
        AppDatabase.getDatabase().currentConnectConfigDao().getCurrentConnectConfig()?.apply {
            if (serverName.isNotEmpty()) {
                map["serverName"] = serverName
                map["serverId"] = serverId
            }
        }
        HttpRequestManger.getInstance().sendLogInfo("packets_lost_in_one_minute", 0, map)
    }
}
