/*
 * Sends a notify_message log through sendLogInfo, pairing the message id with the caller's extra
 * parameters map.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendNotifyMessageLogWithParams(messageId: Int, params: HashMap<String, Any>) {
    HttpRequestManger.getInstance()
        .sendLogInfo("notify_message", messageId, params)
}
