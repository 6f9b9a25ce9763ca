/*
 * Sends a simple log with whatever name and id the caller passes.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendLog(name: String, id: Int) {
    val httpRequestManger = HttpRequestManger.getInstance()
    httpRequestManger.sendSimpleLog(name, id)
}
