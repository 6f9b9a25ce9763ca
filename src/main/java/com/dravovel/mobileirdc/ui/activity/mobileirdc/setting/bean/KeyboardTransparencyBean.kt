package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/** The transparency chosen for one kind of keyboard. */
class KeyboardTransparencyBean(val keyboardType: Int, val transparency: Int)
