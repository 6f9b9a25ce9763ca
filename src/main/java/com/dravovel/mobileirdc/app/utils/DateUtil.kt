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

    /** The seven days (yyyy-MM-dd), Monday first, of the week that holds [date] (today when it is null). */
    fun getWeekList(date: java.util.Date?): List<String> {
        val calendar = Calendar.getInstance()
        calendar.time = date ?: java.util.Date()
        calendar.add(Calendar.DAY_OF_MONTH, -getWeekIndex(calendar.time))
        val format = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
        return (0 until 7).map {
            val day = format.format(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            day
        }
    }

    /** Where [date] (today when it is null) falls in its week: 0 for Monday to 6 for Sunday. */
    fun getWeekIndex(date: java.util.Date?): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date ?: java.util.Date()
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
    }

    /** Where [date] (today when it is null) falls in its week, Monday 0: the index of its day in a week's list. */
    fun dayOfWeekIndex(date: java.util.Date?): Int = getWeekIndex(date)

    /** [date] (today when it is null) as yyyy-MM-dd. */
    fun formatDate(date: java.util.Date?): String =
        java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(date ?: java.util.Date())
}
