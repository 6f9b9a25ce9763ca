/*
 * Sends a simple log event named card_package_page with the caller's VIP flag through the shared
 * HttpRequestManger instance.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendCardPackagePageLog(isVip: Int) {
    val httpRequestManger = HttpRequestManger.getInstance()
    httpRequestManger.sendSimpleLog("card_package_page", isVip)
}
