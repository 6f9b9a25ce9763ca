/*
 * Sends params to the log endpoint, passing logType as a string and a fixed 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 上报操作日志
 */
suspend fun AppViewModel.loginLog(logType: Int, params: HashMap<String, Any?>) {
    HttpRequestManger.getInstance()
        .sendLogInfo(logType.toString(), 0, params)
}
