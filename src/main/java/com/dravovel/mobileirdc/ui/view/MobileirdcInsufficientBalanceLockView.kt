/*
 * Builds a full-screen lock overlay in code, with an image, a title and a message line stacked in
 * the centre and two pill-shaped buttons side by side near the bottom, all over a tinted
 * background. Each child gets its layout params and constraints in its own property initializer.
 * Kotlin runs those initializers in declaration order before the trailing init block, so every
 * child already exists when init adds them. Callers then change the overlay only through
 * setCountDown, which writes the message line, and setBackgroundImg, which replaces the tint with
 * a loaded picture.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.end_toStartOf
import com.timmy.customlayout.horizontal_chain_style
import com.timmy.customlayout.packed
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.start_toEndOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.vertical_bias
import me.jessyan.autosize.utils.AutoSizeUtils

class MobileirdcInsufficientBalanceLockView(
    context: Context, attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet) {
    /**
     * Children are keyed by these string ids. toLayoutId turns each into the view id, and sibling
     * constraints refer to the same strings, so a renamed key must change in both places.
     */
    private val imageViewId = "imageView"
    private val titleTextViewId = "titleTextView"
    private val messageTextViewId = "messageTextView"
    private val getOffViewId = "getOffView"
    private val payViewId = "payView"
    private val imageView = AppCompatImageView(context).apply {
        id = imageViewId.toLayoutId()
        layoutParams = LayoutParams(
            dp2Px(96f), dp2Px(96f)
        )
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
        // Because the image is tied to both the top and the bottom of the parent, the bias puts
        // 20% of the leftover height above it. For example, a 1000px parent and a 288px image
        // leave 712px, so the image starts about 142px from the top.
        vertical_bias = 0.2f
        setImageResource(R.mipmap.img_insufficient_balance_lock)
    }

    private val titleTextView = AppCompatTextView(context).apply {
        id = titleTextViewId.toLayoutId()
        layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // The title hangs from the image's bottom edge, so it moves whenever the image's bias or
        // size changes.
        top_toBottomOf = imageViewId
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        text = "游戏时长已用完，系统已自动锁机"
        textSize = 14f
        setTextColor(ContextCompat.getColor(context, R.color.white))
        typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
    }

    /**
     * This view is public and gets no text here. Its top margin is written into the params
     * assigned a few lines above, so assigning new layoutParams later would drop that margin.
     */
    val messageTextView = AppCompatTextView(context).apply {
        id = messageTextViewId.toLayoutId()
        layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        top_toBottomOf = titleTextViewId
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        textSize = 12f
        setTextColor(ContextCompat.getColor(context, R.color.color_b7))
        typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dp2Px(6f)
    }

    val getOffView = AppCompatTextView(context).apply {
        id = getOffViewId.toLayoutId()
        layoutParams = LayoutParams(
            dp2Px(96f), dp2Px(29f)
        )
        start_toStartOf = parent_id
        end_toStartOf = payViewId
        bottom_toBottomOf = parent_id
        top_toTopOf = parent_id
        // Both buttons share this bias and the same height, so they sit on one row. In a 1000px
        // parent with 87px buttons, 913px is left, which puts them about 738px from the top.
        vertical_bias = 0.8084f
        text = "立即下机"
        textSize = 12f
        setTextColor(ContextCompat.getColor(context, R.color.color_a9))
        typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        // This view is the head of the two-view chain, so the packed style set here governs the
        // pair. The two 9.5dp margins leave a 19dp gap, and the pair stays centred as a unit.
        horizontal_chain_style = packed
        (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = dp2Px(9.5f)
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(context, R.color.color_20_white))
            // A 17dp radius is more than half of the 29dp height, so GradientDrawable clamps it
            // and the ends come out fully round.
            cornerRadius = dp2Px(17f).toFloat()
        }
    }

    val payView = AppCompatTextView(context).apply {
        id = payViewId.toLayoutId()
        layoutParams = LayoutParams(
            dp2Px(96f), dp2Px(29f)
        )
        // This link and getOffView's end_toStartOf form the chain together. Removing either one
        // breaks it.
        start_toEndOf = getOffViewId
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
        top_toTopOf = parent_id
        vertical_bias = 0.8084f
        text = "立即充值"
        textSize = 12f
        setTextColor(ContextCompat.getColor(context, R.color.color_35))
        typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = dp2Px(9.5f)
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(context, R.color.color_f9d64a))
            cornerRadius = dp2Px(17f).toFloat()
        }
    }

    init {
        layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // This tint stays visible until a picture from setBackgroundImg finishes loading.
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_98_223146))
        // Views draw in the order they are added, so payView, added last, sits on top.
        addView(imageView)
        addView(titleTextView)
        addView(messageTextView)
        addView(getOffView)
        addView(payView)
    }

    /**
     * Every size in this view goes through here, so all dimensions follow AutoSize's scaling.
     */
    private fun dp2Px(dpValue: Float): Int = AutoSizeUtils.dp2px(context, dpValue)

    // Tencent cloud gaming: the game's picture behind the overlay and the time left
    /** Shows the picture at [url] (the game's detail logo) as the overlay's background. */
    fun setBackgroundImg(url: String?) {
        // Glide loads asynchronously and ties the request to this view. The background changes
        // only when onResourceReady runs.
        com.bumptech.glide.Glide.with(this).load(url).into(object : com.bumptech.glide.request.target.CustomTarget<android.graphics.drawable.Drawable>() {
            override fun onResourceReady(
                resource: android.graphics.drawable.Drawable,
                transition: com.bumptech.glide.request.transition.Transition<in android.graphics.drawable.Drawable>?
            ) {
                background = resource
            }

            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
        })
    }

    /** Shows the time left before the machine is let go ("mm:ss"). */
    fun setCountDown(text: String) {
        // The text is replaced as given, so the caller must pass an already formatted string.
        messageTextView.text = text
    }
}
