/*
 * Draws a full-width track, then a filled rectangle over it from the left edge. The fill's width
 * is the signed-day share of DAYS.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The 7-day sign-in round as a bar: the part for the days signed so far is filled. */
class TomorrowRewardProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    var signedDays = 0
        set(value) {
            // Clamping keeps the fill inside the track: 9 becomes 7 and -1 becomes 0. invalidate
            // then redraws with the new value.
            field = value.coerceIn(0, DAYS)
            invalidate()
        }

    private val track = Paint().apply { color = 0xFFE0E0E0.toInt() }
    private val fill = Paint().apply { color = 0xFFFA6400.toInt() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted height is 8 dp, for example 24 px at density 3. resolveSize caps it under an
        // AT_MOST spec or replaces it under an EXACTLY spec.
        val height = (8 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), track)
        // A width of 700 px with 3 signed days fills to 300 px. width * signedDays is an Int
        // product that is divided as a float.
        canvas.drawRect(0f, 0f, width * signedDays / DAYS.toFloat(), height.toFloat(), fill)
    }

    companion object {
        const val DAYS = 7
    }
}
