package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.dravovel.mobileirdc.R

/**
 * A row of five stars for a rating of 0 to 5: tapping the n-th star sets the rating to n and tells
 * the listener. setStar sets the rating without telling it; show draws the stars.
 */
class CustomRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var star = 0
    private var onRatingChange: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        for (i in 1..5) {
            addView(ImageView(context).apply {
                setOnClickListener {
                    setStar(i)
                    show()
                    onRatingChange?.invoke(i)
                }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        show()
    }

    fun setOnRatingChangeListener(listener: (Int) -> Unit) {
        onRatingChange = listener
    }

    fun setStar(star: Int) {
        this.star = star.coerceIn(0, 5)
    }

    fun getStar(): Int = star

    fun show() {
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).setImageResource(
                if (i < star) R.drawable.ic_svg_start_select else R.drawable.ic_svg_star_unselect
            )
        }
    }
}
