package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * A cloud machine room's server (a room of a MachineDataBean): its link and websocket addresses,
 * load, and the ping and reconnect state the app keeps on it.
 */
@Keep
data class ServerListBean(
    var id: Int = 0,
    var name: String = "",
    var configId: Int = 0,
    var app_link_ip: String = "",
    var wsAddress: String = "",
    var busy: Int = 0,
    var status: Int = 0,
    var platform: String = "",
    var tecentSwitch: Int = 0,
    var tencentCloudGroup: String = "",
    var tencentCloudKey: String = "",
    var sessionStr: String = "",
    var timeValue: Long = 0,
    var pingValue: Float = 0f,
    var isReconnect: Boolean = false,
    var cloudGame: Boolean = false,
    var wsBakAddress: String = "",
    var webrtcAddress: String = "",
    var webrtcBakAddress: String = ""
)
