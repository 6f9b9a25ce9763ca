package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A shared keyboard layout the user collected: hotKeyDetailId is the ServerCustomKeyboard's id. */
@Keep
data class CollectCustomKeyboard(
    var id: Int = 0,
    var hotKeyDetailId: Int = 0,
    var hotkeyName: String = "",
    var keyboard: String = ""
)
