/*
 * Restores a connection from a queue history record by resolving its machine, storing a
 * CurrentConnectConfig row in the app database and publishing the result through the view model's
 * LiveData. Records not marked as dispatch look up the room's machines by roomId and pick the one
 * whose configId matches. Dispatch records use the first entry of the dispatch list instead. Any
 * game detail loaded is cached under SELECT_CLOUD_GAME before its config row is built. LiveData
 * values are assigned directly, so callers must run this on the main thread.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.DispatchList
import com.dravovel.mobileirdc.data.model.bean.QueueHistoryInfo
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun reconnectFromQueueHistory(
    queueHistoryInfo: QueueHistoryInfo,
    viewModel: MainActivityViewModel
) {
    // Only isFromDispatch equal to 1 takes the dispatch path, and every other value uses the room
    // machine lookup.
    if (queueHistoryInfo.isFromDispatch != 1) {
        val httpRequestManger = HttpRequestManger.getInstance()
        val getMachineListByRoomId = httpRequestManger.getMachineListByRoomId(queueHistoryInfo.roomId)
        val machineDataBean =
            getMachineListByRoomId.data.first { it.configId == queueHistoryInfo.configId }
        val serverList = machineDataBean.roomList.first()
        // isCloudPc 0 loads a game. Any other value returns early without caching a game, and only
        // the value 1 stores a config row first.
        val cloudGame = if (queueHistoryInfo.isCloudPc == 0) {
            val gameDetail = httpRequestManger.getGameDetailByGameId(queueHistoryInfo.gameId)
            gameDetail.data as SpareadGame?
        } else {
            if (queueHistoryInfo.isCloudPc == 1) {
                val dbConfig = CurrentConnectConfig.create(
                    machineDataBean.configInfo,
                    serverList,
                    false
                )
                AppDatabase.getInstance().currentConnectConfigDao.insert(dbConfig)
            }
            viewModel.getReconnectByQueueHistoryInfoLiveData().value = serverList
            return
        }
        // A null game still reaches the final assignment below, so observers see null and then the
        // server list.
        if (cloudGame != null) {
            CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", cloudGame)
            // Type 3 passes false where other types pass true, and adds the apk name and phone
            // config type.
            if (cloudGame.gamePlatformType == 3) {
                val dbConfig = CurrentConnectConfig.create(
                    machineDataBean.configInfo,
                    serverList,
                    true,
                    cloudGame.id,
                    false,
                    gamePlatformType = 3,
                    androidApkName = cloudGame?.androidApkName ?: "",
                    phoneGameConfigType = cloudGame.phoneGameConfigType
                )
                AppDatabase.getInstance().currentConnectConfigDao.insert(dbConfig)
            } else {
                // The tencent game id is used only when the server's tecentSwitch is 1, and
                // otherwise it is an empty string.
                val tencentAppId = if (serverList.tecentSwitch == 1) cloudGame.tencentGameId else ""
                val dbConfig = CurrentConnectConfig.create(
                    machineDataBean.configInfo,
                    serverList,
                    true,
                    cloudGame.id,
                    true,
                    tencentAppId
                )
                AppDatabase.getInstance().currentConnectConfigDao.insert(dbConfig)
            }
        } else {
            viewModel.getReconnectByQueueHistoryInfoLiveData().value = null
        }
        viewModel.getReconnectByQueueHistoryInfoLiveData().value = serverList
    } else {
        val getDispatchList = HttpRequestManger.getInstance().getDispatchList()
        val list = (getDispatchList.data as DispatchList?)?.list
        // A missing or empty dispatch list publishes null and stops before any game lookup.
        if (list.isNullOrEmpty()) {
            viewModel.getReconnectByQueueHistoryInfoLiveData().value = null
            return
        }

        val gameId = queueHistoryInfo.gameId
        // gameId 0 publishes the first dispatch entry without caching a game or storing a config
        // row.
        if (gameId == 0) {
            viewModel.cloudGameDispatchDataLiveData.value = list.first()
            return
        }

        val gameDetail = HttpRequestManger.getInstance().getGameDetailByGameId(queueHistoryInfo.gameId)
        CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", gameDetail.data as SpareadGame?)
        // Reads the id without a null check, so a missing game detail throws here after the cache
        // write above.
        val dbConfig = CurrentConnectConfig.create(1, list.first()).apply { cloudGameId = gameDetail.data.id }
        AppDatabase.getInstance().currentConnectConfigDao.insert(dbConfig)
        // The config row is inserted before the entry is published, so it exists when observers
        // react.
        viewModel.cloudGameDispatchDataLiveData.value = list.first()

    }
}
