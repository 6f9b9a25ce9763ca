package com.dravovel.mobileirdc.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the game list of home module 4: 15dp at either side, 12dp between the rows.
 */
class CloudGameMultiple4ChildAdapterItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.resources.displayMetrics.density
        val edge = (15 * density).toInt()
        outRect.left = edge
        outRect.right = edge
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = (12 * density).toInt()
    }
}
