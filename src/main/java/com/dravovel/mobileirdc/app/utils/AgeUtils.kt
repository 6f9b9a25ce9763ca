package com.dravovel.mobileirdc.app.utils

import java.util.Calendar

/** Ages from the birthday the real-name check gives ("yyyy-MM-dd" or "yyyyMMdd"). */
object AgeUtils {

    /** Whole years from [birthday] to today; 0 when the birthday can't be read. */
    fun getAge(birthday: String): Int {
        val digits = birthday.filter { it.isDigit() }
        if (digits.length < 8) return 0
        val year = digits.substring(0, 4).toInt()
        val month = digits.substring(4, 6).toInt()
        val day = digits.substring(6, 8).toInt()
        val today = Calendar.getInstance()
        var age = today.get(Calendar.YEAR) - year
        val thisMonth = today.get(Calendar.MONTH) + 1
        if (thisMonth < month || (thisMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) age--
        return maxOf(age, 0)
    }
}
