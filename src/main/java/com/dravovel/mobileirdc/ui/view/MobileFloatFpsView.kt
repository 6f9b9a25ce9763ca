/*
 * Builds a small status badge in code: a tinted square sits at the start edge, one text view is
 * centred on that square, and a second text view fills the width beside it. The children find each
 * other through layout ids made from strings. The two text views are public, so callers can
 * replace their text after construction.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.packed
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.wrap_content
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.dimension_radio
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.start_toEndOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.vertical_chain_style
import me.jessyan.autosize.utils.AutoSizeUtils

class MobileFloatFpsView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Kotlin runs property initializers in declaration order, so these id strings must stay above
     * the view properties that read them.
     */
    private val circleViewId = "circleView"
    private val networkSpeedTextViewId = "networkSpeedTextView"
    private val networkQualityTextViewId = "networkQualityTextView"

    private val circleView: View =
        View(context).apply {
            id = circleViewId.toLayoutId() // View ID
            layout_width = 0
            layout_height = 0
            // Both sizes are 0 and the top and bottom are pinned to the parent, so the parent sets
            // the height and the width is made equal to it. For example, 32 px of height gives a
            // 32 by 32 square.
            dimension_radio = "1:1"
            top_toTopOf = parent_id
            start_toStartOf = parent_id
            bottom_toBottomOf = parent_id
            background = GradientDrawable().apply {
                shape = shape_rectangle
                setColor(ContextCompat.getColor(context, R.color.color_8_white))
            }

            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                MarginLayoutParamsCompat.setMarginStart(this, dp2px(4f))
                topMargin = dp2px(4f)
                bottomMargin = dp2px(4f)
            }
        }


    /**
     * Converts dp through AutoSizeUtils, so the margins follow that library's screen scaling.
     */
    private fun dp2px(dpValue: Float): Int {
        // 使用AutoSizeUtils
        return AutoSizeUtils.dp2px(context, dpValue)
    }

    val networkDelayTextView: AppCompatTextView =
        AppCompatTextView(context).apply {
            id = networkSpeedTextViewId.toLayoutId()
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Pinning all four sides to the square with a wrap-content size centres this text
            // inside the square.
            top_toTopOf = circleViewId
            start_toStartOf = circleViewId
            bottom_toBottomOf = circleViewId
            end_toEndOf = circleViewId
            text = "50\nms"
            textSize = 8f
            vertical_chain_style = packed  // Constraint Layout Params
            includeFontPadding = false
            // Line height becomes 0.9 times normal spacing minus 8 px, which pulls the two lines
            // together.
            setLineSpacing(-8f, 0.9f)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.color_6dd400))
        }
    val networkQualityTextView: AppCompatTextView =
        AppCompatTextView(context).apply {
            // 设置布局参数
            id = networkQualityTextViewId.toLayoutId()
            // A zero width and height mean match constraints, so the view stretches from the
            // square's end to the parent's end at full height.
            layoutParams = ConstraintLayout.LayoutParams(0, 0)
            top_toTopOf = parent_id
            start_toEndOf = circleViewId // 水平约束
            bottom_toBottomOf = parent_id
            end_toEndOf = parent_id
            text = "59FPS\n17.1kb"
            textSize = 8f
            vertical_chain_style = packed  // Constraint Layout Params
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                MarginLayoutParamsCompat.setMarginStart(this, dp2px(4f))
            }
            setTextColor(ContextCompat.getColor(context, R.color.color_70_white))

        }

    /**
     * Runs after the property initializers, so all children exist; the square is added first.
     */
    init {
        layout_width = wrap_content
        layout_height = wrap_content
        addView(circleView)
        // 添加到布局中
        addView(networkDelayTextView)
        // 添加到布局中
        addView(networkQualityTextView)
    }
}
