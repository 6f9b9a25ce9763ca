/*
 * Sends a simple log named "home_tab_switch" with the given id.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendHomeTabSwitchLog(id: Int) {
    val httpRequestManger = HttpRequestManger.getInstance()
    httpRequestManger.sendSimpleLog("home_tab_switch", id)
}
