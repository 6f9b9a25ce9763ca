// Stands in for the renamed banner view pager (com.qualaria.banner, not served): a ViewPager2 of the
// pages of a BaseBannerAdapter with a dot indicator, looping and autoplay, and side pages revealed
// with a margin, under the names of zhpan's BannerViewPager: setAdapter, setIndicatorVisibility,
// setAutoPlay, setCanLoop, registerOnPageChangeCallback, setLifecycleRegistry, setPageMargin,
// setRevealWidth, create (applies the margin and reveal) and refreshData (sets the pages).
package com.qualaria.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val viewPager = ViewPager2(context)
    private val indicator = DotIndicator(context)
    private var adapter: BaseBannerAdapter<*>? = null
    private var autoPlay = true
    private var canLoop = true
    private var pageMargin = 0
    private var revealLeft = 0
    private var revealRight = 0
    private val handler = Handler(Looper.getMainLooper())
    private val interval = 3000L

    private val next = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            if (count > 1) viewPager.currentItem = (viewPager.currentItem + 1) % count
            handler.postDelayed(this, interval)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val dotsHeight = (12 * resources.displayMetrics.density).toInt()
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, dotsHeight, Gravity.BOTTOM))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.selected = adapter?.realPosition(position) ?: 0
                indicator.invalidate()
            }
        })
    }

    fun setAdapter(adapter: BaseBannerAdapter<*>) {
        this.adapter = adapter
        adapter.loop = canLoop
        viewPager.adapter = adapter
    }

    fun setIndicatorVisibility(visibility: Int) {
        indicator.visibility = visibility
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        restartLoop()
    }

    fun setCanLoop(canLoop: Boolean) {
        this.canLoop = canLoop
        adapter?.loop = canLoop
    }

    /** Registers [callback] for page events, told the page's index among the real pages. */
    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                callback.onPageScrolled(adapter?.realPosition(position) ?: position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                callback.onPageSelected(adapter?.realPosition(position) ?: position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                callback.onPageScrollStateChanged(state)
            }
        })
    }

    /** Autoplay pauses while [lifecycle]'s owner is paused. */
    fun setLifecycleRegistry(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> handler.removeCallbacks(next)
                Lifecycle.Event.ON_RESUME -> restartLoop()
                else -> {}
            }
        })
    }

    fun setPageMargin(pageMargin: Int) {
        this.pageMargin = pageMargin
    }

    fun setRevealWidth(revealLeft: Int, revealRight: Int) {
        this.revealLeft = revealLeft
        this.revealRight = revealRight
    }

    /** Applies the page margin and reveal widths set so far. */
    fun create() {
        viewPager.setPageTransformer(MarginPageTransformer(pageMargin))
        (viewPager.getChildAt(0) as? RecyclerView)?.apply {
            setPadding(revealLeft + pageMargin, paddingTop, revealRight + pageMargin, paddingBottom)
            clipToPadding = false
        }
        viewPager.offscreenPageLimit = 1
    }

    /** Shows [list] as the pages, from the first. */
    fun refreshData(list: List<*>?) {
        val adapter = adapter ?: return
        adapter.loop = canLoop
        adapter.setData(list)
        indicator.count = adapter.realCount
        indicator.selected = 0
        indicator.invalidate()
        val count = adapter.itemCount
        // A looping banner starts in the middle of its repeats, on a first page, so it can go both ways.
        val start = if (adapter.loop && adapter.realCount > 1) count / 2 - (count / 2) % adapter.realCount else 0
        viewPager.setCurrentItem(start, false)
        restartLoop()
    }

    private fun restartLoop() {
        handler.removeCallbacks(next)
        if (autoPlay && isAttachedToWindow && (adapter?.realCount ?: 0) > 1) handler.postDelayed(next, interval)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartLoop()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    /** Round dots, one a page, the current one white and the others grey. */
    private class DotIndicator(context: Context) : View(context) {
        var count = 0
        var selected = 0
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val radius = 3 * context.resources.displayMetrics.density

        override fun onDraw(canvas: Canvas) {
            if (count <= 1) return
            val gap = radius * 4
            var x = width / 2f - gap * (count - 1) / 2f
            for (index in 0 until count) {
                paint.color = if (index == selected) Color.WHITE else Color.GRAY
                canvas.drawCircle(x, height / 2f, radius, paint)
                x += gap
            }
        }
    }
}
