package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * When the game-file update tip of a game was last shown. A row of game_file_update, as its DAO reads and writes it.
 */
@Keep
@Entity(tableName = "game_file_update")
data class GameFileUpdateData(
    var id: Long = 0,
    var gameId: Int? = null,
    var showTime: String = ""
)
