package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.room.Entity
import com.dravovel.mobileirdc.data.model.bean.DispatchData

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

    // ---- stream (P4): the config a Tencent cloud game session is started with ----
    companion object {
        /** The connect config for room [server] of the machine class [configInfo], keeping the Tencent [tencentGameLocalSession]. */
        fun createConfig(
            configInfo: String,
            server: com.dravovel.mobileirdc.data.model.bean.ServerListBean,
            isCloudGame: Boolean,
            isReconnect: Boolean,
            tencentGameLocalSession: String
        ): CurrentConnectConfig = CurrentConnectConfig(
            configId = server.configId,
            configName = configInfo,
            serverId = server.id,
            serverName = server.name,
            serverLinkIP = server.app_link_ip,
            webRTCAddress = server.wsAddress,
            isCloudGame = isCloudGame,
            isReconnect = isReconnect,
            isTencentGame = tencentGameLocalSession.isNotEmpty(),
            tencentGameLocalSession = tencentGameLocalSession
        )
    }
}
