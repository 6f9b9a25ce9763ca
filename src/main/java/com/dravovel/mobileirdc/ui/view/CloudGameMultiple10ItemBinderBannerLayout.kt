/*
 * Builds a rounded card banner in code. A ConstraintLayout holds a cropped background image, a
 * hidden bottom gradient overlay, VIP and account badges at the top-left, an online-user pill at
 * the top-right, and a stack of type, name and description text anchored to the bottom. Every
 * child is created and constrained in init, then added to rootLayout in a fixed order that decides
 * which views draw over which. Siblings refer to each other through the private name strings
 * turned into ids by toLayoutId. All views are public vals, so callers can fill in text and images
 * after construction.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.view.exposure.ExposureCardView
import com.makeramen.roundedimageview.RoundedImageView
import com.timmy.customlayout.setPaddingDp
import com.timmy.customlayout.LEFT_RIGHT
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.bottom_toTopOf
import com.timmy.customlayout.dimension_radio
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.gone_margin_start
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.LINEAR_GRADIENT
import com.timmy.customlayout.start_toEndOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.TOP_BOTTOM
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.wrap_content

import me.jessyan.autosize.utils.AutoSizeUtils

class CloudGameMultiple10ItemBinderBannerLayout constructor(
    context: Context, attrs: AttributeSet? = null
) : ExposureCardView(context, attrs) {
    /**
     * Each of these strings does two jobs: toLayoutId turns it into a view id, and sibling
     * constraints name it as their target. If the two uses drift apart, the relative placement is
     * lost.
     */
    private val gameTypeTextViewId: String = "gameTypeTextViewId"
    private val gameNameId: String = "gameName"
    private val gameDescriptionId: String = "gameDescription"
    private val accountLabelTextViewId: String = "accountLabelTextView"
    private val vipLabelTextViewId: String = "vipLabelTextView"
    /**
     * rootLayout is the card's only child, and every other view here is its child, so each
     * parent_id constraint below refers to this layout.
     */
    val rootLayout: androidx.constraintlayout.widget.ConstraintLayout
    val bannerBackgroundImageView: RoundedImageView
    val orientationView: View
    val gameType: androidx.appcompat.widget.AppCompatTextView
    val gameNameTextView: androidx.appcompat.widget.AppCompatTextView
    val gameDescriptionTextView: androidx.appcompat.widget.AppCompatTextView
    val accountLabelTextView: androidx.appcompat.widget.AppCompatTextView
    val vipLabelTextView: androidx.appcompat.widget.AppCompatTextView
    val gameOnlineUserLayout: GameOnlineUserLayout



    init {
        rootLayout = ConstraintLayout(context).apply {
            layout_width = match_parent
            layout_height = match_parent
        }

        /**
         * 背景图
         */
        bannerBackgroundImageView = RoundedImageView(context).apply {
            layout_width = match_parent
            layout_height = match_parent

            top_toTopOf = parent_id
            start_toStartOf = parent_id
            end_toEndOf = parent_id
            bottom_toBottomOf = parent_id

            scaleType = ImageView.ScaleType.CENTER_CROP

            // The image has no rounding of its own; the only corner radius set in this file is the
            // card's radius further down.
            cornerRadius = 0.0f

        }

        /**
         * 渐变
         */
        orientationView = View(context).apply {

            // In ConstraintLayout a size of 0 means match constraints. The width spans parent
            // start to end, and dimension_radio then sets the height. For example, a 384 px wide
            // parent gives 384 × 49 / 192 = 98 px of height.
            layout_width = 0
            layout_height = 0

            // The overlay starts GONE, and nothing in this file makes it visible.
            visibility = View.GONE

            dimension_radio = "192:49"

            start_toStartOf = parent_id

            end_toEndOf = parent_id

            bottom_toBottomOf = parent_id

            val gradientDrawable = GradientDrawable()

            gradientDrawable.shape = shape_rectangle

            gradientDrawable.gradientType = LINEAR_GRADIENT



            gradientDrawable.orientation = TOP_BOTTOM

            // TOP_BOTTOM runs the gradient from fully transparent at the top to black with alpha
            // 0xCC at the bottom. That darkens only the lower strip, where the text stack sits.
            gradientDrawable.colors = listOf("#00000000","#CC000000").map { Color.parseColor(it) }.toIntArray()

            background = gradientDrawable

        }

        // This label is created and added before the VIP badge but is placed after it.
        // ConstraintLayout resolves the id at layout time, so the creation order only affects
        // drawing order.
        accountLabelTextView = AppCompatTextView(context).apply {

            id = accountLabelTextViewId.toLayoutId()

            layout_width = wrap_content
            layout_height = wrap_content

            top_toTopOf = parent_id

            // This names the VIP badge by the same string passed to toLayoutId for its id, so this label
            // sits right after the badge. The two strings must stay equal.
            start_toEndOf = vipLabelTextViewId

            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The safe cast around this block skips these margins without error if
                // layoutParams is null or is not MarginLayoutParams, so the size and constraints
                // are assigned first.
                it.topMargin = dpToPx(5)
                MarginLayoutParamsCompat.setMarginStart(it, dpToPx(3))
            }

            // This margin applies only when the VIP badge is GONE. A GONE widget collapses to a
            // point at its own constraint, the parent start, so this value then replaces the 3 dp
            // gap as the label's offset.
            gone_margin_start = 5

            // Only the horizontal padding changes; the view's current top and bottom padding are
            // passed back unchanged.
            setPadding(dpToPx(3.5F), paddingTop, dpToPx(3.5F), paddingBottom)

            val gradientDrawable = GradientDrawable()

            gradientDrawable.shape = shape_rectangle
            gradientDrawable.cornerRadius = dpToPxFloat(3)

            gradientDrawable.gradientType = LINEAR_GRADIENT

            gradientDrawable.orientation = LEFT_RIGHT

            gradientDrawable.colors = listOf(
                "#F7732F",
                "#FCAC5C"
            ).map { Color.parseColor(it) }.toIntArray()

            background = gradientDrawable

            text = "免号/存档"

            textSize = 9.0F

            setTextColor(ContextCompat.getColor(context, R.color.white))

            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

        }

        // The VIP badge anchors the top-left row at the parent start, and the account label chains
        // off its end.
        vipLabelTextView = AppCompatTextView(context).apply {

            id = vipLabelTextViewId.toLayoutId()

            layout_width = wrap_content
            layout_height = wrap_content

            top_toTopOf = parent_id


            start_toStartOf = parent_id

            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = dpToPx(5)
                MarginLayoutParamsCompat.setMarginStart(it, dpToPx(5))
            }

            // The VIP badge gets wider horizontal padding than the account label, which uses 3.5
            // dp.
            setPadding(dpToPx(4.5F), paddingTop, dpToPx(4.5F), paddingBottom)

            val gradientDrawable = GradientDrawable()

            gradientDrawable.shape = shape_rectangle
            gradientDrawable.cornerRadius = dpToPxFloat(3)

            gradientDrawable.gradientType = LINEAR_GRADIENT

            gradientDrawable.orientation = LEFT_RIGHT

            gradientDrawable.colors = listOf(
                "#F2CA5B",
                "#FBD878"
            ).map { Color.parseColor(it) }.toIntArray()

            background = gradientDrawable

            text = "VIP"

            textSize = 9.0F

            setTextColor(ContextCompat.getColor(context, R.color.color_7e5210))

            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

        }

        /**
         * 在线人数
         */
        gameOnlineUserLayout = GameOnlineUserLayout(context).apply {

            layout_width = wrap_content
            layout_height = wrap_content

            top_toTopOf = parent_id

            end_toEndOf = parent_id

            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The later margin block below runs after this one and sets the end margin again,
                // so the 10 dp end margin is the value that holds.
                MarginLayoutParamsCompat.setMarginEnd(it, AutoSizeUtils.dp2px(context, 7F))
                it.bottomMargin = AutoSizeUtils.dp2px(context, 7F)
            }

            background = GradientDrawable().apply {
                setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_30_black
                    )
                )
                // Both the radius and the margins here go through AutoSizeUtils.dp2px, while the
                // badges use dpToPx.
                cornerRadius = AutoSizeUtils.dp2px(context, 9F).toFloat()
            }

            setPaddingDp(6F, 2F, 6F, 2F)

            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // This topMargin works with the top_toTopOf constraint and pushes the pill 10 dp
                // below the card's top edge.
                MarginLayoutParamsCompat.setMarginEnd(it, AutoSizeUtils.dp2px(context, 10F))
                it.topMargin = AutoSizeUtils.dp2px(context, 10F)
            }

        }

        /**
         * 游戏类型
         */
        gameType = AppCompatTextView(context).apply {

            // No text, colour or size is set on this view here, so its look comes from whoever
            // binds it.
            id = gameTypeTextViewId.toLayoutId()

            layout_width = wrap_content
            layout_height = wrap_content

            start_toStartOf = parent_id

            // This is the top of a stack built from the bottom up. The description is pinned to
            // the parent bottom, the name sits above it, and the type sits above the name. These
            // string names must match the ids given to toLayoutId below.
            bottom_toTopOf = gameNameId

            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginStart(it, AutoSizeUtils.dp2px(context, 14F))
            }

        }

        /**
         * 游戏名
         */
        gameNameTextView = AppCompatTextView(context).apply {

            id = gameNameId.toLayoutId()

            layout_width = wrap_content
            layout_height = wrap_content

            // The name sits directly above the description. Its 1 dp top margin spaces it from the
            // type view stacked above it.
            bottom_toTopOf = gameDescriptionId

            start_toStartOf = parent_id

            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginStart(it, AutoSizeUtils.dp2px(context, 14F))
                it.topMargin = dpToPx(1F)
            }

            // With a single line, maxEms 10 and END ellipsizing, a name wider than about ten em
            // widths is cut off with an ellipsis.
            isSingleLine = true

            maxEms = 10

            ellipsize = TextUtils.TruncateAt.END

            setTextColor(ContextCompat.getColor(context, R.color.white))

            textSize = 16.0f

            // 加粗
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)

            text = "彩虹六号"

        }

        /**
         * 游戏介绍
         */
        gameDescriptionTextView = AppCompatTextView(context).apply {

            id = gameDescriptionId.toLayoutId()

            layout_width = wrap_content
            layout_height = wrap_content

            // The description is the base of the stack. Its 12 dp bottom margin lifts the name and
            // type along with it.
            bottom_toBottomOf = parent_id

            start_toStartOf = parent_id

            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = AutoSizeUtils.dp2px(context, 12F)
                MarginLayoutParamsCompat.setMarginStart(it, AutoSizeUtils.dp2px(context, 14F))
            }

            // Unlike the name, the description has no maxEms cap, so it is cut only by its own
            // measured width.
            isSingleLine = true

            ellipsize = TextUtils.TruncateAt.END

            setTextColor(ContextCompat.getColor(context, R.color.color_d4))

            textSize = 10.0f

            // 普通
            typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)

            text = "畅快淋漓的战斗体验"

        }

        // The card fills its parent, and the root layout inside it does the same.
        layout_width = match_parent
        layout_height = match_parent

        cardElevation = 0.0F
        // The radius is a raw float, not passed through dpToPx like the other sizes in this file.
        radius = 20.0F

        // addView order sets the drawing order: the background first, then the overlay, then the
        // text and badges, with the online pill drawn on top of all.
        rootLayout.apply {
            addView(bannerBackgroundImageView)
            addView(orientationView)
            addView(gameType)
            addView(gameNameTextView)
            addView(accountLabelTextView)
            addView(vipLabelTextView)
            addView(gameDescriptionTextView)
            addView(gameOnlineUserLayout)
        }

        // rootLayout is added only after all its children are in place, making it the card's
        // single child.
        addView(rootLayout)

    }

}
