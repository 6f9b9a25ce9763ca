package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

import androidx.annotation.Keep

/** One resolution of the resolution setting list. */
@Keep
data class ResolutionBean(var title: String = "")
