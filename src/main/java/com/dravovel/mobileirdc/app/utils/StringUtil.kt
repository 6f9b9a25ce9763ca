package com.dravovel.mobileirdc.app.utils

/**
 * String checks the pay dialogs use on server messages.
 */
object StringUtil {

    /** True when [text] is a whole number: digits only, with an optional leading minus. */
    @JvmStatic
    fun isNumber(text: String?): Boolean = text != null && Regex("-?\\d+").matches(text)
}
