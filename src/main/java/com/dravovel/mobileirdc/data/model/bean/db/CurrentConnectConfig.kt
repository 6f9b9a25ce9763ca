package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.room.Entity
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.ServerListBean

/**
 * The cloud PC or game the user is connecting to or connected to: machine, server and session.
 * A row of current_connect_config, as its DAO reads and writes it.
 */
@Keep
@Entity(tableName = "current_connect_config")
data class CurrentConnectConfig(
    var configId: Int = 0,
    var configName: String = "",
    var configVipCost: Int = 0,
    var configNormalCost: Int = 0,
    var serverId: Int = 0,
    var serverName: String = "",
    var serverLinkIP: String = "",
    var serverBakLinkIP: String = "",
    var webRTCAddress: String = "",
    var webRTCBakAddress: String = "",
    var isCloudGame: Boolean = false,
    var cloudGameId: Int = 0,
    var isReconnect: Boolean = false,
    var hostname: String = "",
    var isTencentGame: Boolean = false,
    var tencentGameId: String = "",
    var tencentGameLocalSession: String = "",
    var tencentGameServerSession: String = "",
    var gamePlatformType: Int = 0,
    var cloudPhoneGamePackageName: String = "",
    var phoneGameConfigType: Int = 0,
    var dispatchData: DispatchData? = null,
    var coturn: String = ""
) {
    var id: Int = 0

    var business: Int = 0

    var disPatchType: Int = 0

    var currentConnectNeedQueue: Int = 0

    companion object {
        /**
         * The config for connecting to room [server] of machine class [configInfo]: a cloud PC, or
         * cloud game [gameId] (a Tencent game with [tencentGameId], or a cloud phone game with
         * [androidApkName] when [gamePlatformType] says so).
         */
        fun create(
            configInfo: MachineListConfig,
            server: ServerListBean,
            isCloudGame: Boolean,
            gameId: Int = 0,
            isTencentGame: Boolean = false,
            tencentGameId: String? = null,
            tencentGameLocalSession: String? = null,
            tencentGameServerSession: String? = null,
            gamePlatformType: Int = 0,
            androidApkName: String = "",
            phoneGameConfigType: Int = 0
        ): CurrentConnectConfig = CurrentConnectConfig(
            configId = configInfo.configId,
            configName = configInfo.name,
            configVipCost = configInfo.vipCost,
            configNormalCost = configInfo.normalCost,
            serverId = server.id,
            serverName = server.name,
            serverLinkIP = server.app_link_ip,
            webRTCAddress = server.wsAddress,
            isCloudGame = isCloudGame,
            cloudGameId = gameId,
            isReconnect = server.isReconnect,
            isTencentGame = isTencentGame,
            tencentGameId = tencentGameId ?: "",
            tencentGameLocalSession = tencentGameLocalSession ?: "",
            tencentGameServerSession = tencentGameServerSession ?: "",
            gamePlatformType = gamePlatformType,
            cloudPhoneGamePackageName = androidApkName,
            phoneGameConfigType = phoneGameConfigType
        )

        /** The config for queueing through dispatch centre [dispatch]; [cloudType] 0 is a cloud PC. */
        fun create(cloudType: Int, dispatch: DispatchData): CurrentConnectConfig =
            CurrentConnectConfig(isCloudGame = cloudType != 0, dispatchData = dispatch)
    }

    /** A cloud PC (not a cloud game) connection. */
    fun isCloud(): Boolean = !isCloudGame
}
