/*
 * Puts the share medium and page into a map and passes it to sendLogInfo as a "share" log with
 * type 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

suspend fun sendShareLog(shareMedia: String,sharePage:String) {
    val map = HashMap<String, Any?>()
    map["shareMedia"] = shareMedia
    map["sharePage"] = sharePage
    HttpRequestManger.instance.sendLogInfo("share", 0, map)
}
