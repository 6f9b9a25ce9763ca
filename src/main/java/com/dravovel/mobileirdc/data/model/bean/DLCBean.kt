package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** One DLC of a game: its release time and status (1 the account-free version, else self-bought). */
@Keep
data class DLCBean(
    var releaseTime: String = "",
    var status: Int = 0
)
