/*
 * setDataList replaces every row with one built in code per item. Starting the flips is left to
 * ViewFlipper's startFlipping or autoStart.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.data.model.entity.QueueScrollData

/**
 * The queue ticker: one row a time (avatar, name, the queue joined), flipping every three seconds.
 * isDark: light text for the dark queue dialog.
 */
class QueueScrollView @JvmOverloads constructor(context: Context, private val isDark: Boolean = false) : ViewFlipper(context) {

    init {
        // Milliseconds each row stays before the next replaces it.
        flipInterval = 3000
    }

    fun setDataList(list: List<QueueScrollData>) {
        // Rows are rebuilt, not reused, so a repeat call recreates every view and reloads every
        // avatar.
        removeAllViews()
        // 24dp avatar side, truncated to pixels: 66px at density 2.75.
        val size = (24 * resources.displayMetrics.density).toInt()
        list.forEach { data ->
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                addView(ImageView(context).also { Glide.with(context).load(data.avatar).into(it) }, LinearLayout.LayoutParams(size, size))
                addView(TextView(context).apply {
                    text = "  ${data.name} 进入了${data.role}"
                    setTextColor(if (isDark) Color.WHITE else Color.parseColor("#333333"))
                    textSize = 12f
                })
            })
        }
    }
}
