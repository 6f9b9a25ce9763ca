/*
 * Puts gameId, serverId and result into a new map and sends it as a log under the name and type
 * the caller gives.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

import java.util.HashMap

suspend fun sendGameLoadingLog(gameId: Int, serverId: Int, result: Boolean, name: String, type: Int) {
    val map = HashMap<String, Any>()
    map["gameId"] = gameId
    map["serverId"] = serverId
    map["result"] = result
    val httpRequestManger = HttpRequestManger.getInstance()
    httpRequestManger.sendLogInfo(name, type, map)
}
