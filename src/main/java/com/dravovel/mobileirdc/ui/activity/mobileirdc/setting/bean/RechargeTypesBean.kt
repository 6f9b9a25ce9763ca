package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

import androidx.annotation.Keep

/** One way to pay: its title, icon and pay type. */
@Keep
data class RechargeTypesBean(
    var title: String = "",
    var iconResId: Int = 0,
    var type: Int = 0
)
