/*
 * Checks whether the user has cloud game reconnect data and acts only when isCloudGame is 1 or 2.
 * With gameId 0 it logs out of the matching server's host; otherwise it posts the state to the
 * view model's LiveData. An empty user id skips the request.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 查询是否有云游戏重连数据
 */
class GetCloudGameReconnectState(
    private val userInfo: UserInfoData,
    private val model: MainActivityViewModel
) {
    suspend operator fun invoke() {
        val userId = userInfo.userId
        if (userId.isEmpty()) {
            return
        }
        val httpRequestManger = HttpRequestManger.getInstance()
        //查询是否有云游戏重连数据
        val state = httpRequestManger.getFindGameInfo(userId).data
        LogUtils.i("getCloudGameReconnectState: $state")

        if (state?.isCloudGame == 1 || state?.isCloudGame == 2) {
            if (state.gameId == 0) {
                val serverList = httpRequestManger.getServerList(state.configId).data
                val bean = serverList.first { it.id == state.roomId }
                // The host is app_link_ip up to its first colon, so a port is dropped; the last
                // argument is always true here.
                HttpRequestManger.getInstance().logoutRemote(bean.app_link_ip.split(":").first(), state.userId, state.isCloudGame == 1 || state.isCloudGame == 2)
            } else {
                model.getCloudGameReconnectStateLiveData().value = state
            }
        }
    }
}
