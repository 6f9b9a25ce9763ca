/*
 * Builds a footer entirely in code: a rounded yellow bar centred in the layout, an image pinned to
 * the bar's lower start corner, and a feedback prompt placed to the image's right. Children are
 * positioned only through constraints keyed by shared string ids, so each string must resolve to
 * the same layout id in every view that references it.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.*
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 首页云游戏底部视图
 */
class HomeCloudGameFooterView(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    /**
     * These strings produce both each view's own id and the constraints its siblings use, so
     * renaming one moves every anchor that refers to it.
     */
    private val imageViewId = "imageView"
    private val textViewId = "textView"
    private val shapeViewId = "shapeView"
    private val shapeView = View(context).apply {
        id = shapeViewId.toLayoutId()
        // Zero width with both start and end constrained lets the bar stretch between the parent's
        // edges, minus the 76 dp side margins set below.
        layout_width = 0
        layout_height = 37
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginStart(it, AutoSizeUtils.dp2px(context, 76f))
            MarginLayoutParamsCompat.setMarginEnd(it, AutoSizeUtils.dp2px(context, 76f))
        }

        val gradient = GradientDrawable()
        gradient.shape = shape_rectangle
        gradient.setColor(Color.parseColor("#F9D64A"))
        gradient.cornerRadius = dpToPxFloat(19)
        background = gradient
    }

    private val imageView = AppCompatImageView(context).apply {
        id = imageViewId.toLayoutId()
        layout_width = 55
        layout_height = 55
        // Only the bottom and start are tied to the bar, so the 55-tall image rises above the
        // 37-tall bar and sits slightly above the bar's bottom edge.
        bottom_toBottomOf = shapeViewId
        start_toStartOf = shapeViewId
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginStart(it, dpToPx(4))
        }
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dpToPx(5)
        setImageResource(R.mipmap.img_home_cloud_game_footer_view)
    }

    private val textView = AppCompatTextView(context).apply {
        id = textViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        bottom_toBottomOf = shapeViewId
        top_toTopOf = shapeViewId
        // The top and bottom anchors centre the text vertically on the bar, while its start
        // follows the image's end.
        start_toEndOf = imageViewId
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginStart(it, dpToPx(12))
        }
        gravity = Gravity.CENTER
        text = "没有想玩的游戏？立即反馈"
        setTextColor(ContextCompat.getColor(context, R.color.color_35))
        textSize = 11f
        typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
    }

    init {
        layout_width = match_parent
        layout_height = 100
        // Adding the bar first keeps it beneath the image and text, since later children draw on
        // top.
        addView(shapeView)
        addView(imageView)
        addView(textView)
    }
}
