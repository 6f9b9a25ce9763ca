package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The keyboard layout in use for the current cloud game, and the screen type (1 keyboard, else handle) it is for. */
@Keep
data class CurrentCloudKeyBean(
    val keyboard: List<JVkeyBean>,
    val screenType: Int
)
