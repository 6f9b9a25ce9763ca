package com.dravovel.mobileirdc.data.model.bean.v2

import androidx.annotation.Keep

/** The session a user left running: its room, game and machine configuration. */
@Keep
data class CloudGameReconnectState(
    var userId: String = "",
    var roomId: Int = 0,
    var gameId: Int = 0,
    var configId: Int = 0,
    var isCloudGame: Int = 0,
    var status: Int = 0,
    /** 挂机中: the session is kept while the user is away */
    var isHangUp: Boolean = false
)
