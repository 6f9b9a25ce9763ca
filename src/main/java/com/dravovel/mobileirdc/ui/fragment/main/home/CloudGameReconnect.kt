/*
 * Rebuilds the connect configuration for resuming a cloud game. It fetches the room's machine list
 * and the game's details, then caches the game under "SELECT_CLOUD_GAME". It stores a
 * CurrentConnectConfig in the database and finally publishes the chosen server, with the config's
 * shape depending on the game's platform type.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun CloudPcViewModel.cloudGameReconnect(state: CloudGameReconnectState) {
    val httpRequestManger = HttpRequestManger.getInstance()
    val result = httpRequestManger.getMachineListByRoomId(state.roomId).data
    // first throws NoSuchElementException if no config matches state.configId, and the next line
    // does the same if the room list is empty.
    val configInfo = result.first { it.configId == state.configId }
    val serverInfo = configInfo.roomList.first()
    val spareadGame = httpRequestManger.getGameDetailByGameId(state.gameId).data
    CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", spareadGame)
    LogUtils.i("cloudGameReconnect platformType: ${spareadGame?.gamePlatformType}")
    // A null game fails this check and takes the else branch.
    if (spareadGame?.gamePlatformType == 3) {
        val currentConnectConfig = CurrentConnectConfig.create(
            configInfo.configInfo, serverInfo, true, spareadGame.id, false, null,
            null, null, 3, spareadGame.androidApkName ?: "",
            spareadGame.phoneGameConfigType
        )
        AppDatabase.getInstance().currentConnectConfigDao.insert(currentConnectConfig)
    } else {
        val tencentSwitch = serverInfo.tecentSwitch
        val currentConnectConfig = CurrentConnectConfig.create(
            configInfo.configInfo,
            serverInfo,
            true,
            state.gameId,
            true,
            if (tencentSwitch == 1 && spareadGame != null) spareadGame.tencentGameId
                ?: "" else ""
        )
        currentConnectConfig.gamePlatformType = spareadGame?.gamePlatformType ?: 0
        currentConnectConfig.business = 1
        AppDatabase.getInstance().currentConnectConfigDao.insert(currentConnectConfig)
    }
    serverBeanLiveData.value = serverInfo
}
