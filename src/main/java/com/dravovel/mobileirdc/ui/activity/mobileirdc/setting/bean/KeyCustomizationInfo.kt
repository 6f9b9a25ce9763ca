package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/** The user's saved key customization for the game: type 1 is a keyboard layout, type 2 a touch (gamepad) layout. */
data class KeyCustomizationInfo(val type: Int)
