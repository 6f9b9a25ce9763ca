package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/** A way of playing a cloud game (keyboard, gamepad…), shown by its picture. */
class GameOperationModeBean(val name: String, val imageResourceId: Int, val type: Int = 0)
