/*
 * Sends a parameterless user_info_page_advertising_space log with type 0 through sendSimpleLog.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 用户信息页广告位日志
 */
suspend fun sendUserInfoPageAdvertisingSpaceLog() {
    HttpRequestManger.getInstance().sendSimpleLog("user_info_page_advertising_space", 0)
}
