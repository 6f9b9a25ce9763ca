/*
 * Checks the user's auth state with the server and logs the serialized response as "token_error"
 * when the result code is -1.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun checkTokenStateTask() {

    val result = HttpRequestManger.getInstance().submitUserAuth()

    if (result.code == -1) {
        val map = HashMap<String, Any>().apply {
            put("tokenState", GsonUtils.toJson(result))
        }
        // Any other code returns without logging.
        HttpRequestManger.getInstance().sendLogInfo("token_error", 0, map)
    }

}
