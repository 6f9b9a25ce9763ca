/*
 * Fetches pages of the "svip" game list on the IO dispatcher and publishes each page through the
 * read-only games LiveData. Both methods share the mutable page counter: getPurchasedGames
 * advances or resets it before requesting, and searchGame sets it to 0 and queries with the given
 * text. Each post replaces the previous list instead of appending to it.
 */
package com.dravovel.mobileirdc.data.videmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserGameAccountViewModel :BaseViewModel(){
    private val _games = MutableLiveData<List<SpareadGame>>()
    val games: LiveData<List<SpareadGame>> = _games

    var page = 0

    val pageSize = 10
    fun getPurchasedGames(loadMore : Boolean = false,reset:Boolean = false,searchText :String = ""){
        viewModelScope.launch(Dispatchers.IO){
             run {
                if (loadMore) {
                    page++
                } else if (reset) {
                    page = 0
                }
                // On failure nothing is posted, so observers keep the last list; a null data or
                // games field posts an empty list.
                return@run kotlin.runCatching {
                    HttpRequestManger.getInstance().getSpareadGameList(0, 0,pageSize,page, searchText, "svip").data?.games ?: arrayListOf()
                }
            }.onSuccess {
                 _games.postValue(it)
            }
        }
    }

    fun searchGame(text: String) {
        if (text.isEmpty()) {
            page = 0
            // An empty search falls back to the unfiltered first page; since loadMore and reset
            // are both false, page stays at the 0 just set.
            getPurchasedGames(loadMore = false)
            return
        }else {
            page = 0
            viewModelScope.launch(Dispatchers.IO) {
                run {
                    kotlin.runCatching {
                        HttpRequestManger.getInstance().getSpareadGameList(0, 0, pageSize, page, text, "svip").data?.games
                                ?: arrayListOf()
                    }
                }.onSuccess {
                    _games.postValue(it)
                }
            }
        }
    }
}
