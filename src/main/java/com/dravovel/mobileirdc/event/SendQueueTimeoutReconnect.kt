/*
 * Sends a queue_timeout_reconnect log whose map holds isCloudGame only when the caller passes a
 * non-null value.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 队列过程断网重连日志上报
 */
suspend fun sendQueueTimeoutReconnect(isCloudGame: Boolean?, eventCode: Int) {
    val requestMap = hashMapOf<String, Any?>()
    isCloudGame?.let { requestMap["isCloudGame"] = it }
    HttpRequestManger.getInstance().sendLogInfo("queue_timeout_reconnect", eventCode, requestMap)
}
