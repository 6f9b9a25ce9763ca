package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

/** A payment channel offered in the recharge and member dialogs. */
class RechargeTypesBean(val title: String, val iconResId: Int, val type: Int)
