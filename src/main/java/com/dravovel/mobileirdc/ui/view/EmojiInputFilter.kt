package com.dravovel.mobileirdc.ui.view

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops emoji (characters outside the basic plane and the symbol blocks emoji use) from typed
 * text; with [maxLength] it also keeps the field to that many characters.
 */
class EmojiInputFilter @JvmOverloads constructor(private val maxLength: Int = Int.MAX_VALUE) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            if (!isEmoji(codePoint)) kept.appendCodePoint(codePoint)
            i += Character.charCount(codePoint)
        }
        val room = maxLength - (dest.length - (dend - dstart))
        val result = if (kept.length > room) kept.substring(0, maxOf(room, 0)) else kept.toString()
        return if (result.length == end - start) null else result
    }

    private fun isEmoji(codePoint: Int): Boolean =
        codePoint > 0xFFFF || codePoint in 0x2600..0x27BF || codePoint in 0x2B00..0x2BFF || codePoint in 0xFE00..0xFE0F
}
