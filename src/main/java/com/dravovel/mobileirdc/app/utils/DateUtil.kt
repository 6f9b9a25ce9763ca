package com.dravovel.mobileirdc.app.utils

import java.util.Calendar

/**
 * Calendar-day helpers.
 */
object DateUtil {

    /** The instant at which the local calendar day holding [millis] starts. */
    @JvmStatic
    fun toDayStart(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
