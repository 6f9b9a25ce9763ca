package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A game type the beginner guide offers: its id and the ids of the games under it. */
@Keep
data class BeginnerGame(
    var typeId: String = "",
    var chileGameId: List<String> = emptyList()
)
