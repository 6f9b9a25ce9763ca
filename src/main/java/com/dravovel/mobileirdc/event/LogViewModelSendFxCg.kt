/*
 * Sends a simple log named "fx-cg" with the given id through HttpRequestManger.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendFxCg(id: Int) {
    val httpRequestManger = HttpRequestManger.getInstance()
    httpRequestManger.sendSimpleLog("fx-cg", id)
}
