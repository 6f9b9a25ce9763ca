/*
 * Replaces the stored beginner-guide game list with the chosen games' ids, working on the IO
 * dispatcher. Exactly four chosen ids are stored as given. Any other count keeps the chosen ids
 * first, appends the unchosen defaults, and cuts the list to four. The saved rows are returned.
 */
package com.dravovel.mobileirdc.ui.activity.beginnersguide

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.BeginnerGuideGameData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BeginnerGuideLocalDataSource(private val appDatabase: AppDatabase) {
    //默认引导APP
    private val defaultBeginnerGuideGame = mutableListOf(299, 189, 303, 505)
    suspend fun saveBeginnerGuideGame(selectGameList: List<SpareadGame>): List<BeginnerGuideGameData> {
        return withContext(Dispatchers.IO) {
            val beginnerGuideGameDao = appDatabase.beginnerGuideGameDao()
            val finalBeginnerGuideGameId = selectGameList.map { it.id }.toMutableList()
            // Example: chosen [189, 7] leaves defaults [299, 303, 505], which gives [189, 7, 299,
            // 303, 505].
            if (finalBeginnerGuideGameId.size != 4) {
                //选中的保持在前 后面的依次加补位
                val remainingDefaultGame = defaultBeginnerGuideGame.toMutableList()
                for (i in finalBeginnerGuideGameId) {
                    // Defaults already chosen are dropped so no id is stored twice. The removal
                    // changes only a per-call copy, so every call pads from all defaults.
                    if (remainingDefaultGame.contains(i)) remainingDefaultGame.remove(i) else continue
                }
                finalBeginnerGuideGameId.addAll(remainingDefaultGame)
                // Old rows are removed before the new set is inserted.
                beginnerGuideGameDao.delete()
                val result = mutableListOf<BeginnerGuideGameData>()
                // Only the first four are kept, so with more than four chosen, the extra ids are
                // dropped.
                for (gameData in finalBeginnerGuideGameId.subList(0, 4)) {
                    result.add(BeginnerGuideGameData(gameId = gameData))
                }
                beginnerGuideGameDao.insert(result)
                result
            } else {
                beginnerGuideGameDao.delete()
                val result = mutableListOf<BeginnerGuideGameData>()
                finalBeginnerGuideGameId.forEach{
                    result.add(BeginnerGuideGameData(gameId = it))
                }
                //全部用新的覆盖掉
                beginnerGuideGameDao.insert(result)
                result
            }
        }
    }
}
