/*
 * Reports a bottom-bar click as a simple bottom_click log event, with the click type as its value.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendMainBottomClickLog(click_type: Int) {
   HttpRequestManger.getInstance().sendSimpleLog("bottom_click",click_type)
}
