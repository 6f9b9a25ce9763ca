/*
 * Draws a banner page indicator as a row of solid bars, one per page, with the current page's bar
 * in its own color and width. onMeasure sets the view's size to the total width of those bars and
 * gaps, which onDraw then fills. With fewer than two pages, nothing is drawn and the base class's
 * measurement stays.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.youth.banner.indicator.BaseIndicator
import kotlin.math.max

/**
 * @desc 首页 Banner 线条指示器
 */
class HomeBannerLinesIndicator : BaseIndicator {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    init {
        // The fill style makes each drawRect call draw a solid bar rather than an outline.
        mPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = config.indicatorSize
        if (size <= 1) {
            return
        }
        var drawPosition = 0F
        for (index in 0 until size) { //画线条
            mPaint.color =
                if (config.currentPosition == index) config.selectedColor else config.normalColor
            val rectWidth =
                if (config.currentPosition == index) config.selectedWidth else config.normalWidth
            canvas.drawRect(
                drawPosition,
                0F,
                drawPosition + rectWidth,
                config.height.toFloat(),
                mPaint
            )
            // Example: with 3 pages, page 1 current, normalWidth 10, selectedWidth 20 and space 5,
            // the bars span 0–10, 15–35 and 40–50.
            drawPosition += (rectWidth + config.indicatorSpace)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is the same sum that onDraw walks: for that example, 5·2 + 20 + 2·10 = 50. The
        // height is the bar height.
        val indicatorSize = config.indicatorSize
        if (indicatorSize <= 1) return
        //自定义计算宽高
        setMeasuredDimension(
            config.indicatorSpace * (indicatorSize - 1) + config.selectedWidth + (indicatorSize - 1) * config.normalWidth,
            config.height

        )
    }
}
