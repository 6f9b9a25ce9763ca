package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** Whether the remote desktop takes absolute mouse positions (true) or relative moves. */
@Keep
data class MouseAbsEventState(
    var state: Boolean = false
)
