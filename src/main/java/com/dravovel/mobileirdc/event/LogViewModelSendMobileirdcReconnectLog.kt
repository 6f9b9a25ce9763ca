/*
 * Builds a map of the reconnect state flags, the connect attempt count and the session UUID. It
 * adds the cached room hostname and sends the map as a "mobileirdc_reconnect" log with code 0.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger

import java.util.HashMap

suspend fun sendMobileirdcReconnectLog(
    onFirstFrameRenderedSuccess: Boolean, requestReportDevTypeState: Boolean,
    currentIsCloudGame: Boolean, cloudGameStartState: Boolean,
    currentTrTryConnectCount: Int,
    mobileirdcUUId: String
) {
    val paramsMap = HashMap<String, Any?>()
    paramsMap["onFirstFrameRenderedSuccess"] = onFirstFrameRenderedSuccess
    paramsMap["requestReportDevTypeState"] = requestReportDevTypeState
    paramsMap["currentIsCloudGame"] = currentIsCloudGame
    paramsMap["cloudGameStartState"] = cloudGameStartState
    paramsMap["currentTrTryConnectCount"] = currentTrTryConnectCount
    paramsMap["mobileirdcUUId"] = mobileirdcUUId
    // Reads the hostname cached under "reconnect_hostname". When nothing is cached, the empty
    // default is sent, so the room_hostname key is always present.
    val roomHostName = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
    paramsMap["room_hostname"] = roomHostName
    HttpRequestManger.getInstance().sendLogInfo("mobileirdc_reconnect", code = 0, paramsMap = paramsMap)
}
