package com.dravovel.mobileirdc.ui.view

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Collapses a TextView's text to a few lines and ends it with a suffix ("...查看全文"), part of
 * which can be coloured and tapped. The text is the one the view holds when wrapped.
 */
class TextViewSuffixWrapper(private val textView: TextView) {

    private val mainContent: CharSequence = textView.text ?: ""

    /** Lines kept when collapsed. */
    var collapsedLines = 3

    var suffix: CharSequence? = null

    /** The suffix as shown, with its colour and tap spans. */
    var displayText: CharSequence? = null
        private set
        get() = field ?: suffix

    /** Whether a collapsed text ends with the suffix; switching it re-lays the text. */
    var isShowSuffix = true
        set(value) {
            field = value
            collapse(false)
        }

    /** Colours suffix[start, end) with colorRes; a tap on it goes to [listener]. */
    fun suffixColor(start: Int, end: Int, colorRes: Int, listener: View.OnClickListener?) {
        val text = suffix ?: return
        val span = SpannableString(text)
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(textView.context, colorRes)),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (listener != null) {
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onClick(widget)

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        displayText = span
    }

    fun setSuffixClickable(start: Int, end: Int, colorRes: Int, listener: View.OnClickListener) =
        suffixColor(start, end, colorRes, listener)

    /**
     * Shows the text cut to collapsedLines lines, ending with the suffix when it is longer and the
     * suffix is shown; the cut waits for the view's layout.
     */
    fun collapse(animate: Boolean) {
        textView.text = mainContent
        textView.post {
            val layout = textView.layout ?: return@post
            val shown = displayText
            if (!isShowSuffix || shown == null || layout.lineCount <= collapsedLines) return@post
            val keep = (layout.getLineEnd(collapsedLines - 1) - shown.length).coerceAtLeast(0)
            textView.text = SpannableStringBuilder(mainContent.subSequence(0, keep)).append(shown)
        }
    }
}
