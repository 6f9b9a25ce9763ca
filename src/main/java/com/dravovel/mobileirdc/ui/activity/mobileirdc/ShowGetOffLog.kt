/*
 * Sends a get_off log event with the given type, carrying the game platform type and whether the
 * current game is a cloud game.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * @desc 日志埋点
 */
private suspend fun showGetOffLog(gamePlatformType: Int, currentIsCloudGame: Boolean, type: Int) {
    val paramMap = HashMap<String, Any>()
    paramMap["currentIsCloudGame"] = currentIsCloudGame
    paramMap["gamePlatformType"] = gamePlatformType
    HttpRequestManger.getInstance().sendLogInfo("get_off", type, paramMap)
}
