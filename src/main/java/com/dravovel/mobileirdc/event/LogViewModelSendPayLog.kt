/*
 * Sends a simple pay log event carrying the given integer value.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendPayLog(value: Int) {
    HttpRequestManger.getInstance().sendSimpleLog("pay", value)
}
