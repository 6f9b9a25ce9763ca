/*
 * Marks a server as reconnectable when the user's current session is not a cloud game and is on
 * that server's room, then publishes the bean through reconnectServerLiveData.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun CloudPcViewModel.getServerReconnectStateByBackground(bean: ServerListBean) {
    // Reset first, so a missing record or a failed request leaves the flag false; without user
    // info nothing is published.
    bean.isReconnect = false
    val userInfoBean = userInfoHolder.userInfo ?: return
    try {
        val data = HttpRequestManger.getInstance().getFindGameInfo(userInfoBean.userId).data
        data?.let { reconnectStateBean ->
            LogUtils.i("getServerReconnectStateByBackground getMobileirdcReconnectState: $reconnectStateBean")
            if (reconnectStateBean.isCloudGame == 0) {
                bean.isReconnect = bean.id == reconnectStateBean.roomId
            }
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
    reconnectServerLiveData.value = bean
}
