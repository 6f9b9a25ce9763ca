package com.dravovel.mobileirdc.ui.view.overlay.card

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A pager of cards laid over each other: the pages next to the shown one peek out behind it,
 * smaller. Subclasses build a page from its url.
 */
abstract class BaseOverlayPageAdapter : PagerAdapter() {

    interface OverlayPageCallback {
        fun onGameDetailsClick(position: Int)
        fun onBookingClick(position: Int, cardView: CardView, textView: TextView)
        fun onSubmitClick(position: Int)
    }

    protected var urls: List<String> = emptyList()

    /** Shows [urls] in [viewPager], keeping [offscreen] pages on each side built. */
    fun bind(viewPager: ViewPager, urls: List<String>, offscreen: Int) {
        this.urls = urls
        viewPager.offscreenPageLimit = offscreen
        viewPager.setPageTransformer(true) { page, position ->
            val scale = 1f - 0.1f * kotlin.math.abs(position).coerceAtMost(1f)
            page.scaleX = scale
            page.scaleY = scale
        }
    }

    protected abstract fun createPage(container: ViewGroup, position: Int): View

    override fun getCount(): Int = urls.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        createPage(container, position).also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    // Pages read the bookings' state when built: a data change rebuilds them.
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
