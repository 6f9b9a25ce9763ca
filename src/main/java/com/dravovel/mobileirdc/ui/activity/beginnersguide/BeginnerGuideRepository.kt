/*
 * Fronts the beginner guide's remote and local data sources as one shared instance. It lists
 * beginner games, fetches details for chosen game ids in parallel, stores the selection locally
 * and sends the selection logs, each through a suspend call to one of the two sources.
 */
package com.dravovel.mobileirdc.ui.activity.beginnersguide

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.BeginnerGame
import com.dravovel.mobileirdc.data.model.bean.db.BeginnerGuideGameData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class BeginnerGuideRepository(private val beginnerGuideRemoteDataSource: BeginnerGuideRemoteDataSource, private val beginnerGuideLocalDataSource: BeginnerGuideLocalDataSource) {
    companion object {
        /**
         * Volatile so that a thread reading instance outside the lock sees an object another
         * thread has already published.
         */
        @Volatile
        private var instance: BeginnerGuideRepository? = null

        /**
         * Double-checked locking: only the first call builds the repository, so sources passed to
         * later calls are ignored.
         */
        fun getInstance(localDataSource: BeginnerGuideRemoteDataSource, remoteDataSource: BeginnerGuideLocalDataSource)=
            instance ?: synchronized(this){
                instance ?: BeginnerGuideRepository(localDataSource,remoteDataSource).apply { instance =this }
            }
    }

    suspend fun getBeginnerGame() : List<BeginnerGame>{
        return beginnerGuideRemoteDataSource.getBeginnerGame()
    }

    /**
     * 获取选中游戏信息
     */
    suspend fun getGameListInfo(argGameArray : List<Int>, scope : CoroutineScope) : List<SpareadGame>?{
        // All requests are started before any is awaited, so they run at the same time rather than
        // one after another.
        val deferredGameInfoList = ArrayList<Deferred<BaseResultV2<SpareadGame>>>()
        for(argGameId : Int in argGameArray){
            deferredGameInfoList.add(beginnerGuideRemoteDataSource.getGameInfo(argGameId,scope))
        }
        val gameInfoList = ArrayList<SpareadGame>()
        // Awaiting in list order keeps results in the order of argGameArray. A reply with null
        // data is dropped, so ids [3, 8] with 8 missing give only game 3, and an empty input gives
        // an empty list.
        for(deferredGameInfo in deferredGameInfoList){
            deferredGameInfo.await().data?.let {
                gameInfoList.add(it)
            }
        }
        return gameInfoList
    }

    /**
     * 存储新手选择的游戏信息
     */
    suspend fun saveSelectGameList(selectGameList: List<SpareadGame>) : List<BeginnerGuideGameData>{
        return beginnerGuideLocalDataSource.saveBeginnerGuideGame(selectGameList)
    }

    /**
     * 记录新手引导选择游戏id日志
     */
    suspend fun sendSelectGameIdLog(selectGameIdList: List<Int>) {
        val contentMap = HashMap<String, Any>()
        contentMap["gameIdList"] = selectGameIdList
        beginnerGuideRemoteDataSource.sendLog("beginner_guide_select_game", 0, contentMap)
    }

    /**
     * 记录新手引导选择游戏类型日志
     */
    suspend fun sendSelectGameTypeLog(gameTypeList: List<String>) {
        val contentMap = HashMap<String, Any>()
        contentMap["gameTypeIdList"] = gameTypeList
        beginnerGuideRemoteDataSource.sendLog("beginner_guide_select_game_type", 0, contentMap)
    }
}
