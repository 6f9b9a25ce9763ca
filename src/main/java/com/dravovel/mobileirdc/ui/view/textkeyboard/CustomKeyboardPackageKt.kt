/*
 * Keeps an ordered package of keys in two parallel places: the keys list and the row of text
 * chips. The two must stay aligned index for index. addKey appends to both. A long press on a chip
 * removes the same index from both and reports that key's JSON description with the chip's centre.
 * The confirm button reports a copy of the list, with one JSON description per key in the same
 * order. Keys passed to the constructor go through addKey before any listener can be set, so
 * nothing is reported for them.
 */
package com.dravovel.mobileirdc.ui.view.textkeyboard

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView

/**
 * The key package editor of the key editor: keys dropped on it join the package in order, a long
 * press takes one out again, confirm hands the keys and their descriptions (one JVkeyBean JSON a
 * key) to the listener, cancel drops the package.
 */
class CustomKeyboardPackageKt @JvmOverloads constructor(
    context: Context,
    initialKeys: List<CustomRoundView>? = null,
) : FrameLayout(context) {

    interface CustomKeyboardPackageListener {
        fun onConfirm(keys: MutableList<CustomRoundView>, packageContent: List<String>)
        fun onKeyDragOut(jVkeyBeanJson: String, centerX: Int, centerY: Int)
        fun onCancel()
    }

    private val keys = ArrayList<CustomRoundView>()
    private val row = LinearLayout(context)
    private var listener: CustomKeyboardPackageListener? = null

    init {
        setBackgroundColor(context.getColor(R.color.color_cc000000))
        addView(HorizontalScrollView(context).apply { addView(row) },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        val buttons = LinearLayout(context)
        buttons.addView(button(R.string.cancel) { listener?.onCancel() })
        buttons.addView(button(R.string.settings_confirm) {
            // The list is copied so that later removals from the package do not change what the
            // listener was given.
            listener?.onConfirm(ArrayList(keys), keys.map { GsonUtils.toJson(beanOf(it)) })
        })
        addView(buttons, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        initialKeys?.forEach { addKey(it) }
    }

    fun setCustomKeyboardPackageKtListener(listener: CustomKeyboardPackageListener) {
        this.listener = listener
    }

    fun addKey(key: CustomRoundView) {
        keys.add(key)
        val chip = TextView(context).apply {
            text = key.text
            setTextColor(Color.WHITE)
            setPadding(24, 12, 24, 12)
        }
        chip.setOnLongClickListener {
            // The chip's index in the row equals its key's index in keys, because chips and keys
            // are only appended and removed together and the row holds nothing but chips.
            val index = row.indexOfChild(chip)
            row.removeView(chip)
            val bean = beanOf(keys.removeAt(index))
            // The reported point is the chip's centre, measured from this view's position and
            // shifted back by the horizontal scroll. For example, x 0, chip.x 300, scrollX 100 and
            // width 80 give 0 + 300 − 100 + 40 = 240.
            listener?.onKeyDragOut(GsonUtils.toJson(bean), (x + chip.x - (row.parent as HorizontalScrollView).scrollX + chip.width / 2).toInt(), (y + chip.y + chip.height / 2).toInt())
            true
        }
        row.addView(chip)
    }

    private fun beanOf(key: CustomRoundView) = JVkeyBean().apply {
        scanCode = key.scanCode
        keyType = key.keyType
        keyboardDescription = key.keyboardDescription
        // Every key described from the package is marked round, whatever it was before.
        isRound = true
    }

    private fun button(text: Int, onClick: () -> Unit) = TextView(context).apply {
        setText(text)
        setTextColor(Color.WHITE)
        setPadding(32, 16, 32, 16)
        setOnClickListener { onClick() }
    }
}
