/*
 * Sends a simple log entry under the new_user_product_key name, carrying the given product id.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendNewUserProductLog(productId: Int) {
    HttpRequestManger.getInstance()
        .sendSimpleLog("new_user_product_key", productId)
}
