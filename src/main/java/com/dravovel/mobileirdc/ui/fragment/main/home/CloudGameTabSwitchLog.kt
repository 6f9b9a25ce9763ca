/*
 * Builds a tab-switch log payload and sends it as a "cloud_game_tab_switch" event through the
 * shared request manager.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

suspend fun sendCloudGameTabSwitchLog(
    isDefault: Boolean,
    position: Int,
    id: Int,
    tabName: String
) {
    val logInfo = HashMap<String, Any>()
    // The key is present only when true; a false value omits it rather than sending false.
    if (isDefault) {
        logInfo["isDefault"] = true
    }
    logInfo["position"] = position
    logInfo["id"] = id
    logInfo["tab_name"] = tabName
    HttpRequestManger.getInstance()
        .sendLogInfo("cloud_game_tab_switch", 1, logInfo)
}
