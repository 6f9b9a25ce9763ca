/*
 * Asks the server whether the customer id exists on the whitelist and publishes the answer as a
 * boolean.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import org.json.JSONObject

suspend fun getCheckUserExistsWhiteTask(customerId: String, model: AppViewModel) {
    val responseBody = HttpRequestManger.getInstance().checkUserExistsWhite(customerId)

    val data = responseBody.data
    // Empty data publishes false; otherwise the data must be JSON with a boolean "exists" key, or
    // JSONObject throws.
    if (data.isNotEmpty()) {
        val json = JSONObject(data)
        model.checkUserExistsWhiteLiveData.value = json.getBoolean("exists")
    } else {
        model.checkUserExistsWhiteLiveData.value = false
    }
}
