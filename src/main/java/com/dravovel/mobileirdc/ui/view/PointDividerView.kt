/*
 * Draws a horizontal row of semi-transparent white dots along the vertical center, with radius
 * dp_1 and pitch dp_6, and fixes its own height at dp_10.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.dravovel.mobileirdc.R

class PointDividerView : View {
    private var paint: Paint? = null
    private var dotRadius = 0f // 原点的半径
    private var dotSpacing = 0f // 原点之间的间距
    private val dotColor =  Color.parseColor("#7AFFFFFF") // 原点颜色
    private var context: Context? = null
    var viewCache = mutableMapOf<Int, View>();

    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        // Returns the stored view if there is one; otherwise it looks the view up and stores only
        // a non-null result.
        return viewCache[id] ?: findViewById<View>(id)?.let { viewCache[id] = it; viewCache[id] }
    }

    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Every constructor calls this, and onDraw and onMeasure use paint and context with !!, so it
     * must run before them.
     */
    protected fun init(context: Context?, attrs: AttributeSet?) {
        this.context = context
        paint = Paint()
        dotRadius = this.context!!.resources.getDimension(R.dimen.dp_1) // 可根据需要调整
        dotSpacing = this.context!!.resources.getDimension(R.dimen.dp_6) // 可根据需要调整

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint!!.isAntiAlias = true
        paint!!.color = dotColor
        // This uses Int division, so a height of 15 puts the dot centers at y 7.
        val yPosition = (measuredHeight / 2) // 计算垂直中心位置

        // 绘制水平线上的原点
        var x = dotRadius
        // With radius 2 px, spacing 12 px and width 30 px, the centers fall at 2, 14 and 26, so
        // three dots are drawn.
        while (x < measuredWidth) {
            canvas.drawCircle(x, yPosition.toFloat(), dotRadius, paint!!)
            x += dotSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is always dp_10 in pixels, whatever heightMeasureSpec asks for.
        setMeasuredDimension(widthMeasureSpec, context!!.resources.getDimension(R.dimen.dp_10).toInt())

    }
}
