package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/** An entry of the in-game settings menu; type picks its page. */
class SettingMenuBean(val title: String, val iconResId: Int, val type: Int)
