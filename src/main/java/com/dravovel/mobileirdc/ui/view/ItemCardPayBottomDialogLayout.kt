/*
 * Builds a bottom sheet for paying with an item card entirely in code. Each child view is created
 * in a property initializer and gets a string key that toLayoutId turns into its id. Children are
 * then constrained to one another by those same keys. The init block adds the children to this
 * ConstraintLayout, nests goldPayView inside the gold payment row and sets a default title. Most
 * heights come from width ratios, so the whole sheet scales with its width. Callers can reach the
 * public child views directly, and setTitle replaces the title text.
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
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.makeramen.roundedimageview.RoundedImageView
import com.timmy.customlayout.Stroke
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.bottom_toTopOf
import com.timmy.customlayout.dimension_radio
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.horizontal_bias
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.wrap_content
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The optional attrs is only passed on to ConstraintLayout, so the sheet can be built in code or
 * inflated, and nothing here reads the attributes.
 */
class ItemCardPayBottomDialogLayout(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Sizes written with dp2px go through AutoSizeUtils, while others use the library's dpToPx, so
     * the same number of dp is not guaranteed to give the same pixels through both helpers.
     */
    private fun Int.dp2px(): Int = AutoSizeUtils.dp2px(context, this.toFloat())

    // Keys turned into view ids and used as constraint targets
    private val titleViewId = "titleTextView"
    private val itemCardInfoRecyclerViewId = "itemCardInfoRecyclerView"
    private val alipayTypeLayoutId = "alipayTypeLayout"
    private val weiXinPayTypeLayoutId = "wxPayTypeLayout"
    private val goldPayTypeLayoutId = "goldPayTypeLayout"
    private val payButtonId = "payButton"
    private val topImageViewId = "topImageView"
    private val topTitleTextViewId = "topTitleTextView"
    private val backgroundViewId = "backgroundView"
    private val bottomSpaceViewId = "bottomSpaceView"
    /**
     * Every constraint below names its target by one of these strings, so renaming a key means
     * changing each constraint that uses it, and two views must never share a key.
     */
    private val topSpaceViewId = "topSpaceView"

    /**
     * Width and height of 0 with the 360:72 ratio tie the height to the width, so on a 720 px wide
     * sheet the image is 144 px tall.
     */
    val topImageView: RoundedImageView = RoundedImageView(context).apply {
        id = topImageViewId.toLayoutId()
        layout_width = 0
        layout_height = 0
        dimension_radio = "360:72"
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id

        setImageResource(R.mipmap.img_queue_item_card_top_bg)
        val topRadius = 14.dp2px().toFloat()
        setCornerRadius(topRadius, topRadius, 0f, 0f)
    }
    val topTitleTextView: AppCompatTextView = AppCompatTextView(context).apply {
        id = topTitleTextViewId.toLayoutId()
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = topImageViewId
        start_toStartOf = topImageViewId
        text = "畅玩会员享秒进队列, 无限时长"
        textSize = 16F
        setTextColor(ContextCompat.getColor(context, R.color.color_eed4a6))
        // These three calls each replace one side, setting start, top and bottom to dpToPx(14) while
        // keeping the right padding as it was.
        setPadding(dpToPx(14), paddingTop, paddingRight, paddingBottom)
        setPadding(paddingLeft, dpToPx(14), paddingRight, paddingBottom)
        setPadding(paddingLeft, paddingTop, paddingRight, dpToPx(14))
    }
    /**
     * No id is given, so no other view can constrain to this icon; its top and bottom constraints
     * centre it vertically on the title text.
     */
    val topRightImageView: AppCompatImageView = AppCompatImageView(context).apply {
        layout_width = 19
        layout_height = 19
        top_toTopOf = topTitleTextViewId
        end_toEndOf = topImageViewId
        bottom_toBottomOf = topTitleTextViewId

        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(14))
        }

        setImageResource(R.mipmap.img_queue_item_card_top_right)
    }
    /**
     * This spacer is shorter than the top image (54 against 72 per 360 of width), so the panel
     * that starts below it overlaps the image's lower 18 units, for example 36 px on a 720 px wide
     * sheet.
     */
    val topSpaceView: Space = Space(context).apply {
        id = topSpaceViewId.toLayoutId()
        layout_width = 0
        layout_height = 0
        dimension_radio = "360:54"
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
    }
    /**
     * Added after topImageView in init, so it draws over the overlapped strip of the image.
     */
    val backgroundView: View = View(context).apply {
        id = backgroundViewId.toLayoutId()
        layout_width = 0
        layout_height = 0
        top_toBottomOf = topSpaceViewId
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        // Because the parent wraps its content, this 360:459 ratio height is the largest part of
        // the sheet's total height.
        dimension_radio = "360:459"

        background = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(context, R.color.color_f6))
            // Only the top corners are rounded
            cornerRadii = intArrayOf(14, 14, 14, 14, 0, 0, 0, 0)
                .map { dpToPxFloat(it) }
                .toFloatArray()
        }
    }
    /**
     * Its top matches the panel's top, so the title band covers the first 58 of every 360 width
     * units of the panel; its text changes only through setTitle.
     */
    private val titleTextView: TextView = TextView(context).apply {
        id = titleViewId.toLayoutId()
        layout_width = 0
        layout_height = 0
        top_toTopOf = backgroundViewId
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        dimension_radio = "360:58"

        gravity = Gravity.CENTER
        textSize = 16F
        setTextColor(ContextCompat.getColor(context, R.color.color_0d))
        setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD))
    }
    /**
     * The 14 dp padding on every side enlarges the touchable bounds around the icon without
     * changing the drawn image size.
     */
    val closeImageView: AppCompatImageView = AppCompatImageView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = titleViewId
        end_toEndOf = parent_id
        bottom_toBottomOf = titleViewId
        setPadding(14.dp2px(), 14.dp2px(), 14.dp2px(), 14.dp2px())
        setImageResource(R.mipmap.img_item_card_pay_dialog_close)
    }
    /**
     * Both sizes at 0 with top and bottom constraints make the list fill whatever remains between
     * the title band and the first payment row, so anything that grows below it shrinks the list.
     */
    val itemCardInfoRecyclerView: RecyclerView = RecyclerView(context).apply {
        id = itemCardInfoRecyclerViewId.toLayoutId()
        layout_width = 0
        layout_height = 0
        top_toBottomOf = titleViewId
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toTopOf = alipayTypeLayoutId
    }
    /**
     * The payment rows form a bottom-up stack: each row sits on top of the next, the last sits on
     * the pay button, and the button sits on the bottom spacer. The fixed 331 by 48 dp params are
     * assigned before the constraint setters run.
     */
    val alipayTypeLayout: ItemPayTypeView = ItemPayTypeView(context).apply {
        id = alipayTypeLayoutId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(331.dp2px(), 48.dp2px())
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toTopOf = weiXinPayTypeLayoutId
        setPayTypeName("支付宝")
        setPayTipsFirstTextViewVisibility()
        setPayTipsSecondTextViewVisibility("支付有礼 免服务费")
        setPayTypeImage(R.mipmap.img_item_card_pay_type_ali)
    }
    val weiXinPayTypeLayout: ItemPayTypeView = ItemPayTypeView(context).apply {
        id = weiXinPayTypeLayoutId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(331.dp2px(), 48.dp2px())
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toTopOf = goldPayTypeLayoutId
        setPayTypeName("微信")
        setPayTipsSecondTextViewVisibility("手续费+20%")
        setPayTypeImage(R.mipmap.img_item_card_pay_type_weixin)
    }
    val goldPayTypeLayout: ItemPayTypeView = ItemPayTypeView(context).apply {
        id = goldPayTypeLayoutId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(331.dp2px(), 48.dp2px())
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toTopOf = payButtonId

        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // This margin keeps a 14 dp gap between the last row and the pay button.
            bottomMargin = dpToPx(14)
        }

        setPayTypeName("金币支付")
        setPayTypeImage(R.mipmap.img_item_card_pay_type_gold)
        payMessageTextView.visibility = visibility
    }
    /**
     * The corner radius of 25 dp is more than half of the 46 dp height, so both ends are fully
     * round.
     */
    val payButton: TextView = TextView(context).apply {
        id = payButtonId.toLayoutId()
        layoutParams = ConstraintLayout.LayoutParams(331.dp2px(), 46.dp2px())
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toTopOf = bottomSpaceViewId
        background = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(context, R.color.color_f9d64a))
            cornerRadius = 25.dp2px().toFloat()
        }
        // Top padding becomes 10 dp and bottom padding 14 dp, while the sides keep their defaults.
        setPadding(paddingLeft, dpToPx(10), paddingRight, paddingBottom)
        setPadding(paddingLeft, paddingTop, paddingRight, dpToPx(14))
        gravity = Gravity.CENTER
        text = "立即支付"
        setTextColor(ContextCompat.getColor(context, R.color.color_35))
        textSize = 14F
        setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD))
    }
    /**
     * Keeps a gap under the button equal to 14 of every 360 width units, for example 28 px on a
     * 720 px wide sheet.
     */
    val bottomSpaceView: Space = Space(context).apply {
        id = bottomSpaceViewId.toLayoutId()
        layout_width = 0
        layout_height = 0
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
        dimension_radio = "360:14"
    }
    val goldPayView: AppCompatTextView = AppCompatTextView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content

        setPadding(11.dp2px(), 3.dp2px(), 11.dp2px(), 3.dp2px())
        text = "充值"
        textSize = 12F
        setTextColor(ContextCompat.getColor(context, R.color.color_2))
        setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL))
        top_toTopOf = parent_id
        bottom_toBottomOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
        background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = dpToPxFloat(12)
            val stroke = Stroke(1, "#CFCFCF")
            // Each Stroke field is converted to pixels separately, including the dash width and
            // gap.
            setStroke(dpToPx(stroke.width), Color.parseColor(stroke.color), dpToPxFloat(stroke.dashWidth), dpToPxFloat(stroke.dashGap))
        }
        // With start and end both pinned, a bias of about 0.835 puts roughly 83.5% of the spare
        // horizontal space before the view and 16.5% after it.
        horizontal_bias = 0.8351678f
    }


    /**
     * Children are positioned by id constraints, so the order of the addView calls only sets
     * drawing order, not position, which is why topSpaceView can be added last.
     */
    init {
        // The width comes from match_parent and the height wraps the content. The height therefore follows
        // the ratio-sized children stacked inside it.
        layout_width = match_parent
        layout_height = wrap_content
        addView(topImageView)
        addView(topTitleTextView)
        addView(topRightImageView)
        addView(backgroundView)
        addView(itemCardInfoRecyclerView)
        addView(titleTextView)
        addView(closeImageView)
        addView(goldPayTypeLayout)
        addView(alipayTypeLayout)
        addView(weiXinPayTypeLayout)
        addView(payButton)
        addView(bottomSpaceView)
        // goldPayView goes inside goldPayTypeLayout rather than into this layout, so its parent_id
        // constraints and horizontal bias of about 0.835 place it within that row.
        goldPayTypeLayout.addView(goldPayView)
        addView(topSpaceView)
        // Sets the default title; callers can replace it later through setTitle.
        setTitle("道具卡")
    }

    /**
     * The title band's height comes from its ratio, so a longer title does not make the band
     * taller.
     */
    fun setTitle(title: String) {
        titleTextView.text = title
    }
}
