package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/** A choice in a settings list; type 2 is for members, 3 for super members. */
class ScreenSettingForVipBean(val title: String, val iconResId: Int, val type: Int)
