/*
 * Builds an overlay in code with the customlayout DSL: a translucent rounded panel holding a white
 * message beside a yellow rounded recharge button, with an image centered below the panel. The
 * child views are created in property initializers and attached only in init. Constraints point at
 * siblings through string ids passed to toLayoutId. The message text is never set here, so callers
 * must fill insufficientBalanceTextView.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dravovel.mobileirdc.R
import com.timmy.customlayout.*

/**
 * 余额不足
 */
class InsufficientBalanceLayout constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    /** 布局Id: 余额不足内容部分 */
    val layoutInsufficientContentId = "layout_insufficient_content"

    /** 文字ID: 余额不足 */
    val insufficientBalanceTextViewId = "tv_insufficient_balance"

    /** 按钮ID: 快速充值 */
    val cardPlayButtonId = "card_pay"

    /** 余额不足文字 */
    val insufficientBalanceTextView: AppCompatTextView = AppCompatTextView(context).apply {

        // The message and the button point at each other through these id strings to form a
        // horizontal pair, so the strings and the constraint arguments must match.
        id = insufficientBalanceTextViewId.toLayoutId()

        layout_height = wrapContent
        layout_width = wrapContent

        textSize = 8F
        setTextColor(ContextCompat.getColor(context, R.color.white))

        setPaddingDp(top = 7.0, bottom = 7.0, left = 10F, right = 10F)

        top_toTopOf(vertical_parent)
        start_toStartOf(vertical_parent)

        bottom_toBottomOf(vertical_parent)

        // Ending at the button's start keeps the message to the left of the button inside the
        // panel.
        end_toStartOf(cardPlayButtonId)
    }

    /** 快速充值按钮 */
    val insufficientBalanceButton: AppCompatTextView = AppCompatTextView(context).apply {

        id = cardPlayButtonId.toLayoutId()

        // A height of 0 with top and bottom constraints means match constraints, so the button
        // takes the panel's height, which the padded message sets.
        layout_height = 0
        layout_width = wrapContent

        text = "快速充值"
        setTextColor(ContextCompat.getColor(context, R.color.color_0d))
        textSize = 8F
        typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

        gravity = center

        background = shape {
            shape = rectangle
            radius = 5
            solidColor = "#FFF9DD4A"
        }

        setPaddingDp(top = 7.0, bottom = 7.0, left = 11.5F, right = 11.5F)

        top_toTopOf(vertical_parent)
        end_toEndOf(vertical_parent)

        bottom_toBottomOf(vertical_parent)
        start_toEndOf(insufficientBalanceTextViewId)
    }

    /** 余额不足内容部分 */
    private val layoutInsufficientContent: ConstraintLayout = ConstraintLayout(context).apply {

        // The image below anchors to this id, so the id must stay equal to
        // layoutInsufficientContentId.
        id = layoutInsufficientContentId.toLayoutId()

        layout_width = wrapContent
        layout_height = wrapContent

        top_toTopOf(vertical_parent)
        end_toEndOf(vertical_parent)
        start_toStartOf(vertical_parent)

        background = shape {
            shape = rectangle
            radius = 5
            solidColor = "#5c000000"
            stroke = Stroke(1, "#4DFFFFFF")
        }
    }

    /** 云朵图片 */
    val cloudImageView: ImageView = AppCompatImageView(context).apply {

        layout_width = wrapContent
        layout_height = wrapContent

        setImageResource(R.mipmap.img_keyboard_close)

        // The image sits under the panel, centered by its start and end constraints, with the 7 dp
        // top margin as the gap.
        top_toBottomOf(layoutInsufficientContentId)
        end_toEndOf(vertical_parent)
        start_toStartOf(vertical_parent)

        topMarginDp = 7
    }

    // init runs after the property initializers above, so every child already exists when it is
    // attached.
    init {

        // With wrap content, this layout's size follows the panel and the image.
        layout_width = wrapContent
        layout_height = wrapContent

        // 内容
        layoutInsufficientContent.addView(insufficientBalanceTextView)
        layoutInsufficientContent.addView(insufficientBalanceButton)

        // 布局
        addView(layoutInsufficientContent)
        addView(cloudImageView)

    }

}
