/*
 * Sends a simple log entry under the notify_message name, carrying the given message id.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendNotifyMessageLog(messageId: Int) {
    HttpRequestManger.getInstance()
        .sendSimpleLog("notify_message", messageId)
}
