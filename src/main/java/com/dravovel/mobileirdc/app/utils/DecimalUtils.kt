package com.dravovel.mobileirdc.app.utils

/** Checks of the numbers the pay server sends as text (a failed order's info holds the minor's age code). */
object DecimalUtils {

    /** [text] is a whole number written in digits only. */
    @JvmStatic
    fun isNumeric(text: String): Boolean = text.isNotEmpty() && text.all { it in '0'..'9' }

    @JvmStatic
    fun isDigitsOnly(text: String?): Boolean = isNumeric(text.orEmpty())
}
