/*
 * Builds a queue-page log from the optional queue event, the stored connection config and the
 * stored user info, then sends it under "queue" with the caller's event code.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 排队页日志
 * stage 不为 0 时上报排队阶段
 */
suspend fun sendQueueLog(event: QueueInfoEvent? = null, stage: Int = 0, eventCode: Int) {
    val requestMap = hashMapOf<String, Any?>()
    event?.also {
        val queueTime = it.startTime
        // Elapsed seconds since startTime, truncated by integer division and sent as a number and
        // again as text; for example, 125,400 ms gives 125 and "125".
        requestMap["queueTime_int"] = (System.currentTimeMillis() - queueTime) / 1000
        requestMap["queueTime"] = ((System.currentTimeMillis() - queueTime) / 1000).toString()
    }
    val currentMode = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    // A missing config also counts as reconnect.
    val isReconnect = currentMode?.dispatchData == null
    requestMap["isReconnect"] = isReconnect
    // irdc_type mirrors the cloud-game flag as 1 or 0, and a missing config takes the else branch.
    if (currentMode?.isCloudGame == true) {
        requestMap["irdc_type"] = 1
        requestMap["isCloudGame"] = true
        requestMap["gamePlatformType"] = currentMode.gamePlatformType
        requestMap["gameId"] = currentMode.cloudGameId
    } else {
        requestMap["isCloudGame"] = false
        requestMap["irdc_type"] = 0
    }
    currentMode?.also {
        if (it.serverName.isNotEmpty()) {
            requestMap["serverName"] = it.serverName
            requestMap["serverId"] = it.serverId
        }
    }
    //用户属性参数
    AppDatabase.getInstance().userInfoDao().getUserInfo().apply {
        requestMap["userType"] = userType
        // freeTime is checked before vipTime, so a user with both is sent as 3.
        if (freeTime > 0) {
            //免费用户
            requestMap["userIdentity"] = 3
        } else if (vipTime > 0) {
            //vip用户
            requestMap["userIdentity"] = 2
        } else {
            //普通用户
            requestMap["userIdentity"] = 1
        }
    }
    if (stage != 0) {
        requestMap["userQueueStage"] = stage
    }
    HttpRequestManger.getInstance().sendLogInfo("queue", eventCode, requestMap)
}
