/*
 * Reports a peripheral connection log by passing the caller's map unchanged to sendLogInfo with
 * type 1.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 申报外设连接日志
 */
suspend fun sendPeripheralLog(map: HashMap<String, Any>) {
    HttpRequestManger.getInstance()
        .sendLogInfo("perpheral_connect ", 1, map)
}
