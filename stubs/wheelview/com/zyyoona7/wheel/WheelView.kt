// Stands in for WheelView (com.zyyoona7.wheel, not served): a vertical wheel of items, the selected
// one in the middle between two divider lines, turned by dragging or flinging and settling on an
// item, cyclic if asked, telling its listener of the item it settles on. It draws flat: the curved
// look (isCurved, curvedArcDirection, refractRatio) and the sound effect are taken and not drawn or
// played.
package com.zyyoona7.wheel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

class WheelView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface OnItemSelectedListener<T> {
        fun onItemSelected(wheelView: WheelView<T>, data: T, position: Int)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: OnItemSelectedListener<T>? = null
    private var visibleItems = 5
    private var lineSpacing = 0f
    private var dividerHeight = 1f
    private var dividerType = 0
    private var soundEffect = false
    private var refractRatio = 1f

    /** Scroll in pixels; item i is in the middle at i * itemHeight. */
    private var offset = 0f
    private var selectedPosition = 0
    private var lastY = 0f
    private var velocity: VelocityTracker? = null
    private var animator: ValueAnimator? = null

    var data: List<T> = emptyList()
        set(value) {
            field = value
            offset = 0f
            selectedPosition = 0
            requestLayout()
            invalidate()
        }
    var isCyclic = false
    var textAlign = 1
    var isCurved = false
    var curvedArcDirection = 1
    var isShowDivider = false
    var selectedItemTextColor = Color.BLACK
    var normalItemTextColor = Color.GRAY
    var textSize: Float = 15 * resources.displayMetrics.scaledDensity
        set(value) {
            field = value
            requestLayout()
        }

    fun setTextSize(size: Float, isSp: Boolean) {
        textSize = if (isSp) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics) else size
    }

    fun setSoundEffect(enabled: Boolean) { soundEffect = enabled }
    /**
     * Counts below 1 become 1 and even counts stay even here, while the library's WheelView turns
     * an even count into the next odd one so that the selected item sits in the middle.
     */
    fun setVisibleItems(count: Int) { visibleItems = count.coerceAtLeast(1); requestLayout() }
    fun setLineSpacing(spacing: Float) { lineSpacing = spacing; requestLayout() }
    fun setDividerType(type: Int) { dividerType = type }
    fun setDividerColor(color: Int) { dividerPaint.color = color }
    fun setDividerHeight(height: Float) { dividerHeight = height }
    fun setRefractRatio(ratio: Float) { refractRatio = ratio }
    fun setOnItemSelectedListener(listener: OnItemSelectedListener<T>?) { this.listener = listener }

    private val itemHeight: Float
        get() {
            paint.textSize = textSize
            return paint.fontMetrics.let { it.bottom - it.top } + lineSpacing
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = textSize
        val widest = data.maxOfOrNull { paint.measureText(it.toString()) } ?: 0f
        val w = (widest + paddingLeft + paddingRight).toInt()
        val h = (itemHeight * visibleItems + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    private fun indexAt(step: Int): Int? {
        if (data.isEmpty()) return null
        return if (isCyclic) Math.floorMod(step, data.size) else step.takeIf { it in data.indices }
    }

    override fun onDraw(canvas: Canvas) {
        if (data.isEmpty()) return
        val ih = itemHeight
        val centerY = height / 2f
        paint.textSize = textSize
        paint.textAlign = when (textAlign) {
            0 -> Paint.Align.LEFT
            2 -> Paint.Align.RIGHT
            else -> Paint.Align.CENTER
        }
        val x = when (textAlign) {
            0 -> paddingLeft.toFloat()
            2 -> (width - paddingRight).toFloat()
            else -> width / 2f
        }
        val first = Math.floorDiv(offset.toInt(), ih.toInt().coerceAtLeast(1))
        val half = visibleItems / 2 + 1
        for (step in first - half..first + half + 1) {
            val index = indexAt(step) ?: continue
            val y = centerY + step * ih - offset
            paint.color = if (abs(y - centerY) < ih / 2) selectedItemTextColor else normalItemTextColor
            val fm = paint.fontMetrics
            canvas.drawText(data[index].toString(), x, y - (fm.ascent + fm.descent) / 2, paint)
        }
        if (isShowDivider) {
            // Type 0 spans the full width and any other type spans the padded width, while the
            // library's wrap type fits the dividers to the text width.
            val left = if (dividerType == 0) 0f else paddingLeft.toFloat()
            val right = if (dividerType == 0) width.toFloat() else (width - paddingRight).toFloat()
            canvas.drawRect(left, centerY - ih / 2, right, centerY - ih / 2 + dividerHeight, dividerPaint)
            canvas.drawRect(left, centerY + ih / 2 - dividerHeight, right, centerY + ih / 2, dividerPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                animator?.cancel()
                lastY = event.y
                velocity = VelocityTracker.obtain()
                velocity?.addMovement(event)
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                velocity?.addMovement(event)
                scrollBy(lastY - event.y)
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocity?.addMovement(event)
                velocity?.computeCurrentVelocity(1000)
                val vy = velocity?.yVelocity ?: 0f
                velocity?.recycle()
                velocity = null
                // A fling carries on for about a quarter of a second of its speed.
                settle(offset - vy / 4)
            }
        }
        return true
    }

    private fun scrollBy(dy: Float) {
        offset += dy
        if (!isCyclic) offset = offset.coerceIn(0f, (data.size - 1) * itemHeight)
        invalidate()
    }

    private fun settle(target: Float) {
        val ih = itemHeight
        var step = (target / ih).roundToInt()
        if (!isCyclic) step = step.coerceIn(0, data.size - 1)
        animator = ValueAnimator.ofFloat(offset, step * ih).apply {
            duration = 250
            addUpdateListener { offset = it.animatedValue as Float; invalidate() }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    val index = indexAt(step) ?: return
                    if (index != selectedPosition) {
                        selectedPosition = index
                        listener?.onItemSelected(this@WheelView, data[index], index)
                    }
                }
            })
            start()
        }
    }
}
