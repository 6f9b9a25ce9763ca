package com.dravovel.mobileirdc.ui.activity.assistant.bean

import androidx.annotation.Keep

/** A game account handed over by an H5 page to be kept by the game-account assistant. */
@Keep
data class BindAccountBean(
    var gameAccount: String? = null,
    var gamePassword: String? = null
)
