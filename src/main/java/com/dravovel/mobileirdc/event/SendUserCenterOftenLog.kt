/*
 * Sends a usercenter_often_click log with type 1, holding the clicked game's id and name as
 * parameters.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 发送用户中心常用游戏点击日志
 */
suspend fun sendUserCenterOftenLog(gameId: Int, gameName: String) {
    val params = HashMap<String, Any>()
    params["gameId"] = gameId
    params["gameName"] = gameName
    HttpRequestManger.getInstance()
        .sendLogInfo("usercenter_often_click", 1, map = params)
}
