/*
 * Builds a title row entirely in code: an icon at the start, a title next to it, and two elements
 * at the end. The end elements are a bordered "more" box and a countdown strip. All child views
 * are created and attached once in init and held in vals. The public methods only change those
 * views' image, text, visibility or click listener. The "more" box and the countdown strip are
 * both pinned to the parent's end with the same end margin, so they share that spot when both are
 * visible. The countdown strip starts hidden, and isShowCountDownArea is what reveals it.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.*

class CloudGameItemTitleLayout constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    // Public so callers can reach the icon directly; setTitleImage is the narrower way to change
    // only its picture.
    val imageView: AppCompatImageView
    private val titleTextView: AppCompatTextView
    // Public container that holds the "more" text and arrow; the click listener from
    // setMoreConstraintLayoutClickListener goes on this whole box rather than on its inner views.
    val moreConstraintLayout: ConstraintLayout
    private val moreTextView: AppCompatTextView
    private val moreImageView: AppCompatImageView
    private val countDownLinearLayout: LinearLayout
    private val countDownTextView: AppCompatTextView
    private val countDownHourTextView: AppCompatTextView
    private val countDownColonFirstTextView: AppCompatTextView
    private val countDownMinuteTextView: AppCompatTextView
    private val countDownColonSecondTextView: AppCompatTextView
    private val countDownSecondTextView: AppCompatTextView
    // String ids that sibling constraints refer to by name, such as start_toEndOf = imageViewId,
    // which places the title right after the icon.
    private val imageViewId = "imageView"
    private val moreTextViewId = "moreTextView"
    private val moreImageViewId = "moreImageView"
    private val countDownLinearLayoutId = "countDownLinearLayout"
    private val countDownHourTextViewId = "countDownTextView"
    private val countDownMinuteTextViewId = "countDownTextView"
    private val countDownSecondTextViewId = "countDownTextView"

    // Each view is configured inside its own apply block first, and all views are attached only at
    // the end of init.
    init {
        imageView = AppCompatImageView(context).apply {
            layout_id = imageViewId
            layout_width = 22
            layout_height = 22
            top_toTopOf = parent_id
            start_toStartOf = parent_id
            bottom_toBottomOf = parent_id
            margin_start = 15
            // Default icon, shown until setTitleImage replaces it.
            setImageResource(R.mipmap.img_home_item_icon_1)
        }
        titleTextView = AppCompatTextView(context).apply {
            layout_width = wrap_content
            layout_height = wrap_content
            top_toTopOf = parent_id
            start_toEndOf = imageViewId
            bottom_toBottomOf = parent_id
            margin_start = 7
            // The default title joins the app nickname resource with a fixed suffix; setTitle
            // replaces the whole text, nickname included.
            text =
                    context.getString(R.string.app_nick) + "力荐·大家都在玩"
            textSize = 17f
            setTextColor(ContextCompat.getColor(context, R.color.color_0d))
            typeface = Typeface.create(
                "PingFangSC-Semibold, sans-serif;",
                Typeface.BOLD
            )
        }
        moreConstraintLayout = ConstraintLayout(context).apply {
            layout_width = 57
            layout_height = 22
            top_toTopOf = parent_id
            end_toEndOf = parent_id
            bottom_toBottomOf = parent_id
            margin_end = 15
            // The rounded border is built in code as a GradientDrawable with a 1 dp light-grey
            // stroke rather than taken from a drawable resource.
            background = GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadius = 10.dp.toFloat()
                setStroke(1.dp, Color.parseColor("#FFEEEEEE"))
            }
        }
        // The "more" text carries moreImageViewId and the arrow image carries moreTextViewId;
        // the chain constraints below refer to them accordingly.
        val moreTextViewChain = moreTextView@ AppCompatTextView(context).apply {
            layout_id = moreImageViewId
            layout_width = wrap_content
            layout_height = wrap_content
            top_toTopOf = parent_id
            start_toStartOf = parent_id
            bottom_toBottomOf = parent_id
            end_toStartOf = moreTextViewId
            text = "更多"
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.color_35))
            typeface = Typeface.create(
                "PingFangSC-Semibold, sans-serif;",
                Typeface.NORMAL
            )
            // The text and the arrow constrain to each other's sides, which forms a horizontal
            // chain; packed style keeps them side by side and centred as a group inside the fixed
            // 57-wide box.
            horizontal_chain_style = packed
        }
        moreTextView = moreTextViewChain
        moreImageView = AppCompatImageView(context).apply {
            layout_id = moreTextViewId
            layout_width = wrap_content
            layout_height = wrap_content
            top_toTopOf = parent_id
            start_toEndOf = moreImageViewId
            bottom_toBottomOf = parent_id
            end_toEndOf = parent_id
            // This start margin is the only gap between the text and the arrow inside the packed
            // group.
            margin_start = 3
            setImageResource(R.mipmap.img_cloud_game_home_item_title_more)
        }
        // The strip is GONE by default, so it takes no space until isShowCountDownArea(true) is
        // called.
        countDownLinearLayout = LinearLayout(context).apply {
            layout_id = countDownLinearLayoutId
            layout_width = wrap_content
            layout_height = wrap_content
            top_toTopOf = parent_id
            bottom_toBottomOf = parent_id
            end_toEndOf = parent_id
            // The end anchor and 15 margin are the same as the "more" box's, so both end elements
            // line up at the same right edge.
            margin_end = 15
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            visibility = View.GONE
        }
        // Fixed label shown before the digits; it never changes after init.
        val countDownTextViewChain = countDownTextViewTag@ AppCompatTextView(context).apply {
            layout_width = wrap_content
            layout_height = wrap_content
            margin_end = 7
            text = "距离限免开始"
            textSize = 12f
            setTextColor(Color.parseColor("#FF8D00"))
            horizontal_chain_style = packed
        }
        countDownTextView = countDownTextViewChain
        // The hour box has no default text, so it stays empty until setCountDownHour supplies one.
        val countDownHourTextViewChain = countDownHourTextView@ AppCompatTextView(context).apply {
            layout_id = countDownHourTextViewId
            layout_width = wrap_content
            layout_height = wrap_content
            gravity = Gravity.CENTER
            textSize = 13f
            setTextColor(Color.parseColor("#FFFFFF"))
            horizontal_chain_style = packed
            // All three digit boxes use the same shape_count_down background with white centred
            // text.
            setBackgroundResource(R.drawable.shape_count_down)
        }
        countDownHourTextView = countDownHourTextViewChain
        // Fixed colon separator with 2 of margin on each side, placed between the hour and minute
        // boxes by the add order below.
        val countDownColonFirstTextViewChain = countDownColonFirstTextView@ AppCompatTextView(context).apply {
            layout_width = wrap_content
            layout_height = wrap_content
            margin_end = 2
            margin_start = 2
            text = ":"
            textSize = 12f
            setTextColor(Color.parseColor("#F79B00"))
            horizontal_chain_style = packed
        }
        countDownColonFirstTextView = countDownColonFirstTextViewChain
        val countDownMinuteTextViewChain = countDownMinuteTextView@ AppCompatTextView(context).apply {
            layout_id = countDownMinuteTextViewId
            layout_width = wrap_content
            layout_height = wrap_content
            gravity = Gravity.CENTER
            textSize = 13f
            setTextColor(Color.parseColor("#FFFFFF"))
            horizontal_chain_style = packed
            setBackgroundResource(R.drawable.shape_count_down)
        }
        countDownMinuteTextView = countDownMinuteTextViewChain
        // The second colon mirrors the first and sits between the minute and second boxes.
        val countDownColonSecondTextViewChain = countDownColonSecondTextView@ AppCompatTextView(context).apply {
            layout_width = wrap_content
            layout_height = wrap_content
            margin_end = 2
            margin_start = 2
            text = ":"
            textSize = 12f
            setTextColor(Color.parseColor("#F79B00"))
            horizontal_chain_style = packed
        }
        countDownColonSecondTextView = countDownColonSecondTextViewChain
        val countDownSecondTextViewChain = countDownSecondTextView@ AppCompatTextView(context).apply {
            layout_id = countDownSecondTextViewId
            layout_width = wrap_content
            layout_height = wrap_content
            gravity = Gravity.CENTER
            textSize = 13f
            setTextColor(Color.parseColor("#FFFFFF"))
            horizontal_chain_style = packed
            setBackgroundResource(R.drawable.shape_count_down)
        }
        countDownSecondTextView = countDownSecondTextViewChain
        // In a horizontal LinearLayout, the order of addView calls fixes the left-to-right order:
        // label, hour, colon, minute, colon, second.
        moreConstraintLayout.addView(moreTextView)
        moreConstraintLayout.addView(moreImageView)
        countDownLinearLayout.addView(countDownTextView)
        countDownLinearLayout.addView(countDownHourTextView)
        countDownLinearLayout.addView(countDownColonFirstTextView)
        countDownLinearLayout.addView(countDownMinuteTextView)
        countDownLinearLayout.addView(countDownColonSecondTextView)
        countDownLinearLayout.addView(countDownSecondTextView)
        // Top-level children are added only after every one of them is fully configured; where two
        // overlap, the one added later is drawn on top.
        addView(titleTextView)
        addView(imageView)
        addView(moreConstraintLayout)
        addView(countDownLinearLayout)
    }

    // Changes only the icon; the title stays constrained after it, so a wider or narrower image
    // still keeps the title beside it.
    fun setTitleImage(@DrawableRes imageResId: Int) {
        imageView.setImageResource(imageResId)
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }
    // Clicks reach this listener only while the box is visible; after hideMoreLayout it gets no
    // touches.
    fun setMoreConstraintLayoutClickListener(clickListener: View.OnClickListener) {
        moreConstraintLayout.setOnClickListener(clickListener)
    }
    // GONE rather than INVISIBLE, so the box takes no space; nothing else is constrained to it, so
    // no other view shifts.
    fun hideMoreLayout() {
        moreConstraintLayout.visibility = View.GONE
    }
    /** The title of a row whose list ends in its own footer: no "more" link. */
    fun initTitleStyle() = hideMoreLayout()
    // Maps the flag straight to a visibility: true gives VISIBLE, false gives GONE, so a hidden
    // strip also gives up its space.
    fun isShowCountDownArea(isShow: Boolean) {
        if (isShow) {
            countDownLinearLayout.visibility = View.VISIBLE
        } else {
            countDownLinearLayout.visibility = View.GONE
        }
    }
    // The text is shown exactly as passed, with no padding or parsing; for example, "5" shows as
    // 5, so callers must pass "05" if they want two digits.
    fun setCountDownHour(hour: String) {
        countDownHourTextView.text = hour
    }
    fun setCountDownMinute(minute: String) {
        countDownMinuteTextView.text = minute
    }
    // Like the hour and minute setters, it only sets text and does not show the strip;
    // isShowCountDownArea must still be called.
    fun setCountDownSecond(second: String) {
        countDownSecondTextView.text = second
    }
}
