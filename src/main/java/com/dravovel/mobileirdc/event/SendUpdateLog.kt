/*
 * Forwards the caller's map under the caller's log name, passing null as the type.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

suspend fun sendUpdateLog(logName: String, map: java.util.HashMap<String, Any?>) {
    HttpRequestManger.instance.sendLogInfo(logName, null, map)
}
