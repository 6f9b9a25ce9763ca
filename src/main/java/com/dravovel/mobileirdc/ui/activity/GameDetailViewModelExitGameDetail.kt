package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Reports that the game detail page was closed.
 */
suspend fun exitGameDetail(gameid: Int?) {
    val params: HashMap<String, Any> = HashMap()
    // With a null game id, the close event goes out with empty params.
    if (gameid != null)
        params["game_id"] = gameid
    HttpRequestManger.getInstance().sendLogInfo("close_game_detail", 0, params)
}
