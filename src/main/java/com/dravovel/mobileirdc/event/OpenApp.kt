/*
 * Logs an app open as event "100", with the caller's source, login state and fixed id fields.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun openApp(source: Int) {
    val map: HashMap<String, Any?> = hashMapOf()
    // Counts as logged in only when the stored token is non-empty.
    map["isLogin"] = Config.getToken().length > 0
    map["source"] = source
    map["mod_id"] = 100004
    map["tier_id"] = 1
    map["set_id"] = 1
    HttpRequestManger.instance.sendLogInfo(
        "100",
        0,
        map
    )
}
