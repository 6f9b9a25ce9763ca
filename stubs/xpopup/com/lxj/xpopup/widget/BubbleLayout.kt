// Stands in for XPopup's BubbleLayout (com.lxj.xpopup.widget; not served): a layout that draws a rounded
// bubble, with a border, a shadow and an arrow ("look") on its top edge, behind its children.
package com.lxj.xpopup.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.FrameLayout

/**
 * Draws a rounded bubble behind its children, with the arrow fixed at the centre of the top edge,
 * unlike XPopup's, where the arrow's side and position can be set; each setter stores its value
 * and redraws.
 */
class BubbleLayout(context: Context) : FrameLayout(context) {
    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = density }
    private var bubbleColor = Color.WHITE
    private var shadowColor = Color.TRANSPARENT
    private var shadowY = 0
    private var shadowRadius = 0
    val lookWidth = (10 * density).toInt()
    val lookLength = (8 * density).toInt()
    private val radius = 6 * density

    init {
        setWillNotDraw(false)
        setPadding(0, lookLength, 0, 0)
        border.color = Color.TRANSPARENT
    }

    fun setBubbleColor(color: Int) {
        bubbleColor = color
        invalidate()
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        invalidate()
    }

    fun setBubbleBorderColor(color: Int) {
        border.color = color
        invalidate()
    }

    fun setShadowY(y: Int) {
        shadowY = y
        invalidate()
    }

    fun setShadowRadius(radius: Int) {
        shadowRadius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val path = Path().apply {
            addRoundRect(RectF(0f, lookLength.toFloat(), width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
            val mid = width / 2f
            moveTo(mid - lookWidth / 2f, lookLength.toFloat())
            lineTo(mid, 0f)
            lineTo(mid + lookWidth / 2f, lookLength.toFloat())
            close()
        }
        paint.color = bubbleColor
        paint.setShadowLayer(shadowRadius.toFloat(), 0f, shadowY.toFloat(), shadowColor)
        canvas.drawPath(path, paint)
        canvas.drawPath(path, border)
        super.onDraw(canvas)
    }
}
