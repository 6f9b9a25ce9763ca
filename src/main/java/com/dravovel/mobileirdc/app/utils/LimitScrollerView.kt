package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A one-line ticker: shows the adapter's items one at a time, moving to the next every
 * [INTERVAL_MS] while scrolling is on, and back to the first after the last.
 */
class LimitScrollerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface LimitScrollAdapter {
        fun getCount(): Int
        fun getView(index: Int): android.view.View
    }

    companion object {
        const val INTERVAL_MS = 3000L
    }

    private var adapter: LimitScrollAdapter? = null
    private var index = 0
    private var scrolling = false
    private val ticker = Handler(Looper.getMainLooper())
    private val next = object : Runnable {
        override fun run() {
            showItem(index + 1)
            if (scrolling) ticker.postDelayed(this, INTERVAL_MS)
        }
    }

    fun setDataAdapter(adapter: LimitScrollAdapter?) {
        this.adapter = adapter
        showItem(0)
    }

    private fun showItem(position: Int) {
        removeAllViews()
        val count = adapter?.getCount() ?: 0
        if (count == 0) return
        index = position % count
        addView(adapter!!.getView(index))
    }

    /** Restarts the ticker from the current item; with one item or none it only shows that. */
    fun startScroll() {
        stopScroll()
        showItem(index)
        if ((adapter?.getCount() ?: 0) > 1) {
            scrolling = true
            ticker.postDelayed(next, INTERVAL_MS)
        }
    }

    fun stopScroll() {
        scrolling = false
        ticker.removeCallbacks(next)
    }

    override fun onDetachedFromWindow() {
        stopScroll()
        super.onDetachedFromWindow()
    }
}
