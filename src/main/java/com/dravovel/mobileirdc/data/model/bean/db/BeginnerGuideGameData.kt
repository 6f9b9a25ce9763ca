package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A game of the beginners' guide list. A row of beginner_guide_game, as its DAO reads and writes it.
 */
@Keep
@Entity(tableName = "beginner_guide_game")
data class BeginnerGuideGameData(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "game_id")
    var gameId: Int = 0
)
