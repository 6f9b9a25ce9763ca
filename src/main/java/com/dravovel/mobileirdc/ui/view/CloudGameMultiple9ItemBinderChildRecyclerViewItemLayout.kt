/*
 * Builds one card entirely in code: a cover image with a darkening shade over its bottom, a
 * one-line name row below it, two gradient labels in the top-left corner, and a score text and a
 * GameOnlineUserLayout laid over the image's bottom edge. The init block creates each child,
 * positions it with constraint properties from the customlayout library, and adds all children
 * only at the end, in an order that sets which views draw over which. The public fields expose the
 * children so callers can fill in the image, name, score and visibility after construction.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.view.exposure.ExposureConstraintsLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.timmy.customlayout.*
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Children are placed by constraints rather than by nesting. attrs is passed to the superclass,
 * and no XML attributes are read here.
 */
class CloudGameMultiple9ItemBinderChildRecyclerViewItemLayout(context: Context, attrs: AttributeSet? = null) : ExposureConstraintsLayout(context, attrs) {
    /**
     * The same string is used for the id, through toLayoutId, and for constraints such as
     * top_toBottomOf. A rename has to keep both uses matching.
     */
    private val gameImageViewId = "gameImageView"

    val imageView: RoundedImageView

    private val gameNameTextViewId = "gameNameTextView"

    val gameName: AppCompatTextView

    private val vipLabelTextViewId = "vipLabelTextView"

    val vipLabelTextView: AppCompatTextView

    private val accountLabelTextViewId = "accountLabelTextView"

    val accountLabelTextView: AppCompatTextView

    val gameScoreView: AppCompatTextView

    val gradView: View

    val gameOnlineUserLayout: GameOnlineUserLayout

    init {
        val imageView = RoundedImageView(context)
        imageView.id = gameImageViewId.toLayoutId()
        // A width of 0, with start and end tied to the parent, stretches the image across the
        // card. The height is fixed at 145.5.
        imageView.layout_width = 0
        imageView.layout_height = 145.5
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.top_toTopOf = parent_id
        imageView.start_toStartOf = parent_id
        imageView.end_toEndOf = parent_id
        this.imageView = imageView

        val gameName = AppCompatTextView(context)
        gameName.id = gameNameTextViewId.toLayoutId()
        gameName.layout_width = 0
        gameName.layout_height = 0
        // Both sizes are 0, so the name's box comes from its constraints and the dimension_radio
        // value 105:29, not from its text.
        gameName.dimension_radio = "105:29"
        // This places the name directly under the image by referring to the image's id string.
        gameName.top_toBottomOf = gameImageViewId
        gameName.start_toStartOf = parent_id
        gameName.end_toEndOf = parent_id
        gameName.setTextColor(ContextCompat.getColor(context, R.color.color_0d))
        gameName.textSize = 12f
        gameName.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        gameName.maxLines = 1
        gameName.ellipsize = TextUtils.TruncateAt.END
        gameName.gravity = Gravity.CENTER_VERTICAL
        this.gameName = gameName

        val vipLabelTextView = AppCompatTextView(context)
        vipLabelTextView.id = vipLabelTextViewId.toLayoutId()
        vipLabelTextView.layout_width = wrap_content
        vipLabelTextView.layout_height = wrap_content
        vipLabelTextView.top_toTopOf = parent_id
        // The margin lines that follow use as? casts. If layoutParams is null or not a
        // MarginLayoutParams, the 5dp offsets are skipped without error.
        vipLabelTextView.start_toStartOf = parent_id
        (vipLabelTextView.layoutParams as? MarginLayoutParams)?.topMargin = dpToPx(5)
        (vipLabelTextView.layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginStart(it, dpToPx(5)) }
        // The two setPadding calls depend on their order. The first sets only the left padding to
        // 4.5dp. The second reads paddingLeft back and sets the right, so both sides end at 4.5dp
        // while top and bottom are unchanged.
        vipLabelTextView.setPadding(dpToPx(4.5f), vipLabelTextView.paddingTop, vipLabelTextView.paddingRight, vipLabelTextView.paddingBottom)
        vipLabelTextView.setPadding(vipLabelTextView.paddingLeft, vipLabelTextView.paddingTop, dpToPx(4.5f), vipLabelTextView.paddingBottom)
        vipLabelTextView.background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = dpToPxFloat(3)
            gradientType = LINEAR_GRADIENT
            orientation = LEFT_RIGHT
            // With LEFT_RIGHT orientation, the fill runs from the first colour at the left edge to
            // the second at the right.
            colors = listOf("#F2CA5B", "#FBD878").map { Color.parseColor(it) }.toIntArray()
        }
        vipLabelTextView.text = "VIP"
        vipLabelTextView.textSize = 9f
        vipLabelTextView.setTextColor(ContextCompat.getColor(context, R.color.color_7e5210))
        vipLabelTextView.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        this.vipLabelTextView = vipLabelTextView

        val accountLabelTextView = AppCompatTextView(context)
        accountLabelTextView.id = accountLabelTextViewId.toLayoutId()
        accountLabelTextView.layout_width = wrap_content
        accountLabelTextView.layout_height = wrap_content
        accountLabelTextView.top_toTopOf = parent_id
        // This chains the label after the VIP label, so it shifts with that label's width. The
        // later setMarginStart gives it a 6dp gap from the VIP label, while its end margin stays
        // 5dp.
        accountLabelTextView.start_toEndOf = vipLabelTextViewId
        (accountLabelTextView.layoutParams as? MarginLayoutParams)?.topMargin = dpToPx(5)
        (accountLabelTextView.layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(5)) }
        accountLabelTextView.setPadding(dpToPx(3.5f), accountLabelTextView.paddingTop, accountLabelTextView.paddingRight, accountLabelTextView.paddingBottom)
        accountLabelTextView.setPadding(accountLabelTextView.paddingLeft, accountLabelTextView.paddingTop, dpToPx(3.5f), accountLabelTextView.paddingBottom)
        (accountLabelTextView.layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginStart(it, dpToPx(6)) }
        accountLabelTextView.background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = dpToPxFloat(3)
            gradientType = LINEAR_GRADIENT
            orientation = LEFT_RIGHT
            colors = listOf("#F7732F", "#FCAC5C").map { Color.parseColor(it) }.toIntArray()
        }
        accountLabelTextView.text = "免号/存档"
        accountLabelTextView.textSize = 9f
        accountLabelTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
        accountLabelTextView.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        this.accountLabelTextView = accountLabelTextView

        // This view gets no id, so no other child can constrain to it. It spans the image's width,
        // sits on the image's bottom edge, and uses 7dp left padding. No text is set here.
        val gameScoreView = AppCompatTextView(context)
        gameScoreView.layout_width = 0
        gameScoreView.layout_height = 0
        gameScoreView.dimension_radio = "105:28"
        gameScoreView.start_toStartOf = gameImageViewId
        gameScoreView.end_toEndOf = gameImageViewId
        gameScoreView.bottom_toBottomOf = gameImageViewId
        gameScoreView.setPadding(dpToPx(7), gameScoreView.paddingTop, gameScoreView.paddingRight, gameScoreView.paddingBottom)
        gameScoreView.setTextColor(ContextCompat.getColor(context, R.color.black))
        gameScoreView.gravity = Gravity.CENTER_VERTICAL
        this.gameScoreView = gameScoreView

        val gradView = View(context)
        gradView.layout_width = 0
        gradView.layout_height = 0
        // With zero sizes and start, end and bottom tied to the image, the shade's box comes from
        // the image width and the value 227:73, and it is anchored to the image's bottom.
        gradView.dimension_radio = "227:73"
        // Dark shade over the bottom of the game image, rounded only at the bottom corners
        gradView.background = GradientDrawable().apply {
            // cornerRadii takes four x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Only the last two pairs are non-zero, at 5dp each.
            cornerRadii = floatArrayOf(
                0f, 0f,
                0f, 0f,
                AutoSizeUtils.dp2px(context, 5f).toFloat(), AutoSizeUtils.dp2px(context, 5f).toFloat(),
                AutoSizeUtils.dp2px(context, 5f).toFloat(), AutoSizeUtils.dp2px(context, 5f).toFloat()
            )
            gradientType = LINEAR_GRADIENT
            orientation = TOP_BOTTOM
            // The alpha rises from 00 at the top to CC at the bottom, so the shade darkens toward
            // the edge where the score and online-user views sit.
            colors = listOf("#00000000", "#CC000000").map { Color.parseColor(it) }.toIntArray()
        }
        gradView.start_toStartOf = gameImageViewId
        gradView.end_toEndOf = gameImageViewId
        gradView.bottom_toBottomOf = gameImageViewId
        this.gradView = gradView

        val gameOnlineUserLayout = GameOnlineUserLayout(context)
        gameOnlineUserLayout.layout_width = wrap_content
        gameOnlineUserLayout.layout_height = wrap_content
        // This pins the view to the image's bottom and the card's end. The cast margin lines below
        // inset it 6dp from the end and 6.5dp from the bottom, provided its layoutParams is a
        // MarginLayoutParams.
        gameOnlineUserLayout.bottom_toBottomOf = gameImageViewId
        gameOnlineUserLayout.end_toEndOf = parent_id
        (gameOnlineUserLayout.layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginEnd(it, AutoSizeUtils.dp2px(context, 6f)) }
        (gameOnlineUserLayout.layoutParams as? MarginLayoutParams)?.bottomMargin = AutoSizeUtils.dp2px(context, 6.5f)
        this.gameOnlineUserLayout = gameOnlineUserLayout

        // The card fills its parent's width and wraps its height around its children: the image
        // plus the name row beneath it.
        layout_width = match_parent
        layout_height = wrap_content
        // Children are added in drawing order: the image first, then the shade over it, then the
        // name, labels, score and online-user layout on top. Moving addView(gradView) after the
        // labels would draw the shade over them.
        addView(imageView)
        addView(gradView)
        addView(gameName)
        addView(vipLabelTextView)
        addView(accountLabelTextView)
        addView(gameScoreView)
        addView(gameOnlineUserLayout)
    }
}
