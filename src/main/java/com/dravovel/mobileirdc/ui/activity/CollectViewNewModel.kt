/*
 * Holds the data behind the saved games and saved rooms lists, and lets the user remove entries
 * from either one. Each public method starts one network call in rxLifeScope and posts its result
 * to its own LiveData for the screen to observe. Every call also has an error handler that posts a
 * fallback value in place of a result, so observers always get an update.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CollectRoomBean
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class CollectViewNewModel : BaseViewModel() {
    val collectItemSelectLiveData = MutableLiveData<Int>()
    val gameCollectList = MutableLiveData<List<MyCollectBean>>()
    val gameCollectDelete = MutableLiveData<Int>()
    val collectRoomList = MutableLiveData<List<CollectRoomBean>>()

    val gangUPCancelResultLiveData = MutableLiveData<BaseResult<Any>>()


    /**
     * Removes a room from the saved list by calling collectRoom with the room's id. On success it
     * posts the server's full result. On error it posts null, so observers must check for null
     * before reading the result.
     */
    fun cancelCollectRoom(collectRoomBean: CollectRoomBean) {
        rxLifeScope.launch({
            gangUPCancelResultLiveData.value =
                HttpRequestManger.getInstance()
                    .collectRoom(collectRoomBean.roomId.toInt(), true)

        }, { gangUPCancelResultLiveData.value = null })

    }

    /**
     * Posts only the response code from the delete call. On error it posts 999, so observers must
     * treat 999 as a failure marker and not as a server code.
     */
    fun getGameCollectDelete(id: Int) {
        rxLifeScope.launch(
            { gameCollectDelete.value = HttpRequestManger.getInstance().deleteGameCollect(id).code },
            { gameCollectDelete.value = 999 })
    }

    // JVM name differs so it does not clash with the gameCollectList getter
    @JvmName("loadGameCollectList")
    fun getGameCollectList() {
        // The user id is read once, on the calling thread, before the coroutine starts, so it is
        // not read again inside the request.
        val userId =
            AppDatabase.instance.userInfoDao.getUserInfo().userId
        rxLifeScope.launch(
            {
                val data =
                    HttpRequestManger.getInstance()
                        .getGameCollectList(userId)
                gameCollectList.value = data.data
            },
            { gameCollectList.value = ArrayList() })
    }

    /**
     * On error, both list loaders post an empty ArrayList, never null, so the lists render as
     * empty.
     */
    fun getRoomCollectList() {
        rxLifeScope.launch({
            val data =
                HttpRequestManger.getInstance().gangUpCollectList()
            collectRoomList.value = data.data
        }, { collectRoomList.value = ArrayList() })
    }
}
