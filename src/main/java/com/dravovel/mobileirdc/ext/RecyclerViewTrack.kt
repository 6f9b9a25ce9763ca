/*
 * Measures how long each RecyclerView item stays at least half visible and reports the start and
 * end of each exposure to an ExposureListener. attach installs a scroll listener that calls
 * checkVisibleItems. That method walks the visible positions and hands each view to
 * updateItemVisibility, which compares the view's visibility with the start time stored for its
 * position and either opens or closes an exposure. A lifecycle observer restarts recorded items on
 * resume and settles open exposures on pause.
 */
package com.dravovel.mobileirdc.ext

import android.graphics.Rect
import android.util.SparseLongArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 统计 RecyclerView 中 item 的曝光时长
 */
open class RecyclerViewTrack(private val recyclerView: RecyclerView) {

    //初始化支持10个item的容量
    private val visibleStartTimes = SparseLongArray(10)
    private var listener: ExposureListener? = null

    interface ExposureListener {
        fun onExposureStart(position: Int)
        fun onExposureEnd(position: Int, duration: Long)
    }


    private fun checkVisibleItems() {
        // Only LinearLayoutManager and its subclasses are handled. With any other layout manager
        // this returns and nothing is tracked.
        val (firstVisible, lastVisible) = when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> intArrayOf(
                lm.findFirstVisibleItemPosition(),
                lm.findLastVisibleItemPosition()
            )
            else -> return
        }
        val orientation = when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> lm.orientation
            else -> RecyclerView.VERTICAL
        }

        // 精确遍历可见范围
        for (position in firstVisible..lastVisible) {
            val view = recyclerView.layoutManager?.findViewByPosition(position) ?: continue
            updateItemVisibility(view, position, orientation)
        }
    }

    private fun updateItemVisibility(view: View?, position: Int, orientation: Int) {
        view ?: return

        val visibleRect = Rect()
        val isCompletelyOrPartiallyVisible = view.getGlobalVisibleRect(visibleRect)

        // 统一的曝光判定条件
        val isVisible = isCompletelyOrPartiallyVisible && when (orientation) {
            // Compares against integer half of the measured size, so an item 301px tall counts as
            // visible once 150px of it is on screen.
            RecyclerView.VERTICAL -> visibleRect.height() >= view.measuredHeight / 2
            RecyclerView.HORIZONTAL -> visibleRect.width() >= view.measuredWidth / 2
            else -> false
        }

        val startTime = visibleStartTimes.get(position)
        val currentTime = System.currentTimeMillis()

        when {
            startTime > 0 && !isVisible -> { // 有效曝光结束
                reportExposure(position, startTime, currentTime)
            }

            startTime <= 0L && isVisible -> { // 新曝光开始
                markExposureStart(position, currentTime)
            }
            // 其他状态保持不变
        }
    }

    private fun reportExposure(position: Int, startTime: Long, endTime: Long) {
        // When start and end fall in the same millisecond, the entry keeps its start time, so the
        // exposure stays open and is reported on a later check.
        if (startTime == endTime) return // 忽略0时长曝光
        visibleStartTimes.put(position, -1L)  // 标记已处理
        listener?.onExposureEnd(position, endTime - startTime)
    }

    // 生命周期感知的自动追踪
    private fun startTracking() {
        // 在resume时重置所有已记录项的开始时间
        val now = System.currentTimeMillis()
        // Every recorded position, including ones already reported as -1, gets a fresh start time
        // and an onExposureStart call, whether or not it is on screen now.
        for (i in visibleStartTimes.size() - 1 downTo 0) {
            val position = visibleStartTimes.keyAt(i)
            markExposureStart(position, now)
        }
    }

    private fun stopTracking() {
        // 在pause时结算所有进行中的曝光
        for (i in visibleStartTimes.size() - 1 downTo 0) {
            val position = visibleStartTimes.keyAt(i)
            val startTime = visibleStartTimes.valueAt(i)
            // Open exposures are reported and left at -1, and already reported ones are removed.
            // As a result, the next resume restarts only the items that were open at pause.
            if(startTime> 0L ) {
                reportExposure(position, startTime, System.currentTimeMillis())
            }else{
                visibleStartTimes.delete(position)
            }

        }
    }

    private fun markExposureStart(position: Int, startTime: Long) {
        visibleStartTimes.put(position, startTime)
        listener?.onExposureStart(position)

    }

    fun attach(
        lifecycle: Lifecycle?,
        listener: ExposureListener
    ) {
        this.listener = listener

        // Visibility is re-evaluated only from onScrolled. Each call to attach adds another scroll
        // listener and another lifecycle observer.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                checkVisibleItems()
            }
        })

        lifecycle?.addObserver(LifecycleEventObserver { _, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> startTracking()
                Lifecycle.Event.ON_PAUSE -> stopTracking()
                else -> {}
            }
        })
    }
}
