/*
 * Enriches a pay-page log map with the stored current connection config before passing it to the
 * view model's sendLog; the extra keys are added only when position_id reads "3".
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.app.base.AppDatabase

/**
 *
 * 支付日志
 */
suspend fun LogViewModel.sendPayWebLog(
    requestMap: HashMap<String, Any?>,
    pageCode: String,
    eventCode: Int
) {
    // toString lets both the number 3 and the string "3" match, while a missing key gives null and
    // skips the block.
    if (requestMap["position_id"]?.toString() == "3") {
        val currentMode = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        if (currentMode != null) {
            val currentModeJson = GsonUtils.toJson(currentMode)
            requestMap["currentConnectConfig"] = currentModeJson
        } else {
            requestMap["currentConnectConfig"] = "null"
        }

        val isCloudGame = currentMode?.isCloudGame ?: false
        requestMap["isCloudGame"] = isCloudGame
        if (isCloudGame) {
            requestMap["game_id"] = currentMode?.cloudGameId ?: 0
        }
    }
    sendLog(pageCode, eventCode, requestMap)
}
