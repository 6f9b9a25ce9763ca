/*
 * Wraps WebRTC stats text in a log named by logName, adding the cached hostname and the view
 * model's cloud-game and hardware-codec flags before sending it.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap
import org.json.JSONObject

/**
 * 发送日志 1
 */
suspend fun sendOnPeerConnectionStatsReadyLog(
    logName: String,
    log1: String,
    log1ByMinute: String,
    model: MobileirdcViewModel
) {
    val info: HashMap<String, Any> = HashMap()
    // Keys take logName as a prefix, so "stats" gives "stats_log1". A log1 that is not JSON object
    // text makes JSONObject throw, and the error propagates to the caller.
    info[logName + "_log1"] = JSONObject(log1)
    // An empty per-minute string leaves its key out instead of being parsed.
    if (log1ByMinute.isNotEmpty()) {
        info[logName + "_log1_by_minute"] = JSONObject(log1ByMinute)
    }
    val currentConnectConfig: String = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
    info["room_hostname"] = currentConnectConfig
    val isGamePlaying: Boolean = model.currentIsCloudGameLiveData.value == true
    info["is_cloud_game"] = isGamePlaying
    info["hWCodecEnable"] = model.isHwCodecEnable()
    HttpRequestManger.Companion.getInstance().sendLogInfo(logName, 0, info)
}
