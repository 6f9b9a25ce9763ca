/*
 * Builds and sends a "fast_game_play" log for a game, with statusType as the event value. Optional
 * page and module context is added only when present. The login mode and the user record, both
 * read from the local database, then enrich the parameters.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendFastGamePlayLog(
    game: SpareadGame,
    pageTitle: String,
    magicIndicatorName: String,
    moduleName: String,
    moduleId: Int,
    statusType: Int
) {
    val params = HashMap<String, Any>()
    params["game_name"] = game.name
    if (pageTitle.isNotEmpty()) {
        params["page_title"] = pageTitle
    }
    if (magicIndicatorName.isNotEmpty()) {
        params["magicIndicatorName"] = magicIndicatorName
    }
    if (moduleName.isNotEmpty()) {
        params["moduleName"] = moduleName
    }
    // A module id of -1 means absent, so it is left out.
    if (moduleId != -1) {
        params["moduleId"] = moduleId
    }

    val gameLoginMode =
        AppDatabase.getInstance().gameLoginModeDao().getGameLoginModeDataByGameId(game.id.toString())
    if (gameLoginMode != null) {
        // A null login mode type is sent as an empty string instead of being dropped.
        params["loginModeType"] = gameLoginMode.loginModeType ?: ""
    }
    params["irdc_type"] = 1
    params["gamePlatformType"] = game.gamePlatformType
    params["gameId"] = game.id
    params["gameName"] = game.name
    val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfoData()
    params["userType"] = userInfo.userType
    // Free time takes precedence over VIP time. For example, freeTime 5 with vipTime 10 yields
    // userIdentity 3. Identity 1 is used only when neither value is above zero.
    if (userInfo.freeTime > 0) {
        params["userIdentity"] = 3
    } else if (userInfo.vipTime > 0) {
        //vip
        params["userIdentity"] = 2
    } else {
        //普通
        params["userIdentity"] = 1
    }
    HttpRequestManger.getInstance().sendLogInfo("fast_game_play", statusType, params)
}
