/*
 * Sends the mall-page log through sendSimpleLog with type 0 and no fields.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

 suspend fun sendToMallPageLog() {
    HttpRequestManger.instance.sendSimpleLog("bukayun_mall_page_log", 0)
}
