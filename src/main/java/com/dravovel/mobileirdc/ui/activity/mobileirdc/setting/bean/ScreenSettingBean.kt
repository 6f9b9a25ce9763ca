/*
 * A label and its int value; ScreenSettingsFragment stores type as the chosen setting.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

class ScreenSettingBean(val title: String, val type: Int = 0)
