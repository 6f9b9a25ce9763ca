/*
 * Holds the key names under which module, set, tier and action ids are reported.
 */
package com.dravovel.mobileirdc.event

/**
 * 上报的事件key值
 */
object LogParamKey {

    const val KEY_MODULE_NAME = "mod_id"
    const val KEY_SET_NAME = "set_id"
    const val KEY_TIER_NAME = "tier_id"
    const val KEY_ACT_NAME = "act"

}
