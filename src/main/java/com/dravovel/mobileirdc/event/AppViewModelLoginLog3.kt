/*
 * Identical to sendLoginLog: sends the map with the type stringified and a fixed 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

internal suspend fun sendLoginLogInfo(type: Int, hashMap: HashMap<String, Any>) {
    HttpRequestManger.getInstance().sendLogInfo(type.toString(), 0, hashMap)
}
