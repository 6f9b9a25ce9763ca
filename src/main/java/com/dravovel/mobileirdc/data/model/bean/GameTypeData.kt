package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A game type of the game library. */
@Keep
data class GameTypeData(
    var id: Int = 0,
    var name: String = ""
)
