/*
 * Sends a timing_off log event with the given type and an empty parameter map.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * @desc 日志埋点
 */
private suspend fun sendTimingOffLog(type: Int) {
    val paramMap = HashMap<String, Any>()
    HttpRequestManger.getInstance().sendLogInfo("timing_off", type, paramMap)
}
