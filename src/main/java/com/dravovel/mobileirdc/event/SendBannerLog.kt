/*
 * Sends a "banner" log carrying the given type through the simple-log call.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendBannerLog(type: Int) {
    HttpRequestManger.instance.sendSimpleLog("banner", type)
}
