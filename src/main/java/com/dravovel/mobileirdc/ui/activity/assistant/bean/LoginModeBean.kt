package com.dravovel.mobileirdc.ui.activity.assistant.bean

import androidx.annotation.Keep

/** A login mode of a game: the switch key it turns on and the path it uses. */
@Keep
data class LoginModeBean(
    var modeSwitch: String = "",
    var modePath: String = ""
)
