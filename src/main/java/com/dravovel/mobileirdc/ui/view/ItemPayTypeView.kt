/*
 * Builds a payment-method row entirely in code: an icon, the method name, an optional tag, an
 * optional notice text, an optional message and a selection indicator, all laid out by
 * ConstraintLayout. Each child gets an id from its string through toLayoutId, and siblings are
 * constrained by that same string. Callers set the icon and name, then switch the indicator with
 * setPayTypeState. The tag, notice and message start gone, and no method here hides them again
 * once shown.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat

import com.dravovel.mobileirdc.R
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.dimension_radio
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.gone
import com.timmy.customlayout.horizontal_bias
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.start_toEndOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.wrap_content

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 支付方式 切换 View
 */
class ItemPayTypeView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Each id string is used twice: once to give a child its id, and again as the constraint
     * target for the sibling placed after it.
     */
    private val aliPayImageViewId = "aliPayImageView"

    private val aliPayTitleTextViewId = "aliPayTitleTextView"

    private val payMessageTextViewId = "payMessageTextView"

    private val payTipsFirstTextViewId = "payTipsFirstTextView"

    private val payTipsSecondTextViewId = "payTipsSecondTextView"

    private val payImageView: AppCompatImageView

    private val payTitleTextView: AppCompatTextView

    /**
     * Public so callers can change the text or visibility directly, bypassing the setters below.
     */
    val payTipsFirstTextView: AppCompatTextView

    val payTipsSecondTextView: AppCompatTextView

    val payMessageTextView: AppCompatTextView

    private val paySelectStateImageView: AppCompatImageView

    /**
     * Drawable applied when the row is selected. Replacing it only changes the field; the
     * indicator updates on the next setPayTypeState call.
     */
    private var payStateSelectResId = R.mipmap.img_item_card_pay_type_select

    private var payStateUnSelectResId = R.mipmap.img_item_card_pay_type_normal

    init {

        payImageView = AppCompatImageView(context).apply {
            id = aliPayImageViewId.toLayoutId()
            layout_width = 22
            layout_height = 22
            top_toTopOf = parent_id
            start_toStartOf = parent_id
            bottom_toBottomOf = parent_id
            end_toEndOf = parent_id
            // With both start and end tied to the parent, the bias puts the icon about 3% of the
            // free width from the start edge instead of centering it.
            horizontal_bias = 0.03225806f
        }

        payTitleTextView = AppCompatTextView(context).apply {
            id = aliPayTitleTextViewId.toLayoutId()
            layout_width = wrap_content
            layout_height = wrap_content
            top_toTopOf = parent_id
            // Constraints refer to siblings by these id strings, so they must match the strings
            // passed to toLayoutId above. Renaming one side alone breaks the chain.
            start_toEndOf = aliPayImageViewId
            bottom_toBottomOf = parent_id
            end_toEndOf = parent_id
            horizontal_bias = 0.03666666f
            textSize = 13f
            setTextColor(ContextCompat.getColor(context, R.color.color_2))
            typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
        }

        payTipsFirstTextView = AppCompatTextView(context).apply {
            id = payTipsFirstTextViewId.toLayoutId()
            layout_width = wrap_content
            layout_height = wrap_content
            top_toTopOf = parent_id
            start_toEndOf = aliPayTitleTextViewId
            bottom_toBottomOf = parent_id
            // Fixed tag text, shown only after setPayTipsFirstTextViewVisibility.
            text = "推荐"
            gravity = Gravity.CENTER
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginStart(it, dpToPx(5)) }
            textSize = 10f
            setBackgroundResource(R.drawable.shape_ali_pay_tag)
            setTextColor(ContextCompat.getColor(context, R.color.color_f))
            typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
            visibility = gone
        }

        payTipsSecondTextView = AppCompatTextView(context).apply {
            id = payTipsSecondTextViewId.toLayoutId()
            layout_width = wrap_content
            layout_height = wrap_content
            top_toTopOf = parent_id
            // Anchored to the tag. While the tag is gone, ConstraintLayout collapses it to a
            // point, so the notice ends up close to the title's end.
            start_toEndOf = payTipsFirstTextViewId
            bottom_toBottomOf = parent_id
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginStart(it, dpToPx(10)) }
            textSize = 11f
            setTextColor(ContextCompat.getColor(context, R.color.color_87))
            typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
            visibility = gone
        }

        payMessageTextView = AppCompatTextView(context).apply {
            id = payMessageTextViewId.toLayoutId()
            layout_width = wrap_content
            layout_height = wrap_content
            top_toTopOf = parent_id
            // Shares the title as its start anchor with the tag, so both occupy the same spot when
            // visible.
            start_toEndOf = aliPayTitleTextViewId
            bottom_toBottomOf = parent_id
            // Horizontal padding of 10 dp on each side, converted to pixels with AutoSizeUtils
            // rather than the dpToPx used for the margins.
            setPadding(dp2px(10f), 0, dp2px(10f), 0)
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.color_87))
            typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
            visibility = gone
        }

        // Has no id, so no sibling can be constrained to it.
        paySelectStateImageView = AppCompatImageView(context).apply {
            layout_width = 16
            layout_height = 16
            top_toTopOf = parent_id
            end_toEndOf = parent_id
            start_toStartOf = parent_id
            bottom_toBottomOf = parent_id
            // A bias near 1 pins the 16-unit indicator close to the end edge. The 1:1 ratio below
            // keeps it square.
            horizontal_bias = 0.96794873f
            dimension_radio = "1:1"
        }

        // Add order sets drawing order: later children draw on top. The tag is added last, so it
        // draws over the message where they overlap.
        addView(payImageView)
        addView(payTitleTextView)
        addView(paySelectStateImageView)
        addView(payMessageTextView)
        addView(payTipsSecondTextView)
        addView(payTipsFirstTextView)

        // 默认未选中状态
        setPayTypeState(false)
    }

    /**
     * set pay type icon
     *
     * @param resId icon res id
     */
    fun setPayTypeImage(resId: Int) {
        payImageView.setImageResource(resId)
    }

    /**
     * set pay type name
     *
     * @param payTypeName pay type name text
     */
    fun setPayTypeName(payTypeName: String) {
        payTitleTextView.text = payTypeName
    }

    /**
     * is select
     */
    fun setPayTypeState(isSelect: Boolean) {
        // Reads the current select and unselect fields, so images set earlier through
        // setPaySelectId or setPayUnSelectId take effect here.
        if (isSelect) {
            paySelectStateImageView.setImageResource(payStateSelectResId)
        } else {
            paySelectStateImageView.setImageResource(payStateUnSelectResId)
        }
    }

    fun setPayTipsFirstTextViewVisibility() {
        payTipsFirstTextView.visibility = VISIBLE
    }

    /**
     * Each call makes the notice visible and replaces its text; an empty string leaves a visible
     * but blank view.
     */
    fun setPayTipsSecondTextViewVisibility(noticeInfo: String) {
        payTipsSecondTextView.visibility = VISIBLE
        payTipsSecondTextView.text = noticeInfo
    }

    /**
     * Stores the drawable only; nothing redraws until setPayTypeState(true) runs.
     */
    fun setPaySelectId(resId: Int) {
        payStateSelectResId = resId
    }

    fun setPayUnSelectId(resId: Int) {
        payStateUnSelectResId = resId
    }

    /**
     * Converts dp to whole pixels using this view's context; used only for the message padding.
     */
    private fun dp2px(dp: Float): Int = AutoSizeUtils.dp2px(context, dp)
}
