package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/** A way of controlling the cloud PC (touch, mouse…). */
class EquipmentOperationModeBean(val name: String, val type: Int = 0)
