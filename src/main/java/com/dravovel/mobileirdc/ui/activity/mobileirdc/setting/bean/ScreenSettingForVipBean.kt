package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

import androidx.annotation.Keep

/** One choice of a setting list that members may pick: its title, icon and type. */
@Keep
data class ScreenSettingForVipBean(
    var title: String = "",
    var iconResId: Int = 0,
    var type: Int = 0
)
