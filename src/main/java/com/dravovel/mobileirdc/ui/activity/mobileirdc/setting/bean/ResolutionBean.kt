/*
 * Pairs a title with an int type; type defaults to 0 when omitted.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

class ResolutionBean(val title: String, val type: Int = 0)
