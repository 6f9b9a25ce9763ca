package com.dravovel.mobileirdc.data.model.entity

/**
 * 重连信息 of CloudGameReconnectDialog2: what is still running (current) and what the user picked
 * (target); a type of 0 is the cloud PC, any other a cloud game with its name.
 */
data class ReconnectInfo(
    val currentType: Int = 0,
    val currentName: String = "",
    val targetType: Int = 0,
    val targetName: String = ""
)
