package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Sends a simple log of kind "auto_login" for the given cloud game id.
 */
suspend fun AppViewModel.postAutoLoginLog(cloudGameId: Int) {
    HttpRequestManger.getInstance().sendSimpleLog("auto_login", cloudGameId)
}
