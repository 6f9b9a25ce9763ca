/*
 * Runs paged searches for games of one fixed kind and delivers each fetched page as a one-shot
 * LiveData event. The page counter is shared state: a fresh search resets it to 0 and each
 * load-more raises it by one before the request. For example, one search followed by two
 * load-mores fetches pages 0, 1 and 2.
 */
package com.dravovel.mobileirdc.ui.activity.game.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class GameSearchViewModel : BaseViewModel() {

    private val gameListEvent = SingleLiveEvent<List<SpareadGame>>()
    /**
     * Observers get a read-only view, and only this class emits values.
     */
    val gameList: LiveData<List<SpareadGame>> get() = gameListEvent

    var page = 0
    val pageSize = 10

    fun gameSearch(search: String, loadMore: Boolean = false) {
        viewModelScope.launch {
            if (loadMore) {
                page++
            } else {
                page = 0
            }
            runCatching {
                val result = HttpRequestManger.getInstance()
                    .getGameListForType(0, 0, pageSize, page, search, "svip")
                // A response with no data or no games becomes an empty page.
                result.data?.games ?: mutableListOf()
            }.onSuccess {
                gameListEvent.value = it
            }.onFailure {
                // Any exception also emits an empty list, so observers see the same result for a
                // failure as for no matches.
                gameListEvent.value = mutableListOf()
            }
        }
    }
}
