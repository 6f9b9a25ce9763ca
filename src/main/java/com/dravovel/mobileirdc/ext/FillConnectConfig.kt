package com.dravovel.mobileirdc.ext

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState

/** Points [config] at room [server] for the session [state] the user left running, as a reconnect. */
fun fillConnectConfig(config: CurrentConnectConfig, state: CloudGameReconnectState, server: ServerListBean) {
    config.configId = state.configId
    config.serverId = server.id
    config.serverName = server.name
    config.serverLinkIP = server.app_link_ip
    config.webRTCAddress = server.wsAddress
    config.isCloudGame = state.isCloudGame != 0
    config.cloudGameId = state.gameId
    config.isReconnect = true
}
