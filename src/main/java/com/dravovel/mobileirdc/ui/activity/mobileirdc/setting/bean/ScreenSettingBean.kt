package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

import androidx.annotation.Keep

/** One entry of the screen setting list. */
@Keep
data class ScreenSettingBean(var title: String = "")
