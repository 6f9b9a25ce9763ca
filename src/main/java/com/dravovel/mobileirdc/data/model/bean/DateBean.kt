/*
 * Mutable holder for one calendar day; each field stays null until assigned.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
class DateBean {
    var isClockIn: Boolean? = null
    var date: String? = null
    var day: Int? = null //号数
    var darkCardICon: Int? = null
    var lightCardICon: Int? = null
}
