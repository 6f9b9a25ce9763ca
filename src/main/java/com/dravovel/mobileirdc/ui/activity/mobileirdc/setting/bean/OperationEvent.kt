package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/** An operation mode picked in the settings: the position and what to do with it. */
class OperationEvent(val position: Int, val type: Int)
