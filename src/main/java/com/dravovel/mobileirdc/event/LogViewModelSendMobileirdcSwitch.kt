/*
 * Logs a switch between games or cloud PC servers as "mobileirdc_switch", using payCode as the log
 * code. Each old or new game and server is optional, and a null one leaves its id and name keys
 * out of the map.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

import java.util.HashMap

suspend fun sendMobileirdcSwitch(
    oldGame: SpareadGame?, newGame: SpareadGame?,
    oldServer: ServerListBean?, newServer: ServerListBean?, switchInterfaceType: Int,
    gameId: Int, payCode: Int
) {
    val paramsMap = HashMap<String, Any?>()
    oldGame?.apply {
        paramsMap["oldGameId"] = id
        paramsMap["oldGameName"] = name
    }
    newGame?.apply {
        paramsMap["newGameId"] = id
        paramsMap["newGameName"] = name
    }
    oldServer?.apply {
        paramsMap["oldCloudpcServerName"] = name
        paramsMap["oldCloudpcServerId"] = id
    }
    newServer?.apply {
        paramsMap["newCloudpcServerName"] = name
        paramsMap["newCloudpcServerId"] = id
    }
    // A switchInterfaceType of 0 adds neither pageCount nor gameId. Any other value, e.g. 2, sends
    // pageCount=2 plus the given gameId.
    if (switchInterfaceType != 0) {
        paramsMap["pageCount"] = switchInterfaceType
    }
    if (switchInterfaceType != 0) {
        paramsMap["gameId"] = gameId
    }
    HttpRequestManger.getInstance().sendLogInfo("mobileirdc_switch", paramsMap = paramsMap,
        code = payCode)
}
