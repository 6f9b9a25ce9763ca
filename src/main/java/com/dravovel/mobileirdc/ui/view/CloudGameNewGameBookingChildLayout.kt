/*
 * Builds a fixed-width game booking card in code: a poster image with a label over its top-left
 * corner, and below it a name line, a number line and a status pill, all stacked upward from the
 * card's bottom edge. Each child is created in its own property initializer, which sizes it, ties
 * it to siblings through ids made from the private id strings, and styles it. The init block then
 * sizes the card itself and adds the children. Kotlin runs property initializers in declaration
 * order before the init block, so every child exists by the time it is added. After construction,
 * callers pick the pill's look with setNewGameBookingStatus, or turn the whole card into a
 * feedback entry with showFeedbackState.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat

import com.dravovel.mobileirdc.R
import com.makeramen.roundedimageview.RoundedImageView
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.append
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.center_crop
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.gone
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.wrap_content

class CloudGameNewGameBookingChildLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * There is one id per child. The vertical chain runs from the image to the name, then the
     * number, then the status pill, then the card's bottom; the label hangs off the image instead.
     */
    private val gameImageViewId = "gameImageView"
    private val gameNameTextViewId = "gameNameTextView"
    private val gameBookingNumberTextViewId = "gameBookingNumber"
    private val gameBookingStatusViewId = "gameBookingStatusView"
    private val gameBookingLabelTextViewId = "gameBookingLabelTextView"

    /**
     * Both width and height resolve to the raw 0 here, since 0 converts to no positive size.
     * ConstraintLayout treats 0 as match-constraint, so with start and end tied to the 90dp card
     * and the 90:120 ratio, the poster comes out 90 by 120 dp.
     */
    val gameImageView: RoundedImageView = RoundedImageView(context).apply {
        // Constraints refer to views by the same strings passed to toLayoutId for their ids. Renaming one
        // of the id strings at the top means changing every constraint that names it.
        id = gameImageViewId.toLayoutId()
        // positive sizes are converted with dpToPx, other values (e.g. wrap/match) are used as they are
        val imageSize: Number = 0
        // This is the width pass. A freshly created view has no layout params yet, so the null
        // branch builds new MarginLayoutParams, keeping the current height, or 0 when there is
        // none.
        val layoutWidth = if (dpToPx(imageSize) > 0) dpToPx(imageSize) else imageSize.toInt()
        val currentHeight = layoutParams?.height ?: 0
        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(layoutWidth, currentHeight) //width,height
        } else {
            layoutParams.append { width = layoutWidth; height = currentHeight } //width,height
        }
        // The height pass mirrors the width pass and reads back the width just stored so it
        // survives. Both passes are needed, because the first one never sets the height.
        val currentWidth = layoutParams?.width ?: 0
        val layoutHeight = if (dpToPx(imageSize) > 0) dpToPx(imageSize) else imageSize.toInt()
        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(currentWidth, layoutHeight) //width,height
        } else {
            layoutParams.append { width = currentWidth; height = layoutHeight } //width,height
        }
        // The ratio only takes effect because a dimension is 0; fixed sizes on both sides would
        // leave nothing for it to derive.
        layoutParams = layoutParams.append { dimensionRatio = "90:120" } //dimension-ratio
        layoutParams = layoutParams.append { bottomToTop = gameNameTextViewId.toLayoutId() } //layout_constraintBottom_toTopOf: gameNameTextView
        layoutParams = layoutParams.append { startToStart = parent_id.toLayoutId() } //layout_constraintStart_toStartOf
        layoutParams = layoutParams.append { endToEnd = parent_id.toLayoutId() } //layout_constraintEnd_toEndOf
        (layoutParams as? MarginLayoutParams)?.apply { bottomMargin = dpToPx(5f) } //bottomMargin
        scaleType = center_crop //scaleType
        cornerRadius = 15f //cornerRadius
    }

    /**
     * The name line is left-aligned to the card and sits 2dp above the number line.
     */
    val gameNameTextView: AppCompatTextView = AppCompatTextView(context).apply {
        id = gameNameTextViewId.toLayoutId()
        val wrapWidth = wrap_content
        val layoutWidth = if (dpToPx(wrapWidth) > 0) dpToPx(wrapWidth) else wrapWidth.toInt()
        val currentHeight = layoutParams?.height ?: 0
        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(layoutWidth, currentHeight) //width,height
        } else {
            layoutParams.append { width = layoutWidth; height = currentHeight } //width,height
        }
        val wrapHeight = wrap_content
        val currentWidth = layoutParams?.width ?: 0
        val layoutHeight = if (dpToPx(wrapHeight) > 0) dpToPx(wrapHeight) else wrapHeight.toInt()
        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(currentWidth, layoutHeight) //width,height
        } else {
            layoutParams.append { width = currentWidth; height = layoutHeight } //width,height
        }
        // This points at gameBookingNumberTextViewId, which must match the id string used in
        // gameBookingNumberTextView's own toLayoutId call.
        layoutParams = layoutParams.append { bottomToTop = gameBookingNumberTextViewId.toLayoutId() } //layout_constraintBottom_toTopOf: gameBookingNumber
        layoutParams = layoutParams.append { startToStart = parent_id.toLayoutId() } //layout_constraintStart_toStartOf
        (layoutParams as? MarginLayoutParams)?.apply { bottomMargin = dpToPx(2f) } //bottomMargin
        // These textSize values are in sp, the unit TextView.setTextSize(float) uses.
        textSize = 11f //textSize
        setTextColor(ContextCompat.getColor(context, R.color.white)) //textColor
        maxLines = 1 //maxLines
        ellipsize = TextUtils.TruncateAt.END //ellipsize: end
    }

    /**
     * The number line sits 9.5dp above the status pill. Only showFeedbackState sets its text in
     * this class, so callers supply it otherwise.
     */
    val gameBookingNumberTextView: AppCompatTextView = AppCompatTextView(context).apply {
        id = gameBookingNumberTextViewId.toLayoutId()
        val wrapWidth = wrap_content
        val layoutWidth = if (dpToPx(wrapWidth) > 0) dpToPx(wrapWidth) else wrapWidth.toInt()
        val currentHeight = layoutParams?.height ?: 0
        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(layoutWidth, currentHeight) //width,height
        } else {
            layoutParams.append { width = layoutWidth; height = currentHeight } //width,height
        }
        val wrapHeight = wrap_content
        val currentWidth = layoutParams?.width ?: 0
        val layoutHeight = if (dpToPx(wrapHeight) > 0) dpToPx(wrapHeight) else wrapHeight.toInt()
        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(currentWidth, layoutHeight) //width,height
        } else {
            layoutParams.append { width = currentWidth; height = layoutHeight } //width,height
        }
        layoutParams = layoutParams.append { startToStart = parent_id.toLayoutId() } //layout_constraintStart_toStartOf
        layoutParams = layoutParams.append { bottomToTop = gameBookingStatusViewId.toLayoutId() } //layout_constraintBottom_toTopOf: gameBookingStatusView
        (layoutParams as? MarginLayoutParams)?.apply { bottomMargin = dpToPx(9.5f) } //bottomMargin
        textSize = 10f //textSize
        setTextColor(ContextCompat.getColor(context, R.color.color_8d97a4)) //textColor
        maxLines = 1 //maxLines
        ellipsize = TextUtils.TruncateAt.END //ellipsize: end
    }

    /**
     * The status pill is anchored to the card's bottom-left with a 17dp bottom margin and is the
     * base the other text lines stack on. It gets no text or background here;
     * setNewGameBookingStatus or showFeedbackState supply both.
     */
    val gameBookingStatusView: AppCompatTextView = AppCompatTextView(context).apply {
        id = gameBookingStatusViewId.toLayoutId()
        val wrapWidth = wrap_content
        val layoutWidth = if (dpToPx(wrapWidth) > 0) dpToPx(wrapWidth) else wrapWidth.toInt()
        val currentHeight = layoutParams?.height ?: 0
        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(layoutWidth, currentHeight) //width,height
        } else {
            layoutParams.append { width = layoutWidth; height = currentHeight } //width,height
        }
        val wrapHeight = wrap_content
        val currentWidth = layoutParams?.width ?: 0
        val layoutHeight = if (dpToPx(wrapHeight) > 0) dpToPx(wrapHeight) else wrapHeight.toInt()
        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(currentWidth, layoutHeight) //width,height
        } else {
            layoutParams.append { width = currentWidth; height = layoutHeight } //width,height
        }
        layoutParams = layoutParams.append { startToStart = parent_id.toLayoutId() } //layout_constraintStart_toStartOf
        layoutParams = layoutParams.append { bottomToBottom = parent_id.toLayoutId() } //layout_constraintBottom_toBottomOf
        (19f).apply {
            setPadding(dpToPx(this), paddingTop, paddingRight, paddingBottom) //paddingLeft
        }
        (19f).apply {
            setPadding(paddingLeft, paddingTop, dpToPx(this), paddingBottom) //paddingRight
        }
        (4f).apply {
            setPadding(paddingLeft, dpToPx(this), paddingRight, paddingBottom) //paddingTop
        }
        (4f).apply {
            setPadding(paddingLeft, paddingTop, paddingRight, dpToPx(this)) //paddingBottom
        }
        (layoutParams as? MarginLayoutParams)?.apply { bottomMargin = dpToPx(17f) } //bottomMargin
        textSize = 11f //textSize
        setTextColor(ContextCompat.getColor(context, R.color.color_35)) //textColor
    }

    /**
     * The label is tied to the image's top and start, with 4dp and 5dp margins, which places it
     * inside the poster's top-left corner.
     */
    val gameBookingLabelTextView: AppCompatTextView = AppCompatTextView(context).apply {
        id = gameBookingLabelTextViewId.toLayoutId()
        val wrapWidth = wrap_content
        val layoutWidth = if (dpToPx(wrapWidth) > 0) dpToPx(wrapWidth) else wrapWidth.toInt()
        val currentHeight = layoutParams?.height ?: 0
        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(layoutWidth, currentHeight) //width,height
        } else {
            layoutParams.append { width = layoutWidth; height = currentHeight } //width,height
        }
        val wrapHeight = wrap_content
        val currentWidth = layoutParams?.width ?: 0
        val layoutHeight = if (dpToPx(wrapHeight) > 0) dpToPx(wrapHeight) else wrapHeight.toInt()
        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(currentWidth, layoutHeight) //width,height
        } else {
            layoutParams.append { width = currentWidth; height = layoutHeight } //width,height
        }
        layoutParams = layoutParams.append { startToStart = this@CloudGameNewGameBookingChildLayout.gameImageViewId.toLayoutId() } //layout_constraintStart_toStartOf: gameImageView
        layoutParams = layoutParams.append { topToTop = this@CloudGameNewGameBookingChildLayout.gameImageViewId.toLayoutId() } //layout_constraintTop_toTopOf: gameImageView
        (4.5f).apply {
            setPadding(dpToPx(this), paddingTop, paddingRight, paddingBottom) //paddingLeft
        }
        (4.5f).apply {
            setPadding(paddingLeft, paddingTop, dpToPx(this), paddingBottom) //paddingRight
        }
        (1f).apply {
            setPadding(paddingLeft, dpToPx(this), paddingRight, paddingBottom) //paddingTop
        }
        (1f).apply {
            setPadding(paddingLeft, paddingTop, paddingRight, dpToPx(this)) //paddingBottom
        }
        (layoutParams as? MarginLayoutParams)?.apply { topMargin = dpToPx(4) } //topMargin
        (layoutParams as? MarginLayoutParams)?.apply { MarginLayoutParamsCompat.setMarginStart(this, dpToPx(5)) } //marginStart
        textSize = 9f //textSize
        setTextColor(ContextCompat.getColor(context, R.color.white)) //textColor
        // The label's text is fixed here. Only showFeedbackState changes the label, by hiding it,
        // and nothing in this class shows it again.
        text = "敬请期待" //text
        background = GradientDrawable().apply {
            shape = shape_rectangle //shape
            cornerRadius = dpToPxFloat(3) //cornerRadius
            // The colour is in #AARRGGBB form with alpha 0x80, a half-transparent black, so the
            // poster shows through behind the label text.
            setColor(Color.parseColor("#80000000")) //color
        }
    }

    /**
     * The root is 90 wide (positive, so it is converted with dpToPx), and its height is taken from wrap_content
     * by the same rule as the children.
     */
    init {
        // All five child initializers have run before this block. When the card is built without a
        // parent, its params start null, so the null branches create them, just as for the
        // children.
        val selfWidth: Number = 90
        val layoutWidth = if (dpToPx(selfWidth) > 0) dpToPx(selfWidth) else selfWidth.toInt()
        val currentHeight = layoutParams?.height ?: 0
        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(layoutWidth, currentHeight) //width,height
        } else {
            layoutParams.append { width = layoutWidth; height = currentHeight } //width,height
        }
        val wrapHeight = wrap_content
        val currentWidth = layoutParams?.width ?: 0
        val layoutHeight = if (dpToPx(wrapHeight) > 0) dpToPx(wrapHeight) else wrapHeight.toInt()
        layoutParams = if (layoutParams == null) {
            ViewGroup.MarginLayoutParams(currentWidth, layoutHeight) //width,height
        } else {
            layoutParams.append { width = currentWidth; height = layoutHeight } //width,height
        }
        // Insertion order sets drawing order, with later children drawn over earlier ones. The
        // label is therefore added after the image so it appears on top of the poster.
        addView(gameImageView)
        addView(gameNameTextView)
        addView(gameBookingNumberTextView)
        addView(gameBookingStatusView)
        addView(gameBookingLabelTextView)
    }

    /**
     * This turns the card into a feedback entry. It overwrites the name and number texts, changes
     * the label visibility to gone, and puts a drawable behind the image.
     */
    fun showFeedbackState() {
        // Besides what the KDoc lists, this also restyles the status pill with the same text
        // colour and fill resources as the not-booked branch of setNewGameBookingStatus, using its
        // own fixed text.
        gameBookingStatusView.text = "反馈"
        gameBookingStatusView.setTextColor(ContextCompat.getColor(context, R.color.color_35))
        gameBookingStatusView.background = GradientDrawable().apply {
            shape = shape_rectangle //shape
            cornerRadius = dpToPxFloat(13) //cornerRadius
            setColor(ContextCompat.getColor(context, R.color.color_f9d64a))
        }
        gameNameTextView.text = "没有喜欢的游戏?"
        gameBookingNumberTextView.text = "立即反馈给我们吧"
        // Nothing in this class restores the label, the name and number texts, or the image
        // background. A card switched to feedback stays that way, and a later
        // setNewGameBookingStatus call changes only the status pill.
        gameBookingLabelTextView.visibility = gone
        // On an ImageView the background is drawn behind the image content, so this drawable shows
        // only where the image is empty or transparent.
        gameImageView.background = ContextCompat.getDrawable(context, R.drawable.layer_list_cloud_game_booking_layout_footer_view)
    }

    /**
     * Each call builds a fresh GradientDrawable with 13dp corners and picks the text, text colour
     * and fill for one state: true gives the booked look, false the bookable one. Only the status
     * pill is touched, so repeated calls simply overwrite each other.
     */
    fun setNewGameBookingStatus(isBooking: Boolean) {
        if (isBooking) {
            gameBookingStatusView.text = "已预约"
            gameBookingStatusView.setTextColor(ContextCompat.getColor(context, R.color.color_66707e))
            gameBookingStatusView.background = GradientDrawable().apply {
                shape = shape_rectangle //shape
                cornerRadius = dpToPxFloat(13) //cornerRadius
                setColor(ContextCompat.getColor(context, R.color.color_334154))
            }
        } else {
            gameBookingStatusView.text = "预约"
            gameBookingStatusView.setTextColor(ContextCompat.getColor(context, R.color.color_35))
            gameBookingStatusView.background = GradientDrawable().apply {
                shape = shape_rectangle //shape
                cornerRadius = dpToPxFloat(13) //cornerRadius
                setColor(ContextCompat.getColor(context, R.color.color_f9d64a))
            }
        }
    }
}
