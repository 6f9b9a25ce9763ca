/*
 * Refreshes the stored current connection config from the server. It finds the machine entry
 * matching the saved config id in the saved server's machine list and derives the platform type
 * from the business type. It then copies config and room details onto the record, saves it and
 * asks the WebSocket to reconnect. Nothing happens when no config is stored.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun dispatchDeviceSuccessTask() {
    val localCurrentConfig =
        AppDatabase.getInstance().currentConnectConfigDao.getCurrentConnectConfig() ?: return
    val localCurrentConfigId = localCurrentConfig.configId
    val localCurrentServerId = localCurrentConfig.serverId
    val disPatchType = localCurrentConfig.disPatchType

    val result =
        HttpRequestManger.getInstance().getMachineListByRoomId(localCurrentServerId)
    val machineList = result.data
    // first throws NoSuchElementException when no machine has the saved config id, and the next
    // line does the same for an empty room list, so nothing is saved or reconnected.
    val machineDataBean = machineList.first { it.configId == localCurrentConfigId }
    val roomBean = machineDataBean.roomList.first()
    val configInfoBean = machineDataBean.configInfo

    // Derive the platform type from the business type
    when (localCurrentConfig.business) {
        // For example, business 1 with disPatchType 1 gives platform type 1 and sets the Tencent
        // flag. Business 3 reuses the stored flag, giving 4 or 3. Other values keep the stored
        // platform type.
        2 -> {
            localCurrentConfig.gamePlatformType = 0
        }
        1 -> {
            localCurrentConfig.gamePlatformType = 1
            localCurrentConfig.isTencentGame = disPatchType == 1
        }
        3 -> {
            if (localCurrentConfig.isTencentGame) {
                localCurrentConfig.gamePlatformType = 4
            } else {
                localCurrentConfig.gamePlatformType = 3
            }
        }
        else -> Unit
    }

    localCurrentConfig.configId = configInfoBean.configId
    localCurrentConfig.configName = configInfoBean.name
    localCurrentConfig.configVipCost = configInfoBean.vipCost
    localCurrentConfig.configNormalCost = configInfoBean.normalCost
    localCurrentConfig.serverId = roomBean.id
    localCurrentConfig.serverName = roomBean.name
    localCurrentConfig.serverLinkIP = roomBean.wsAddress
    localCurrentConfig.serverBakLinkIP = roomBean.wsBakAddress
    localCurrentConfig.webRTCAddress = roomBean.webrtcAddress
    localCurrentConfig.webRTCBakAddress = roomBean.webrtcBakAddress
    localCurrentConfig.business = localCurrentConfig.business
    AppDatabase.getInstance().currentConnectConfigDao.insert(localCurrentConfig)
    MobileirdcWebSocketManage.getInstance().reconnect()
}
