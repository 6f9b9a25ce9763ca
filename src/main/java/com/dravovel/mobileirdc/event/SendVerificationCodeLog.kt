/*
 * Sends a verification_page log with the caller's type; an empty info string leaves the parameter
 * map empty.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 验证码界面操作日志
 */
suspend fun sendVerificationCodeLog(info: String, type: Int) {
    val params = HashMap<String, Any>()
    if (info.isNotEmpty()) {
        params["info"] = info
    }
    HttpRequestManger.getInstance().sendLogInfo("verification_page", type, map = params)
}
