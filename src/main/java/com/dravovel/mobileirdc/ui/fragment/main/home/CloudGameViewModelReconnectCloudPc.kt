/*
 * Reconnects to a cloud room. It looks up the room's first machine entry, clears the cached game
 * selection, resolves the WebSocket URL and opens the shared socket connection.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 重新連接CloudGame
 */
suspend fun CloudGameViewModel.reconnectCloudPc(data: CloudGameReconnectState): Unit {
    val machineListByRoomId = HttpRequestManger.getInstance().getMachineListByRoomId(data.roomId)
    val serverListBean = machineListByRoomId.data!!.first().roomList.first()
    CacheDoubleStaticUtils.remove("SELECT_CLOUD_GAME")
    // 再次拿取WebsocketUrl
    val webSocketUrl = HttpRequestManger.getInstance()
        .getDnsAddress(serverListBean.app_link_ip).substringBefore(";")
    MobileirdcWebSocketManage.getInstance().connect(webSocketUrl)
    return Unit
}
