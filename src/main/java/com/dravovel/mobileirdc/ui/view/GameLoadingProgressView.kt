package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The horizontal bar of the stream's loading screen: progress 0–100 as the game starts. */
class GameLoadingProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    init {
        max = 100
    }
}
