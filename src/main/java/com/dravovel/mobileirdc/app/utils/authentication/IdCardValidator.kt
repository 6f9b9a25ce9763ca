package com.dravovel.mobileirdc.app.utils.authentication

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Checks a resident identity card number (GB 11643): 18 characters, a real birth date at
 * places 7-14 and the ISO 7064 MOD 11-2 check character last; the older 15-digit form is
 * checked for digits and date.
 */
object IdCardValidator {
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    /** Returns [id] itself when it is valid, else the reason it is refused. */
    @JvmStatic
    fun validate_effective(id: String?): String {
        val card = id?.trim() ?: return "证件号不能为空"
        when (card.length) {
            15 -> {
                if (!card.all { it.isDigit() }) return "证件号应为数字"
                if (!isDate("19" + card.substring(6, 12))) return "出生日期无效"
            }
            18 -> {
                val body = card.substring(0, 17)
                if (!body.all { it.isDigit() }) return "证件号前17位应为数字"
                if (!isDate(card.substring(6, 14))) return "出生日期无效"
                val sum = body.indices.sumOf { (body[it] - '0') * WEIGHTS[it] }
                if (CHECK_CODES[sum % 11] != card[17].uppercaseChar()) return "证件号校验码错误"
            }
            else -> return "证件号长度应为15或18位"
        }
        return card
    }

    private fun isDate(yyyyMMdd: String): Boolean {
        val format = SimpleDateFormat("yyyyMMdd", Locale.US).apply { isLenient = false }
        return try {
            format.parse(yyyyMMdd)!!.time <= System.currentTimeMillis()
        } catch (e: ParseException) {
            false
        }
    }
}
