/*
 * View model for the beginner guide. It loads beginner game categories, tracks whether any game is
 * picked, fetches cloud games for the chosen categories and saves the final picks. Results go out
 * through LiveData, where each SingleLiveEvent carries a one-shot signal. The screen's flow calls
 * getBeginnerGame first, then getGameListByIndex1, then saveSelectGameList.
 */
package com.dravovel.mobileirdc.ui.activity.beginnersguide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.BeginnerGame
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

class BeginnerGuideViewModel(private val beginnerGuideRepository: BeginnerGuideRepository) : ViewModel() {

    companion object {
        const val INDEX_FIGHTING_SPORT_GAME = 0
        const val INDEX_ONLINE_GAME = 1
        const val INDEX_RPG_GAME = 2
        const val INDEX_SLG_GAME = 3
    }

    private var fightingSportGameArray: ArrayList<Int> = arrayListOf(189, 303, 538, 298, 23, 505, 234, 501)
    private var onlineGameArray: ArrayList<Int> = arrayListOf(454, 265, 188, 35, 375, 309, 238, 241)
    private var rpgGameArray: ArrayList<Int> = arrayListOf(299, 431, 541, 467, 381, 26, 472, 526)
    private var slgGameArray: ArrayList<Int> = arrayListOf(249, 91, 100, 185, 133, 119, 332, 145)


    // 获取云游戏列表
    private val _cloudGameList = SingleLiveEvent<List<SpareadGame>>()
    val cloudGameList: LiveData<List<SpareadGame>> = _cloudGameList

    // 获取新手引导游戏选择状态
    private val _selectGameSize = SingleLiveEvent<Boolean>(false)
    val selectGameSize: LiveData<Boolean> = _selectGameSize

    // 保存新手引导游戏结果
    private val _saveBeginnerGuideGameResult = SingleLiveEvent<Boolean>(false)
    val saveBeginnerGuideGameResult: LiveData<Boolean> = _saveBeginnerGuideGameResult

    private val _beginnerGame = MutableLiveData<List<BeginnerGame>>()
    val beginnerGame: LiveData<List<BeginnerGame>>
        get() = _beginnerGame


    fun getBeginnerGame() {
        rxLifeScope.launch({
            val beginnerGameList = beginnerGuideRepository.getBeginnerGame()
            // Caps the list at four categories: six results keep indices 0 to 3, while three
            // results pass through unchanged.
            if (beginnerGameList.size > 4) {
                _beginnerGame.value = beginnerGameList.subList(0, 4)
            } else {
                _beginnerGame.value = beginnerGameList
            }

        }, {
            it.printStackTrace()
            // A load failure emits the same true signal that a finished save sends.
            _saveBeginnerGuideGameResult.value = true
        })
    }

    fun getGameListByIndex1(selectGameTypeList: List<BeginnerGame>) {
        rxLifeScope.launch {
            beginnerGuideRepository.sendSelectGameTypeLog(selectGameTypeList.map { it.typeId })
            // Flattens the child ids of every chosen type in order. Two types with ids 1,2 and 3
            // give 1,2,3.
            val configIndexList = arrayListOf<Int>()
            for (gameType in selectGameTypeList) {
                for (number in gameType.chileGameId) {
                    configIndexList.add(number.toInt())
                }
            }

            // Receives this coroutine scope so the repository can run its work inside it.
            val gameList = beginnerGuideRepository.getGameListInfo(configIndexList, this)
            _cloudGameList.value = gameList

        }
    }


    fun monitorSelectGameSelectState(selectGamePosition: ArrayList<Int>) {
        val selectGameArraySize = selectGamePosition.size
        val flag = (selectGameArraySize != 0)
        // Emits only on a change, so observers hear the empty/non-empty transitions rather than
        // every selection tap.
        if (_selectGameSize.value != flag) {
            _selectGameSize.value = flag
        }
    }

    // 设置当前游戏为新手引导游戏/
    fun saveSelectGameList(selectGameList: List<SpareadGame>) {
        rxLifeScope.launch {
            val saveSelectGameList = beginnerGuideRepository.saveSelectGameList(selectGameList)
            // Logs the ids of the list the repository returns, not the caller's input.
            beginnerGuideRepository.sendSelectGameIdLog(saveSelectGameList.map { it.gameId })
            // Set only after both the save and the log call return.
            _saveBeginnerGuideGameResult.value = true

        }
    }


}
