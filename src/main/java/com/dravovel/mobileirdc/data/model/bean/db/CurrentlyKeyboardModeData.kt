package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * The keyboard mode and type last used in a game. A row of currently_keyboard_mode, as its DAO reads and writes it.
 */
@Keep
@Entity(tableName = "currently_keyboard_mode")
data class CurrentlyKeyboardModeData(
    var gameId: Int = 0,
    var keyboardMode: Int = 0,
    var keyboardType: Int = 0
)
