/*
 * Pairs an integer tab type with its title text; both fields are mutable.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

class KeyTabBean(
    var keyTabType: Int,
    var keyTabTitle: String
)
