/*
 * Sends the same cloud_game_home_to_game_detail event as the booking variant, but takes the game
 * id from a SpareadGame instead.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendCloudGameHomeToGameDetailGameLog(game: SpareadGame) {
    val map: HashMap<String, Any> = HashMap()
    map["spareadModuleId"] = 86
    map["spareadId"] = 7
    map["gameId"] = game.id
    val httpRequestManger = HttpRequestManger.getInstance()
    // The second argument is 1 here and in the booking variant, but 0 in the record variant of
    // this event.
    httpRequestManger.sendLogInfo("cloud_game_home_to_game_detail", 1, map)
}
