/*
 * Reads and writes assistant account rows through the app database's DAO and reports each result
 * through single-fire live events. Each method starts a coroutine in rxLifeScope, runs its query
 * or insert, then posts a value. The values are the first matching account for a game, a flag that
 * gameList was refilled, a one-entry game selection list, or the game id and entry source of a
 * saved account. Since gameList is refilled before its flag is posted, observers can read it once
 * the flag arrives.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.assistant.bean.ConfigurableGamesBean
import com.dravovel.mobileirdc.ui.activity.assistant.bean.LoginModeBean
import com.dravovel.mobileirdc.ui.activity.assistant.bean.SourceBean

class AssistantViewModel : BaseViewModel() {
    //最近一次登录
    val getLatelyAssistantAccountDataLiveData = SingleLiveEvent<AssistantAccountData>()
    /**
     * Holds the rows from the last getGameList call and stays null until that call has run.
     */
    private var allAssistantAccount: List<AssistantAccountData>? = null

    fun getAssistantAccountById(gameId: String) {
        rxLifeScope.launch {
            // Every stored account is loaded and the first row the DAO returns for gameId
            // is taken.
            val accountData = AppDatabase.getInstance().assistantAccountDao().getAllAssistantAccount()
                .filter { it.gameId?.toString() == gameId }
            // When no account matches gameId, nothing is posted, so observers receive no event.
            if(accountData.isNotEmpty()){
                getLatelyAssistantAccountDataLiveData.postValue(accountData[0])
            }
        }
    }

    val gameListLiveData = SingleLiveEvent<Boolean>()

    fun getGameList(gameId: String) {
        rxLifeScope.launch {
            allAssistantAccount = AppDatabase.getInstance().assistantAccountDao().getAllAssistantAccount()
            // Clearing before adding leaves exactly the current rows, so repeated calls do not
            // stack duplicates.
            gameList.clear()
            gameList.addAll(allAssistantAccount!!)
            gameListLiveData.postValue(true)
        }
    }

    var gameList: ObservableArrayList<AssistantAccountData> = ObservableArrayList()

     fun getGameSelectList(count: Int, page: Int){
        rxLifeScope.launch {
            val arrayListOf = arrayListOf<ConfigurableGamesBean.DataDTO.GamesDTO>()
            val configurableGamesBean = ConfigurableGamesBean.DataDTO.GamesDTO()
             configurableGamesBean.id = 1
             configurableGamesBean.name = "Steam"
             configurableGamesBean.logo = "https://wx4.sinaimg.cn/orj360/0080aDgJgy1h0hmcx1iw2j305k05kq3j.jpg"

             arrayListOf.add(configurableGamesBean)
            // The list is assigned with value rather than postValue.
            gameSelectListLiveEvent.value = arrayListOf
        }

    }

    var loginModes: ObservableArrayList<LoginModeBean> = ObservableArrayList()


    // 游戏列表
    var gameSelectListLiveEvent = SingleLiveEvent<List<ConfigurableGamesBean.DataDTO.GamesDTO>>()

    val saveAssistantAccountLiveData = SingleLiveEvent<SourceBean>()

    fun saveNewAssistantAccount(entrySource: Int?, assistantAccountData: AssistantAccountData) {
        rxLifeScope.launch {
            AppDatabase.getInstance().assistantAccountDao().insertAssistantAccount(assistantAccountData)

            // The row is already stored when this runs, so if gameId or entrySource is null the !!
            // throws and no event is posted.
            saveAssistantAccountLiveData.postValue(
                SourceBean(
                    assistantAccountData.gameId!!,
                    entrySource!!
                )
            )
            return@launch
        }
    }
}
