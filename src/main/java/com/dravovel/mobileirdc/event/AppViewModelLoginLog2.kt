/*
 * Sends a log entry through HttpRequestManger, with the numeric type converted to text.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

internal suspend fun sendLoginLog(type: Int, hashMap: HashMap<String, Any>) {
    HttpRequestManger.getInstance().sendLogInfo(type.toString(), 0, hashMap)
}
