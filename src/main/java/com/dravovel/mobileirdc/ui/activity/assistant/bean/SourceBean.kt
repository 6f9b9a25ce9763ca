package com.dravovel.mobileirdc.ui.activity.assistant.bean

import androidx.annotation.Keep

/** An assistant account just saved: its game and the page the user came from. */
@Keep
data class SourceBean(
    var gameId: String,
    var entrySource: Int
)
