/*
 * Loads the game type list over the network into LiveData for observers, and logs an event when a
 * game detail is opened from the game library; both requests run in rxLifeScope coroutines.
 */
package com.dravovel.mobileirdc.ui.activity.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.GameTypeData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class GameTypeViewModel : BaseViewModel() {
    //游戏类型列表数据
    var getGameTypeListData = MutableLiveData<List<GameTypeData>>()

    fun getGameTypeListData() {
        rxLifeScope.launch {
            // Setting value rather than posting it requires this line to run on the main thread.
            getGameTypeListData.value = HttpRequestManger.getInstance().getGameTypes().data
        }
    }

    fun toGameDetailByGameLibrary(gameId: Int) {
        rxLifeScope.launch {
            val params = hashMapOf<String, Any>()
            params["game_id"] = gameId
            // The result of the log request is ignored.
            HttpRequestManger.getInstance()
                .sendLogInfo("game_library_to_game_detail", 0, params)
        }
    }

}
