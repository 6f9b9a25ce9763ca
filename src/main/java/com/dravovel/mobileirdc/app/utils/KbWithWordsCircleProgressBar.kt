package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that fills with the upload's [progress] (0 to 100) and shows it as a percentage in its middle. */
class KbWithWordsCircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textAlign = Paint.Align.CENTER; textSize = 32f }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bounds.set(8f, 8f, width - 8f, height - 8f)
        ringPaint.color = Color.GRAY
        canvas.drawArc(bounds, 0f, 360f, false, ringPaint)
        ringPaint.color = Color.parseColor("#FFD321")
        canvas.drawArc(bounds, -90f, progress * 3.6f, false, ringPaint)
        canvas.drawText("$progress%", width / 2f, height / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
