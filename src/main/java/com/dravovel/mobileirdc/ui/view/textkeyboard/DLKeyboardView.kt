/*
 * Builds four character rows and a modifier row as TextViews in weighted rows, and turns each
 * key's touches into press and release callbacks. initKeys builds only while the view is empty, so
 * showSoftInput can call it on every show. restoreKeys empties the view first so that the keys are
 * built again. Hiding only changes visibility and keeps the keys as they are.
 */
package com.dravovel.mobileirdc.ui.view.textkeyboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The full text keyboard over the stream: rows of keys that report Windows virtual-key codes to the
 * [DLKeyboardListener] on press and release; the close key (code 12) lets the caller hide it.
 */
class DLKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: DLKeyboardListener? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(KEYBOARD_BACKGROUND)
    }

    fun setListener(listener: DLKeyboardListener) {
        this.listener = listener
    }

    /** Lays out the keys once. */
    fun initKeys() {
        if (childCount == 0) {
            // Each character's code point becomes its code, for example '1' gives 49 and 'Q' gives
            // 81.
            ROWS.forEach { row -> addRow(row.map { Key(it.toString(), it.code) }) }
            addRow(BOTTOM_ROW)
        }
    }

    /** Lays the keys out anew, releasing any that were held. */
    fun restoreKeys() {
        removeAllViews()
        initKeys()
    }

    fun showSoftInput() {
        initKeys()
        visibility = VISIBLE
    }

    fun hide() {
        hideKeyboard()
    }

    fun hideKeyboard() {
        visibility = GONE
    }

    private fun addRow(keys: List<Key>) {
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER }
        // A width of 0 with a weight splits the row by weight: the ten digits get a tenth each,
        // while the seven keys Z to M get a seventh each.
        keys.forEach { row.addView(keyView(it), LayoutParams(0, LayoutParams.WRAP_CONTENT, it.weight)) }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun keyView(key: Key) = TextView(context).apply {
        text = key.label
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setPadding(0, 18, 0, 18)
        setBackgroundColor(KEY_COLOR)
        // Every touch is consumed so the key receives the whole gesture. A cancel also sends the
        // release, so no key stays held when the gesture is taken away.
        setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    v.setBackgroundColor(KEY_PRESSED_COLOR)
                    listener?.onKeyDown(key.code)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.setBackgroundColor(KEY_COLOR)
                    listener?.onKeyUp(key.code)
                }
            }
            true
        }
    }

    private class Key(val label: String, val code: Int, val weight: Float = 1f)

    private companion object {
        /**
         * Kotlin reads these hex literals as Long, so toInt() keeps the ARGB bits. The CC alpha
         * makes the background translucent.
         */
        const val KEYBOARD_BACKGROUND = 0xCC000000.toInt()
        const val KEY_COLOR = 0xFF3A3F4B.toInt()
        const val KEY_PRESSED_COLOR = 0xFF2EC46B.toInt()

        // Digits and capital letters are their own virtual-key codes.
        val ROWS = listOf("1234567890", "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM")
        /**
         * The weights add up to 13, so Space takes 4/13 of the row and every other key 1.5/13.
         */
        val BOTTOM_ROW = listOf(
            Key("Shift", 160, 1.5f), Key("Ctrl", 162, 1.5f), Key("Alt", 164, 1.5f), Key("Space", 32, 4f),
            Key("⌫", 8, 1.5f), Key("Enter", 13, 1.5f), Key("收起", 12, 1.5f)
        )
    }
}
