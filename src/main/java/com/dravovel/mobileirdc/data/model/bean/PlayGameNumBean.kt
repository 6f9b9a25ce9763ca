package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** How many players a game has now. */
@Keep
data class PlayGameNumBean(
    var game_id: Int = 0,
    var player_num: Int = 0
)
