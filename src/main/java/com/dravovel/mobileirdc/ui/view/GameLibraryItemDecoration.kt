/*
 * Gives each grid item rowSpacing below it and splits columnSpacing between neighbouring columns.
 */
package com.dravovel.mobileirdc.ui.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GameLibraryItemDecoration(
    val spanCount: Int,
    val rowSpacing: Int,
    val columnSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        outRect.bottom = rowSpacing
        // With spanCount 3 and columnSpacing 30, the columns get left/right insets of 0/20, 10/10
        // and 20/0, so each inner gap is 30 and the outer edges stay flush.
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
    }
}
