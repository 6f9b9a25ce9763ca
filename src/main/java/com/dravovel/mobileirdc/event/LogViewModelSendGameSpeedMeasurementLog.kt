/*
 * Sends a map the caller has built as a "game_speed_measurement_log" entry, passing gameId as the
 * second argument, where the other senders pass a type.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

import java.util.HashMap

suspend fun sendGameSpeedMeasurementLog(gameId: Int, map: HashMap<String, Any>) {
    val httpRequestManger = HttpRequestManger.getInstance()
    httpRequestManger.sendLogInfo("game_speed_measurement_log", gameId, map)
}
