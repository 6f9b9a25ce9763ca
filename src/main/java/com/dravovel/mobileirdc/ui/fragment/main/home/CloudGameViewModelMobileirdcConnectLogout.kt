/*
 * Logs the user out of a cloud room. It resolves the room's host, gathers the session and usage
 * time, and requests the remote logout. It then publishes the combined result through
 * logoutResult.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.model.bean.MobileirdcLogoutResult
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun CloudGameViewModel.mobileirdcConnectLogout(data: CloudGameReconnectState, isGpu: Boolean) {
    val datas = HttpRequestManger.getInstance().getMachineListByRoomId(data.roomId).data
    // Keeps the host part of the first room's app_link_ip, the text before the first colon; an
    // empty machine or room list throws here.
    val roomIp = datas!!.first().roomList.first().app_link_ip.split(":").first()
    val mobileirdcLogoutResult = MobileirdcLogoutResult()

    // A failure here leaves sessionStr and timeValue at their defaults, so the logout request
    // below still runs.
    try {
        val sessionStr = HttpRequestManger.getInstance().getSessionStr(roomIp,data.userId,isGpu).message
        mobileirdcLogoutResult.sessionStr = sessionStr
        mobileirdcLogoutResult.timeValue = HttpRequestManger.getInstance().getUseDetail(sessionStr).data?.timeValue ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val logoutRemote = HttpRequestManger.getInstance().logoutRemote(roomIp,data.userId,isGpu)
    mobileirdcLogoutResult.code = logoutRemote.code
    logoutResult.value = mobileirdcLogoutResult
}
