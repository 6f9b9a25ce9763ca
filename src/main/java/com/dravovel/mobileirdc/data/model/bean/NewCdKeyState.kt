package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** Whether new users get a CD key on a platform ("android", ...): state 1 means yes. */
@Keep
data class NewCdKeyState(
    var platform: String = "",
    var state: Int = 0
)
