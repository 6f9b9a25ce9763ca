package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * The server's record of the user's last queue: status 0 means none; a cloud PC queue (isCloudPc 1)
 * or a dispatch-centre queue (isFromDispatch 1) names its room and config, a cloud game queue its game.
 */
@Keep
data class QueueHistoryInfo(
    val status: Int = 0,
    val isCloudPc: Int = 0,
    val isFromDispatch: Int = 0,
    val gameId: Int = 0,
    val roomId: Int = 0,
    val configId: Int = 0
)
