package com.dravovel.mobileirdc.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the two-column game grid of home module 2 (and the beginner's guide): 15dp at the
 * outer edges, 10dp between the columns, 12dp under each row.
 */
class CloudGameMultiple2ChildAdapterItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.resources.displayMetrics.density
        val edge = (15 * density).toInt()
        val half = (5 * density).toInt()
        val position = parent.getChildAdapterPosition(view)
        if (position % 2 == 0) {
            outRect.left = edge
            outRect.right = half
        } else {
            outRect.left = half
            outRect.right = edge
        }
        outRect.bottom = (12 * density).toInt()
    }
}
