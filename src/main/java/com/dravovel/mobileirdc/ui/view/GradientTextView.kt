/*
 * Draws the text with a LinearGradient shader that runs across the width or down the height from
 * startColor to endColor, using options read from the GradientTextView styled attributes. The
 * shader is built only in onSizeChanged, once the view has a non-zero size, and onDraw puts it on
 * the paint for every frame. With translateAnimate on, a five-stop palette is used, and onDraw
 * shifts the shader's local matrix one step per frame and posts another redraw 100 ms later until
 * the flag is cleared.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

import com.dravovel.mobileirdc.R

class GradientTextView : AppCompatTextView {
    @ColorInt
    var startColor = resources.getColor(R.color.color_FFFF00)

    @ColorInt
    var endColor = resources.getColor(R.color.color_6DDBFF)
    /**
     * Gradient stops for the animated mode; only updateColors fills them, and only while
     * translateAnimate is true.
     */
    var colors: IntArray = intArrayOf()
    /**
     * Assigning runs updateColors, so turning animation on rebuilds colors from the current start
     * and end colors.
     */
    var translateAnimate = false
        set(value) { field = value; updateColors() }
    /**
     * Current shift of the shader in pixels; onDraw advances it and resets it to 0 once it passes
     * the measured width or height.
     */
    private var translateOffset = 0f
    /**
     * Sets the frames per sweep: each frame moves measuredWidth / translateSpeed pixels with Int
     * division, so it must be non-zero.
     */
    var translateSpeed = DEFAULT_TRANSLATE_SPEED
    var direction = DIRECTION_HORIZONTAL
    private var shaderMatrix  = Matrix()
    private var gradient: LinearGradient?=null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
            startColor = ta.getColor(
                4,
                resources.getColor(R.color.color_FFFF00)
            )
            endColor = ta.getColor(
                2,
                resources.getColor(R.color.color_6DDBFF)
            )
            // The setter calls updateColors with the colors read just above, so those reads must
            // come first.
            translateAnimate =
                ta.getBoolean(0, false)
            translateSpeed = ta.getInt(3, DEFAULT_TRANSLATE_SPEED)
            direction = ta.getInt(1, DIRECTION_HORIZONTAL)
            updateColors()
            ta.recycle()
        }
    }
    private fun updateGradient() {
        // Before the first layout the size is zero and gradient stays null, so the text draws
        // without a shader.
        if (measuredWidth>0&&measuredHeight>0){
            if (direction == DIRECTION_HORIZONTAL) {
                // With null positions the five colors are spaced evenly; at width 400 they sit at
                // 0, 100, 200, 300 and 400, giving start, end, start and then flat start color.
                if (translateAnimate) {
                    gradient = LinearGradient(
                        0f,
                        0f,
                        measuredWidth.toFloat(),
                        0f,
                        colors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                } else {
                    gradient = LinearGradient(
                        0f,
                        0f,
                        measuredWidth.toFloat(),
                        0f,
                        startColor,
                        endColor,
                        Shader.TileMode.CLAMP
                    )
                }
            } else if (direction == DIRECTION_VERTICAL) {
                if (translateAnimate) {
                    gradient = LinearGradient(
                        0f,
                        0f,
                        0f,
                        measuredHeight.toFloat(),
                        colors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                } else {
                    gradient = LinearGradient(
                        0f,
                        0f,
                        0f,
                        measuredHeight.toFloat(),
                        startColor,
                        endColor,
                        Shader.TileMode.CLAMP
                    )
                }
            }

        }

    }

    val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * On first use the id is looked up with findViewById and only a non-null hit is stored; a miss
     * is looked up again on the next call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache.isEmpty() || viewCache[id] == null) {
            val view = findViewById<View>(id)
            if (view == null) return null
            else {
                viewCache[id] = view
                return viewCache[id]
            }
        } else {
            return viewCache[id]
        }
    }
    fun updateColors() {
        if (translateAnimate) {
            colors = intArrayOf(
                startColor,
                endColor,
                startColor,
                startColor,
                startColor
            )
        }
    }
    /**
     * This rebuilds colors only, and gradient is rebuilt in onSizeChanged, so the new colors reach
     * the shader after the next size change.
     */
    fun setStartEndColors(@ColorInt start: Int, @ColorInt end: Int) {
        startColor = start
        endColor = end
        updateColors()
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the flag stops the 100 ms redraw loop that onDraw keeps posting.
        translateAnimate = false
    }
    override fun onDraw(canvas: Canvas) {
        paint.shader = gradient
        super.onDraw(canvas)
        if (translateAnimate) {
            if (direction == DIRECTION_HORIZONTAL) {
                // At width 400 and speed 10 the shift grows by 40 per frame; at 440 it passes the
                // width and wraps to 0, so one sweep takes 11 frames, about 1.1 s.
                translateOffset += (measuredWidth / translateSpeed).toFloat()
                if (translateOffset > measuredWidth) {
                    translateOffset = 0f
                }
                shaderMatrix.setTranslate(translateOffset, 0f)
            } else {
                translateOffset += (measuredHeight / translateSpeed).toFloat()
                if (translateOffset > measuredHeight) {
                    translateOffset = 0f
                }
                shaderMatrix.setTranslate(0f, translateOffset)
            }
            // The matrix is set after the text is drawn, so the new offset shows on the next
            // frame.
            gradient?.setLocalMatrix(shaderMatrix)
            postInvalidateDelayed(100)
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    companion object {
        const val DIRECTION_VERTICAL = 2
        const val DIRECTION_HORIZONTAL = 1
        const val MAX_TRANSLATE_SPEED = 20
        const val DEFAULT_TRANSLATE_SPEED = 10
        const val COLOR_ARRAY_SIZE = 5
    }
}
