/*
 * Pairs a shown title with an int type, which defaults to 0.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

class QuestionTypesBean(val title: String, val type: Int = 0)
