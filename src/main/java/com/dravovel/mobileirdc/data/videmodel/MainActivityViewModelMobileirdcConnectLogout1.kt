/*
 * Ends the remote connection for the room and user in a reconnect state, then posts a
 * MobileirdcLogoutResult to the view model's logout LiveData. The host comes from the room's first
 * machine entry. Session and usage time are gathered on a best-effort basis before the remote
 * logout call, whose code is recorded.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.model.bean.MobileirdcLogoutResult
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun logoutMobileirdcConnection(
    state: CloudGameReconnectState,
    shouldCount: Boolean,
    viewModel: MainActivityViewModel
) {
    val httpRequestManger = HttpRequestManger.getInstance()
    val getMachineListByRoomId = httpRequestManger.getMachineListByRoomId(state.roomId)
    // Both first() calls throw when the lists are empty, which aborts before any LiveData update.
    val serverList = getMachineListByRoomId.data.first().roomList.first()
    LogUtils.i("mobileirdcConnectLogout serverList: $serverList")
    // Drops any port suffix, so "host:port" becomes "host", and a value without a colon is kept
    // whole.
    val host = serverList.app_link_ip.split(":").first()
    val logoutResult = MobileirdcLogoutResult()
    try {
        val sessionStr = httpRequestManger.getSessionStr(host, state.userId, shouldCount)
        logoutResult.sessionStr = sessionStr.message
        val useDetail = httpRequestManger.getUseDetail(logoutResult.sessionStr)
        logoutResult.timeValue = useDetail.data?.timeValue ?: 0L
    } catch (e: Exception){
        e.printStackTrace()
    }
    val logoutRemote = httpRequestManger.logoutRemote(host, state.userId, shouldCount)

    logoutResult.code = logoutRemote.code
    viewModel.logoutResultLiveData.value = logoutResult
}
