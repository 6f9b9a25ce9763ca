/*
 * Restores a hung-up cloud game session and finds a hang-up card to show. reconnect asks the
 * server for the user's reconnect state, loads that room's machines through getMachineList (which
 * also saves them locally), fetches the game detail and stores a filled connection config, then
 * posts the outcome on hangUpResult. getHangUpCard fetches the usable cards on its own and posts
 * one on hangUpCard. Both run in viewModelScope and report through private events exposed as
 * read-only LiveData.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.saveMachineList
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.ext.fillConnectConfig
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig as ConnectConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HangUpViewModel : BaseViewModel() {

    private val hangUpResultEvent = SingleLiveEvent<Boolean>()
    val hangUpResult: LiveData<Boolean> = hangUpResultEvent

    private val hangUpCardEvent = SingleLiveEvent<UseCardData>()

    val hangUpCard: LiveData<UseCardData> = hangUpCardEvent

    /**
     * A roomId of 0 fetches every machine, and any other value fetches only that room's machines.
     * A failed request or null data gives an empty list, and that empty list is still saved to the
     * database.
     */
    private suspend fun getMachineList(roomId: Int) = withContext(Dispatchers.IO) {
        val httpRequest = HttpRequestManger.instance
        val appDatabase = AppDatabase.instance

        val list = runCatching {
            if (roomId != 0) {
                val httpResp = httpRequest.getMachineListByRoomId(roomId)
                httpResp.data
            } else {
                val httpResp = httpRequest.getMachineList()
                httpResp.data
            }

        }.getOrNull() ?: mutableListOf()

        appDatabase.saveMachineList(list)

        list
    }

    fun getHangUpCard() {
        viewModelScope.launch {
            val cards = runCatching {
                HttpRequestManger.instance.getUseCardList().data
                    .filter {
                        // Only cards with status 1 and kind 7 count. If the fetch fails, the list
                        // is empty and nothing is posted.
                        it.cardStatus == 1 && it.kind == 7
                    }
            }.getOrDefault(mutableListOf())

            if (cards.isNotEmpty()) {
                // the card that expires first
                val hangUpCard = cards.minByOrNull { time ->
                    TimeUtils.string2Millis(
                        time.validTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }

                // Because the list is not empty, minByOrNull returns a card here, so the event is
                // set whenever any card qualifies.
                hangUpCard?.apply {
                    hangUpCardEvent.value = this
                }
            }
        }
    }

    fun reconnect() {
        viewModelScope.launch {
            runCatching {
                val appDatabase = AppDatabase.instance
                val userId = appDatabase.userInfoDao().getUserInfo().userId
                val httpRequestManger = HttpRequestManger.instance
                val cloudGameReconnectState = httpRequestManger.getCloudGameReconnectState(userId).data
                LogUtils.i("cloudGameReconnectState: ${GsonUtils.toJson(cloudGameReconnectState)}")
                // Local state is written only when the server reports a hang-up. Otherwise the
                // result is false and nothing is stored.
                if (cloudGameReconnectState != null && cloudGameReconnectState.isHangUp){
                    val configId = cloudGameReconnectState.configId
                    val roomId = cloudGameReconnectState.roomId
                    val cloudGameId = cloudGameReconnectState.gameId
                    val machineList = getMachineList(roomId)
                    // first() throws if no machine matches configId or its room list is empty.
                    // runCatching turns that into a false result through onFailure, as it also
                    // does for a null game detail.
                    val serverListBean =
                        machineList
                            .first { it.configId == configId }
                            .roomList
                            .first()
                    // The reconnect state's configId is copied onto the server entry before
                    // fillConnectConfig reads both.
                    serverListBean.configId = configId
                    val spareadGame = httpRequestManger.getGameDetailByGameId(cloudGameId).data!!
                    appDatabase.spareadGameDao().save(spareadGame)
                    val connectConfig = ConnectConfig()
                    fillConnectConfig(connectConfig, cloudGameReconnectState, serverListBean)
                    appDatabase.currentConnectConfigDao().insert(connectConfig)
                    true
                }else{
                    false
                }
            }.onSuccess { isConnect ->

                if (isConnect) {
                    // The flag is set before the result is posted, so observers reacting to true
                    // already see it.
                    MobileirdcWebSocketManage.instance().isHangUp = true
                }

                hangUpResultEvent.setValue(isConnect)
            }
                .onFailure {
                    // Any exception in the steps above, including one from getMachineList, is
                    // reported as false.
                    hangUpResultEvent.setValue(false)
                }
        }
    }
}
