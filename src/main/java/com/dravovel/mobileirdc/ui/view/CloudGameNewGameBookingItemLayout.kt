/*
 * Builds a game-booking list item entirely in code: a title bar across the top and, below it, a
 * card with rounded corners that holds a content layout. Inside the card, a background image and a
 * video player share the same top slot. A bottom background image and a recycler view are anchored
 * to the card's bottom edge. All children get their size and constraints before being added in
 * init. The public setters change the player or background, or forward countdown and title values
 * to the title bar.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.makeramen.roundedimageview.RoundedImageView
import com.timmy.customlayout.center_crop
import com.timmy.customlayout.dpToPx
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.dimension_radio
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.wrap_content

class CloudGameNewGameBookingItemLayout(context:Context,attrs: AttributeSet?=null):ConstraintLayout(context,attrs) {

    private val titleLayoutId = "titleLayout"
    val titleLayout: CloudGameItemTitleLayout=CloudGameItemTitleLayout(context)
    private val cardView:CardView
    private val contentLayout:ConstraintLayout
    val videoPlayer:GameNewGameBookingVideoPlayer
    val backgroundImageView:RoundedImageView
    private val bottomBgImageView:ImageView//底部背景图片
    val gameRecyclerView:RecyclerViewAtViewPager2


    init {
        titleLayout.id= titleLayoutId.toLayoutId()
        titleLayout.layout_width = match_parent
        titleLayout.layout_height = 60
        (titleLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPx(10)
        titleLayout.top_toTopOf = parent_id
        titleLayout.start_toStartOf = parent_id
        titleLayout.end_toEndOf = parent_id
        titleLayout.imageView.setImageResource(R.mipmap.img_home_item_icon_3)

        cardView = CardView(context).apply {
            layout_width = 0
            layout_height = 0
            // Constraints use the string id, which must match the id given to titleLayout through
            // titleLayoutId.toLayoutId(), or the card loses its top anchor.
            top_toBottomOf = titleLayoutId
            start_toStartOf = parent_id
            end_toEndOf = parent_id
            bottom_toBottomOf = parent_id
            // Both sizes are 0, so the card's height comes from this width:height ratio. For
            // example, a card 345 units wide becomes 360 tall.
            dimension_radio = "345:360"
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginStart(it, dpToPx(15))
            }
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginEnd(it, dpToPx(15))
            }
        }
        contentLayout = ConstraintLayout(context).apply {
            layout_width = match_parent
            layout_height = match_parent
        }
        videoPlayer = GameNewGameBookingVideoPlayer(context).apply {
            layout_width = 0
            layout_height = 0
            start_toStartOf = parent_id
            end_toEndOf = parent_id
            top_toTopOf = parent_id
            // The video player uses the same ratio and the same start, end and top anchors as
            // backgroundImageView, so the two cover exactly the same area.
            dimension_radio = "690:389"
        }
        backgroundImageView = RoundedImageView(context).apply {
            layout_width = 0
            layout_height = 0
            start_toStartOf = parent_id
            end_toEndOf = parent_id
            top_toTopOf = parent_id
            dimension_radio = "690:389"
            this.scaleType = center_crop
            // Only the two top corners are rounded, matching the card radius set below. The bottom
            // of the image meets the content under it with square corners.
            this.setCornerRadius(30F,30F,0F,0F)
        }

        bottomBgImageView = AppCompatImageView(this.context).apply {
            layout_width = match_parent
            layout_height = 220
            setBackgroundResource(R.mipmap.book_bottom_bg)
            bottom_toBottomOf = parent_id
            start_toStartOf = parent_id
            end_toEndOf = parent_id
        }


        // The recycler view is pinned to the bottom edge with its height wrapping its content.
        // Because it is added after bottomBgImageView, it draws on top of that image.
        gameRecyclerView = RecyclerViewAtViewPager2(context).apply {
            layout_width = 0
            layout_height = wrap_content
            bottom_toBottomOf = parent_id
            start_toStartOf = parent_id
            end_toEndOf = parent_id
        }
        // The height wraps, so this item is as tall as the title bar plus the ratio-sized card.
        layout_width = match_parent
        layout_height = wrap_content
        // Adding views in this order sets the drawing order: the video player is drawn over the
        // background image.
        contentLayout.addView(backgroundImageView)
        contentLayout.addView(videoPlayer)
        contentLayout.addView(bottomBgImageView)
        contentLayout.addView(gameRecyclerView)
        cardView.addView(contentLayout)
        cardView.radius = 30F
        // Zero elevation removes the card's shadow.
        cardView.cardElevation = 0F
        addView(titleLayout)
        addView(cardView)




    }

    //隐藏播放器
    fun hideVideoView() {
        // With the player GONE, the background image in the same slot is left showing.
        videoPlayer.visibility = View.GONE
    }

    /**
     * Sets the fixed default booking image, for use when no other image is loaded.
     */
    fun setBackgroundImageViewNormalData() {
        backgroundImageView.setImageResource(R.mipmap.img_game_booking_bg)

    }

    /**
     * The text is passed to the title bar unchanged; no formatting is done here.
     */
    fun setCountDownHour(hour: String) {
        titleLayout.setCountDownHour(hour)
    }

    //分钟
    fun setCountDownMinute(minute: String) {
        titleLayout.setCountDownMinute(minute)
    }

    //秒
    fun setCountDownSecond(second: String) {
        titleLayout.setCountDownSecond(second)
    }

    /**
     * This only forwards the flag to the title bar's countdown area.
     */
    fun setShowCountDownArea(isShow: Boolean) {
        titleLayout.isShowCountDownArea(isShow)
    }

    fun setTitleText(titleText: String) {
        titleLayout.setTitle(titleText)
    }

    /**
     * If this is set to GONE, ConstraintLayout collapses the title to a point, so the card
     * anchored below it moves up to the top of this view.
     */
    fun setTitleVisibility(visibility: Int) {
        titleLayout.visibility = visibility

    }

}
