/*
 * Accepts an edit only if it keeps the text within maxLength and the inserted text holds at least
 * one ASCII letter or CJK character from U+4E00 to U+9FA5. Returning null keeps the source as
 * typed, and "" drops it.
 */
package com.dravovel.mobileirdc.ui.view

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class LetterLengthFilter(private var maxLength : Int = 50) : InputFilter {
    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int,
        dend: Int
    ): CharSequence? {
        // Rejects a bare space, any edit ending at or beyond maxLength, and any edit whose
        // result would be longer than maxLength.
        if (source == " " || dend >= maxLength ||
            (dest?.length ?: 0) - (dend - dstart) + (end - start) > maxLength)
            return ""

        // This string is used only for the check: for "a1 b" the test string is "ab", but the
        // whole "a1 b" is accepted.
        val destTemp = Pattern.compile("[^a-zA-Z\\u4E00-\\u9FA5]").matcher(source).replaceAll("")
        val len = destTemp.length
        var st = 0
        var en = len - 1
        var m = false
        while (st <= en) {
            val checkVal = if (!m) destTemp[st] else destTemp[en]
            val checkRes = checkVal <= ' '
            if (!m) {
                if (checkRes) {
                    st += 1
                } else {
                    m = true
                }
            } else {
                if (checkRes) {
                    en -= 1
                } else {
                    break
                }
            }
        }
        val temp = destTemp.subSequence(st, en + 1).toString()
        // A deletion has an empty source, so "" is returned, and the text is still removed.
        return if (temp.isNotEmpty()) null else ""

    }
}
