package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * When the promotion of a game was last shown. A row of game_promotion_show, as its DAO reads and writes it.
 */
@Keep
@Entity(tableName = "game_promotion_show")
data class GamePromotionShowData(
    var id: Long = 0,
    var gameId: Int? = null,
    var showTime: Int = 0
)
