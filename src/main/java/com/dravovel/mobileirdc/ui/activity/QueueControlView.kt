package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dravovel.mobileirdc.R

/**
 * Shown in the queue dialog once the queue ends and the session starts (START_PLAY_GAME): the
 * cloud PC is being entered.
 */
class QueueControlView(context: Context) : LinearLayout(context) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val size = (20 * resources.displayMetrics.density).toInt()
        addView(ProgressBar(context), LayoutParams(size, size))
        addView(TextView(context).apply {
            setText(R.string.pcui_entering_session)
            setTextColor(Color.WHITE)
            textSize = 14f
        })
    }
}
