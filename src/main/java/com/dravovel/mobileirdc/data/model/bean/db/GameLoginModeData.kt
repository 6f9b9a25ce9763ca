package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * How the user logs in to a game (mode and its type). A row of game_login_mode, as its DAO reads and writes it.
 */
@Keep
@Entity(tableName = "game_login_mode")
data class GameLoginModeData(
    var id: Long = 0,
    var gameId: String = "",
    var loginMode: String = "",
    var loginModeType: String = ""
)
