/*
 * Reads stored beginner guide entries from the local database, fetches each game's detail from the
 * server, and returns those details in stored order.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineScope

//获取新手引导游戏
 suspend fun CoroutineScope.getBeginnerGuideGameData(): List<SpareadGame> {
    val gameInfoList = arrayListOf<SpareadGame>()
    // A null or empty stored list returns the empty list without sending any request.
    AppDatabase.instance.beginnerGuideGameDao().getAll()?.let { beginnerGuideGames ->
        if (beginnerGuideGames.isEmpty()){
            return gameInfoList
        }
        // All requests are created before the first await, so they may overlap.
        val gameDetailAll = beginnerGuideGames.map {
            HttpRequestManger.getInstance().getGameDetailByGameIdAsync(it.gameId,this@getBeginnerGuideGameData)
        }.map {
            it.await().data
        }
        // games without detail data are skipped
        return gameDetailAll.mapNotNullTo(gameInfoList){
            it
        }
    }
    return gameInfoList
}
