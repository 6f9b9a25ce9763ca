package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

/**
 * Sends game_id and game_name as parameters of a "new_booking_recommend_game" log entry.
 */
suspend fun AppViewModel.postNewBookingRecommendGame(gameId: Int, gameName: String) {
    val param = HashMap<String, Any>()
    param["game_id"] = gameId
    param["game_name"] = gameName
    HttpRequestManger.getInstance()
        .sendLogInfo("new_booking_recommend_game", 1, param)
}
