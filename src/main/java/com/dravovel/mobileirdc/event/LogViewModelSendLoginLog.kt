/*
 * Sends a login_page log event for the given page id, attaching the info text only when it is
 * non-empty.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendLoginLog(info: String,pageId: Int) {
    val map  = HashMap<String,Any>()
    if (info.isNotEmpty()){
        map["info"] = info
    }
    HttpRequestManger.getInstance().sendLogInfo("login_page",pageId,map)
}
