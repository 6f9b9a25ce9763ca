/*
 * Logs the user out of a room's remote machine. It takes the first machine of the first config and
 * sends a logout to its link host. It then waits 200 ms and sets logoutLiveData to true.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.delay

internal suspend fun CloudPcViewModel.mobileirdcConnectLogout(state: CloudGameReconnectState, isForeceLogout: Boolean) {
    val result = HttpRequestManger.getInstance().getMachineListByRoomId(state.roomId).data
    val bean = result.first().roomList.first()
    // host part of the "ip:port" link address
    HttpRequestManger.getInstance().logoutRemote(
        bean.app_link_ip.split(":").first(), state.userId, isForeceLogout
    )
    delay(200)
    logoutLiveData.value = true
}
