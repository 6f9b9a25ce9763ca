package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

import androidx.annotation.Keep

/** One game operation mode, shown by its picture. */
@Keep
data class GameOperationModeBean(var imageResourceId: Int = 0)
