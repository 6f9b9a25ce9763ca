/*
 * Wraps the HttpRequestManger singleton for the beginner guide. The game list and the log upload
 * are suspend calls. Game details are started in the caller's scope and come back as a Deferred
 * for the caller to await.
 */
package com.dravovel.mobileirdc.ui.activity.beginnersguide

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.BeginnerGame
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** The beginner guide's server side: the game types it offers, a game's details, and its logs. */
class BeginnerGuideRemoteDataSource {

    suspend fun getBeginnerGame(): List<BeginnerGame> = HttpRequestManger.getInstance().getBeginnerGameList()

    fun getGameInfo(gameId: Int, scope: CoroutineScope): Deferred<BaseResultV2<SpareadGame>> =
        HttpRequestManger.getInstance().getGameDetailByGameIdAsync(gameId, scope)

    suspend fun sendLog(act: String, code: Int, contentMap: HashMap<String, Any>) {
        HttpRequestManger.getInstance().sendLogInfo(act, code, contentMap)
    }
}
