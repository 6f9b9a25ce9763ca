package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A game's DLC as the server lists it: its release time text and its state (1 released). */
@Keep
data class DlcBean(
    var releaseTime: String? = null,
    var status: Int = 0
)
