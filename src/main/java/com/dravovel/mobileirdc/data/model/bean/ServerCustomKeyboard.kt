package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A keyboard layout shared on the server: its name, its layout as JSON, and whether the user collected it. */
@Keep
data class ServerCustomKeyboard(
    var id: Int = 0,
    var hotkeyName: String = "",
    var keyboard: String = "",
    var isCollect: Boolean = false
)
