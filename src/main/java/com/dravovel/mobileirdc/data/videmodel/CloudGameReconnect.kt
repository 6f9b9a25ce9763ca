/*
 * Restores a cloud game session from a reconnect state holding config, game and room ids. It
 * fetches the room's machines and the game's details, caches those details, and saves a
 * CurrentConnectConfig to the local database. It then returns the room's first server. The
 * record's fields depend on the game's platform type.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger

class CloudGameReconnect(
    private val state: CloudGameReconnectState,
    private val model: MainActivityViewModel
) {
    suspend operator fun invoke(): ServerListBean {
        val configId = state.configId
        val gameId = state.gameId
        val roomId = state.roomId
        val httpRequestManger = HttpRequestManger.getInstance()

        // first throws NoSuchElementException when no machine has the state's configId, and the
        // next line does the same on an empty roomList, so invoke fails instead of returning a
        // server.
        val machineData = httpRequestManger.getMachineListByRoomId(roomId).data.first { it.configId == configId }
        val serverListBean = machineData.roomList.first()
        val gameDetail: SpareadGame? =
            httpRequestManger.getGameDetailByGameId(gameId).data
        // Written before either branch, whatever gameDetail holds, so the cache is updated even
        // when no record is built from it.
        CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", gameDetail)

        // Platform type 3 is saved as no Tencent game, with its Android package name, where a
        // null apk name becomes an empty string.
        if (gameDetail != null && gameDetail.gamePlatformType == 3) {
            CurrentConnectConfig.create(
                machineData.configInfo,
                serverListBean,
                true,
                gameDetail.id,
                isTencentGame = false,
                gamePlatformType = 3,
                androidApkName = gameDetail.androidApkName ?: "",
                phoneGameConfigType = gameDetail.phoneGameConfigType
            ).also {
                AppDatabase.instance.currentConnectConfigDao().insert(it)
            }
        } else {
            // This branch also covers a null gameDetail. The state's gameId is used and the
            // platform type falls back to -1. tencentGameId is filled only when the server's
            // tecentSwitch is 1, so switch 0 stores an empty id even if the game has one. business
            // = 1 is set only here.
            val currentConfig = CurrentConnectConfig.create(
                machineData.configInfo,
                serverListBean,
                true,
                gameId,
                isTencentGame = true,
                tencentGameId = if (serverListBean.tecentSwitch == 1) gameDetail?.tencentGameId ?: "" else "",
                gamePlatformType = gameDetail?.gamePlatformType ?: -1,
            ).apply { business = 1 }
            AppDatabase.instance.currentConnectConfigDao().insert(currentConfig)
        }
        // Returned only after the insert in either branch; the view model publishes it.
        return serverListBean
    }
}
