/*
 * Sends an fpsAbnormalLog entry carrying the cached reconnect host name.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 日志上报
 */
suspend fun sendFPSAbnormalLog(statusCode: Int) {
    // Maps status codes 20481 to 20484 onto 1 to 4, and any other code is reported as 0.
    val fpsStatus = when (statusCode) {
        20481 -> 1

        20482 -> 2

        20483 -> 3

        20484 -> 4

        else -> {
            0
        }
    }
    val hashMap = HashMap<String, Any>().apply {
        // Defaults to an empty string when nothing is cached.
        val hostInfo = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
        this["room_hostname"] = hostInfo
    }
    HttpRequestManger.getInstance().sendLogInfo("fpsAbnormalLog", fpsStatus, hashMap)
}
