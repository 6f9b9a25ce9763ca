/*
 * Sends a sign-in advert log, adding advertCode only when non-zero and message only when non-null
 * and non-empty; if both are skipped, an empty map is still sent.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendSignRewardLog(advertCode: Int, message: String?, type: Int) {
    val param = HashMap<String, Any>()
    if (advertCode != 0) {
        param["advertCode"] =
            advertCode
    }
    if (!message.isNullOrEmpty()) {
        param["message"] = message
    }
    HttpRequestManger.getInstance().sendLogInfo("sing_advert", type, param)
}
