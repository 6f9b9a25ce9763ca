/*
 * Loads game categories, and pages of games for one category, from the server and publishes each
 * result once through single-delivery events. loadGameTypeList fetches the categories and, when
 * there are any, starts loading games for the first one before publishing the categories.
 * loadGameListForType, getPage and setPage all share the same page counter.
 */
package com.dravovel.mobileirdc.ui.activity.game.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.UserHelper
import com.dravovel.mobileirdc.data.model.bean.GameTypeData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

import kotlinx.coroutines.launch

class GameLibraryViewModel : BaseViewModel() {
    private var page: Int = 0
    private val pageSize = 24
    private val gameTypeEvent = SingleLiveEvent<List<GameTypeData>>()
    private val gameListEvent = SingleLiveEvent<List<SpareadGame>>()

    fun getPageSize():Int{
        return pageSize
    }

    fun loadGameListForType(gameTypeId: Int, pageSize: Int = this.pageSize, isRefresh: Boolean = false) {
        viewModelScope.launch {
            // When isRefresh is true the stored page advances, and when it is false the page
            // resets to 0. For example, from page 2 a true call requests page 3 and a false call
            // requests page 0.
            page = if (isRefresh) {
                ++page
            } else{
                0
            }
            // A thrown error and null response data both produce an empty list. Observers
            // therefore always receive a list and cannot tell a failure from a category with no
            // games.
            val games = runCatching {
                val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
                val sign = UserHelper.getSign(userInfo)
                HttpRequestManger.getInstance().getGameListForType(gameTypeId, 0, pageSize, page, "", sign).data?.games
                    ?: ArrayList()
            }.getOrElse { arrayListOf() }
            gameListEvent.value = games
        }
    }

    fun getGameList(): LiveData<List<SpareadGame>> {
        return gameListEvent
    }

    fun getGameTypeList(): LiveData<List<GameTypeData>> {
        return gameTypeEvent
    }

    fun loadGameTypeList() {
        viewModelScope.launch {
            val gameTypes = runCatching {
                HttpRequestManger.getInstance().getGameTypes().data ?: arrayListOf()
            }.getOrElse { arrayListOf() }

            if (gameTypes.isNotEmpty()) {
                // This starts a separate coroutine with default arguments, so the page is reset to
                // 0 for the first category.
                loadGameListForType(gameTypes.first().id)
            }
            gameTypeEvent.value = gameTypes
        }
    }

    fun getPage(): Int {
        return this.page
    }

    fun setPage(cPage: Int) {
        this.page = cPage
    }
}
