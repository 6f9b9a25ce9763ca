/*
 * Cuts long text to a set number of lines, ends it with an ellipsis and a bold, colored label, and
 * switches between that short form and the full text on click. Each setText posts truncateText to
 * run once a layout exists. truncateText measures the laid-out lines, stores the full text in
 * expandedText and builds collapsedText. The state setter shows the matching text and notifies
 * changeListener. The public setOnClickListener throws, so the only click handler is the toggle
 * installed in init.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.dravovel.mobileirdc.R

class ReadMoreTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var maxLines = MAX_LINES
    private var readMoreText = context.getString(R.string.read_more)
    private var readMoreColor = ContextCompat.getColor(context, R.color.black)
    /**
     * Setting state calls setText, which schedules truncation again; shouldSkipTruncation then
     * returns early because the shown text equals expandedText or collapsedText.
     */
    var state: State = State.COLLAPSED
        private set(value) {
            field = value
            val text: CharSequence = when (value) {
                State.EXPANDED -> expandedText
                State.COLLAPSED -> collapsedText
            }
            setText(text)
            changeListener?.onStateChanged(value)
        }
    private var expandedText: CharSequence = ""
    private var collapsedText: CharSequence = ""

    /**
     * Goes between the cut text and the label; computeTrimCount measures with the same suffix, so
     * the measured width matches what is shown.
     */
    val testText = "...    "

    init {
        readAttributes(context, attrs, defStyleAttr)
        installClickHandler()
    }

    private fun installClickHandler() {
        // The public setOnClickListener is blocked, so the toggle handler goes through super.
        super.setOnClickListener { toggle() }
    }

    interface ChangeListener {
        fun onStateChanged(state: State)
    }

    var changeListener: ChangeListener? = null


    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Values are read by index from the styleable array; any attribute that is not set keeps
        // the default assigned above.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView, defStyle, 0)
        maxLines = attributes.getInt(1, maxLines)
        readMoreText = attributes.getString(2) ?: readMoreText
        readMoreColor = attributes.getColor(0, readMoreColor)
        attributes.recycle()
    }

    private fun truncateText() {
        if (!shouldSkipTruncation()) {
            // The full text is kept before it is replaced, so expand can restore it later.
            expandedText = super.getText()
            val trimCount = computeTrimCount(maxLines, readMoreText)

            // The cut point is the visible end of the last allowed line, minus one, minus
            // trimCount. For example, if that line ends at 120 and trimCount is 5, the kept prefix
            // is 0 until 114.
            val end = layout.getLineVisibleEnd(maxLines - 1) - 1 - trimCount
            val trimmedText: CharSequence = expandedText.subSequence(0, end).toString() + testText
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(trimmedText)
            val textColorSpan = ForegroundColorSpan(readMoreColor)
            val spanLen = spannableStringBuilder.length
            val styleSpan = StyleSpan(Typeface.BOLD)
            spannableStringBuilder.append(readMoreText)
            spannableStringBuilder.setSpan(
                styleSpan, spanLen,
                spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(textColorSpan, spanLen, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Freezing the builder into a SpannedString gives the stored value that later setText
            // calls are compared against.
            collapsedText = SpannedString(spannableStringBuilder)
            // While expanded, the new collapsed form is only stored for the next toggle, and the
            // full text stays on screen.
            if (!isExpanded()) {
                setText(collapsedText)
            }
        } else if (lineCount <= maxLines && super.getText() != collapsedText) {
            // Text that fits needs no toggle, so texts kept from an earlier text are cleared.
            expandedText = ""
            collapsedText = ""
        }
    }

    private fun shouldSkipTruncation(): Boolean {
        // Truncation is skipped when the view is invisible, when the text already fits, when the
        // full text is shown while expanded, or when the shown text is the stored collapsed form.
        return (visibility == View.INVISIBLE || lineCount <= maxLines || (isExpanded() && super.getText() == expandedText) || super.getText() == null || super.getText() == collapsedText)
    }

    // Number of characters to drop from the last visible line so that the ellipsis and the read-more label fit.
    private fun computeTrimCount(maxLines: Int, readMoreText: String): Int {
        // Start of the last allowed line: the character after the end of the line before it. With
        // maxLines below 2 the last allowed line is the first, which starts at 0.
        val tempText = if (maxLines < 2) 0 else layout.getLineVisibleEnd(maxLines - 2) + 1
        // The last allowed line runs from tempText up to this visible end.
        val nextLineText = layout.getLineVisibleEnd(maxLines - 1)
        val lastLineText = text.subSequence(tempText, nextLineText).toString()
        val rect = Rect()
        paint.getTextBounds(lastLineText, 0, lastLineText.length, rect)
        var trimCount = -1
        // Starting from zero, drops one more trailing character on each pass until the line plus
        // the ellipsis and the label, measured with the view's paint, is no wider than the view.
        // If the whole line already fits with the suffix, the result is 0.
        do {
            trimCount++
            var text = lastLineText.substring(0, lastLineText.length - trimCount)
            text += testText
            text += readMoreText
            paint.getTextBounds(text, 0, text.length, rect)
        } while (rect.width() > width)
        return trimCount
    }

    fun isExpanded(): Boolean {
        return state == State.EXPANDED
    }

    fun expand() {
        // An empty expandedText means no truncation happened, so there is nothing to expand to.
        if (!isExpanded() && expandedText.isNotEmpty()) {
            state = State.EXPANDED
        }
    }

    fun collapse() {
        if (!isCollapsed() && collapsedText.isNotEmpty()) {
            state = State.COLLAPSED
        }
    }

    fun isCollapsed(): Boolean {
        return state == State.COLLAPSED
    }

    fun toggle() {
        when (state) {
            State.EXPANDED -> collapse()
            State.COLLAPSED -> expand()
        }
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        throw UnsupportedOperationException("You can not use OnClickListener in ReadMoreTextView")
    }

    enum class State {
        EXPANDED, COLLAPSED
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // With a current layout, truncation can be posted at once. Otherwise it waits for the next
        // layout pass, because truncateText reads layout and lineCount.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            post(LayoutRunnable(this))
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself so that each setText schedules at most one
                    // truncation from this path.
                    v.removeOnLayoutChangeListener(this)
                    post(LayoutRunnable(this@ReadMoreTextView))
                }
            })
        }
    }

    /**
     * Runs truncateText from the message queue, after the current layout work is done.
     */
    private class LayoutRunnable(private val view: ReadMoreTextView) : Runnable {
        override fun run() {
            view.truncateText()
        }
    }

    companion object {
        private const val MAX_LINES = 4
    }
}
