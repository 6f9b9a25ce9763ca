/*
 * The transparent EditText is added after the box row and fills the frame, so it lies on top and
 * gets every tap and key. Its text is the only store of the code, and a TextWatcher redraws the
 * boxes from it after each change. The size and gap setters each update a field and then re-lay
 * out all boxes.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of boxes for a short numeric code (an SMS code or a 4-digit password). The digits are typed
 * into one transparent field laid over the boxes; each box shows one digit, or a dot in password
 * mode. When the last box is filled the listener gets the whole code.
 */
class InputCodeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Gets the code once every box is filled. */
    fun interface OnInputCompleteListener {
        fun onInputComplete(code: String)
    }

    /**
     * Box count; the length filter, the child loops and the completion check all use it.
     */
    private val number = 4
    /**
     * Defaults are converted with dp, but values passed to the setters are used as pixels
     * unchanged.
     */
    private var boxWidth = dp(48)
    private var boxHeight = dp(48)
    private var divideWidth = dp(12)
    // 0 shows the digits, 1 shows a dot for each.
    private var showMode = 0
    private var listener: OnInputCompleteListener? = null

    private val boxes = LinearLayout(context).apply { gravity = Gravity.CENTER }
    private val input = EditText(context).apply {
        setBackgroundColor(Color.TRANSPARENT)
        setTextColor(Color.TRANSPARENT)
        isCursorVisible = false
        inputType = InputType.TYPE_CLASS_NUMBER
        // Cuts the text at number characters, so a longer paste is truncated and never overruns
        // the boxes.
        filters = arrayOf(InputFilter.LengthFilter(number))
    }

    init {
        repeat(number) {
            boxes.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 22f
                setTextColor(Color.parseColor("#222222"))
                background = GradientDrawable().apply {
                    cornerRadius = dp(6).toFloat()
                    setColor(Color.parseColor("#F7F8FA"))
                    setStroke(dp(1), Color.parseColor("#C8CCD4"))
                }
            })
        }
        addView(boxes, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        layoutBoxes()
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, clearInput included. The listener fires whenever the text
            // reaches exactly number characters, so deleting and retyping the last digit reports
            // the code again.
            override fun afterTextChanged(s: Editable?) {
                showCode()
                val code = s?.toString().orEmpty()
                if (code.length == number) listener?.onInputComplete(code)
            }
        })
    }

    fun setDivideWidth(width: Int) {
        divideWidth = width
        layoutBoxes()
    }

    fun setWidth(width: Int) {
        boxWidth = width
        layoutBoxes()
    }

    fun setHeight(height: Int) {
        boxHeight = height
        layoutBoxes()
    }

    fun setShowMode(mode: Int) {
        showMode = mode
        showCode()
    }

    fun setOnInputCompleteListener(listener: OnInputCompleteListener?) {
        this.listener = listener
    }

    fun clearInput() {
        input.setText("")
    }

    fun clear() = clearInput()

    private fun showCode() {
        val code = input.text.toString()
        for (i in 0 until number) {
            // getOrNull is null past the typed length, so with "12" typed, boxes 3 and 4 are
            // blanked.
            val c = code.getOrNull(i)
            (boxes.getChildAt(i) as TextView).text =
                if (c == null) "" else if (showMode == 1) "●" else c.toString()
        }
    }

    private fun layoutBoxes() {
        for (i in 0 until number) {
            // Only boxes after the first get the left margin, so four 48dp boxes with 12dp gaps
            // span 228dp.
            boxes.getChildAt(i).layoutParams = LinearLayout.LayoutParams(boxWidth, boxHeight).apply {
                if (i > 0) leftMargin = divideWidth
            }
        }
        boxes.requestLayout()
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 1dp at density 1.5 gives 2px, not
     * 1.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}
