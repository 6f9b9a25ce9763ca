package com.dravovel.mobileirdc.ui.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Spacing of the fast-queue card list in QueueItemCardPayBottomDialog: a gap below each card
 * except the last, sized for the list's context.
 */
class QueueItemCardItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = parent.getChildAdapterPosition(view) == state.itemCount - 1
        outRect.bottom = if (last) 0 else AutoSizeUtils.dp2px(recyclerView.context, 10f)
    }
}
