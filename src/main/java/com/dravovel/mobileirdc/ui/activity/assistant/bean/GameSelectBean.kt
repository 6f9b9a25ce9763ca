package com.dravovel.mobileirdc.ui.activity.assistant.bean

import androidx.annotation.Keep

/** The game chosen for an assistant account. */
@Keep
data class GameSelectBean(
    var gameId: String,
    var gameName: String,
    var gameIcon: String
)
