/*
 * Loads the machine list for the reconnect state's room and posts the first room of the first
 * machine model to the view model's server LiveData.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 切换机型
 */
suspend fun switchCloudPcRoom(cloudGameReconnectState: CloudGameReconnectState,model: CloudPcViewModel) {
    val result = HttpRequestManger.getInstance().getMachineListByRoomId(cloudGameReconnectState.roomId)
    // first() throws NoSuchElementException when either list is empty.
    val firstModel = result.data.first()
    val itemRoom = firstModel.roomList.first()
    // Setting value on LiveData must happen on the main thread.
    model.getServerLiveData().value = itemRoom
}
