/*
 * Strips whitespace from typed text and cuts it to the room left under 12 characters.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a nickname to one line of at most 12 characters, without spaces.
 */
class NickNameInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end).filterNot { it.isWhitespace() }
        // Replaced text frees its room: 10 characters with nothing selected leave 2, so typing "a
        // bc" becomes "ab"; returning null keeps the input unchanged.
        val room = MAX_LENGTH - (dest.length - (dend - dstart))
        if (typed.length == end - start && typed.length <= room) return null
        return typed.take(room.coerceAtLeast(0))
    }

    private companion object {
        const val MAX_LENGTH = 12
    }
}
