/*
 * Sends a "hangup" log with the given type through sendLogInfo.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

import java.util.HashMap

suspend fun sendHangUpLog(hangupTime: Long, type: Int) {
    val map = HashMap<String, Any>()
    // A hangupTime of zero leaves the map empty, so the log does not carry a 0.
    if (hangupTime != 0L) map["hangupTime"] = hangupTime
    val httpRequestManger = HttpRequestManger.getInstance()
    httpRequestManger.sendLogInfo("hangup", type, map)
}
