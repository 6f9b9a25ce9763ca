/*
 * Loads a filtered, paged game list, submits game preorders and sends search-related log events.
 * Each public method starts its own coroutine with rxLifeScope.launch, so it returns at once and
 * separate calls do not wait on each other. List and booking results reach the screen only through
 * the two LiveData fields; the log methods publish nothing back. Both the list request and the
 * booking request first read the stored user record from the local database.
 */
package com.dravovel.mobileirdc.ui.activity.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class GameListForTypeViewModel : BaseViewModel() {
    /**
     * Set to null when the response has no data, so observers must accept a null list as well as
     * an empty one.
     */
    var gameListForTypeData = MutableLiveData<List<SpareadGame>>()
    /**
     * Holds the whole server reply to the latest booking call, not only a success flag.
     */
    var bookingStatus = MutableLiveData<BaseResult<Any?>>()

    fun getGameListForTypeData(
        platform: Int,
        type: Int,
        tag: Int,
        count: Int,
        page: Int,
        search: String
    ) {
        rxLifeScope.launch {
            val ai = AppDatabase.getInstance().userInfoDao().getUserInfoData()
            // The user kind is derived from the stored user record and sent as the last request
            // argument after the caller's filters.
            val createStatus = ConditionCommon.getUserKind(ai)

            val result = HttpRequestManger.getInstance().getGameListForType(
                platform, type, tag, count, page, search,
                createStatus
            )
            // Each call replaces the list, so a later page overwrites an earlier one rather than
            // adding to it.
            gameListForTypeData.value = result.data?.games
        }
    }

    fun postNewGameBooking(
        gameId: Int,
        gameName: String,
        gamePreorderId: Int,
        contactWay: String = ""
    ) {
        rxLifeScope.launch {
            // This user id may be sent twice: once as the contact and once as the user id
            // argument.
            val userId = AppDatabase.getInstance().userInfoDao().getUserInfo().userId
            // Without a contact, the user id is sent in its place
            bookingStatus.value = HttpRequestManger.getInstance().postNewGameBooking(
                gameId,
                gameName,
                if (contactWay.isEmpty()) userId else contactWay,
                gamePreorderId,
                userId,
                "1"
            )
        }
    }

    /**
     * Logs the game id together with the search text that led to it, under one event name.
     */
    fun searGameSuccessLog(
        gameId: Int,
        searchInput: String
    ) {

        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            map.put("gameId", gameId)
            map.put("searchInput", searchInput)
            HttpRequestManger.getInstance().sendLogInfo("search_game_success", 0, map)
        }

    }

    //上传搜索信息
    fun uploadInput(searchInput: String) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            map.put("searchInput", searchInput)
            HttpRequestManger.getInstance().sendLogInfo("searchInput", 0, map)
        }
    }

    //点击搜索按钮
    fun clickSearchButton(searchInput: String) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            map.put("searchInput", searchInput)
            HttpRequestManger.getInstance().sendLogInfo("click_search_button", 0, map)
        }
    }

    /**
     * Events with no extra data use sendSimpleLog, which takes no map.
     */
    fun sendCloseSearchLog(){
        rxLifeScope.launch {
            HttpRequestManger.getInstance().sendSimpleLog("close_search_page", 0)
        }
    }

    fun multiSearch(){
        rxLifeScope.launch {
            HttpRequestManger.getInstance().sendSimpleLog("multi_search", 0)
        }
    }

    fun sendClickEmptyGameLog(){
        rxLifeScope.launch {
            HttpRequestManger.getInstance().sendSimpleLog("search_page_click_empty_game_button", 0)
        }
    }
}
