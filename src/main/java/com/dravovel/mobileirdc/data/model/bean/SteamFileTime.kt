package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The time (yyyy-MM-dd HH:mm:ss) the user's Steam cloud save was last written; empty when none. */
@Keep
data class SteamFileTime(
    var disconnectTime: String? = null
)
