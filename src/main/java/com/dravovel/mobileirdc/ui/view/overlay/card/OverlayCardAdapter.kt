package com.dravovel.mobileirdc.ui.view.overlay.card

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The coming games of the home feed's booking row as overlaid cards: the game's picture opens its
 * details, the button under it books it (booked games show so); the last card (game id -111)
 * asks the user which game to add instead.
 */
class OverlayCardAdapter(
    private val context: Context,
    private val options: RequestOptions,
    private val callback: OverlayPageCallback
) : BaseOverlayPageAdapter() {

    var pages: List<NewGameBooking> = emptyList()

    override fun createPage(container: ViewGroup, position: Int): View {
        val page = FrameLayout(context)
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        Glide.with(context).load(urls[position]).apply(options).into(image)
        image.setOnClickListener { callback.onGameDetailsClick(position) }
        page.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        val booking = pages.getOrNull(position)
        val last = booking?.gameId == -111
        val booked = booking?.orderStatus == 1
        val text = TextView(context).apply {
            gravity = Gravity.CENTER
            val pad = AutoSizeUtils.dp2px(context, 8f)
            setPadding(pad * 2, pad / 2, pad * 2, pad / 2)
            setText(if (last) R.string.home_game_feedback else if (booked) R.string.new_game_bookings else R.string.home_book_game)
            setTextColor(ContextCompat.getColor(context, if (booked) R.color.white else R.color.black))
        }
        val button = CardView(context).apply {
            radius = AutoSizeUtils.dp2px(context, 14f).toFloat()
            setCardBackgroundColor(ContextCompat.getColor(context, if (booked) R.color.black else R.color.color_ffd321))
            addView(text)
        }
        button.setOnClickListener {
            if (last) callback.onSubmitClick(position) else if (!booked) callback.onBookingClick(position, button, text)
        }
        page.addView(button, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END
        ).apply { val m = AutoSizeUtils.dp2px(context, 10f); setMargins(m, m, m, m) })
        return page
    }
}
