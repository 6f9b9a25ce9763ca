package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

import androidx.annotation.Keep

/** One input device mode of the operation settings. */
@Keep
data class EquipmentOperationModeBean(var name: String = "")
