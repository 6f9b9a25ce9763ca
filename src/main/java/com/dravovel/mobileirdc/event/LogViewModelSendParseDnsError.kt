/*
 * Logs a DNS resolution failure for a url and passes code straight through; isCloudPc is sent only
 * when non-null.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendParseDnsError(url: String, isCloudPc: Boolean?, code: Int) {

    val map: HashMap<String, Any> = hashMapOf()
    map["url"] = url
    isCloudPc?.let {
        map["isCloudPc"] = it
    }
    HttpRequestManger.getInstance().sendLogInfo("parse_dns_error",
        code,
        map)

}
