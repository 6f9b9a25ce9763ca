package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.jessyan.autosize.utils.AutoSizeUtils

/** Spaces the coming games of the booking row: 15dp before the first, 10dp after each. */
class CloudGameNewGameBookingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.left = AutoSizeUtils.dp2px(view.context, 15f)
        outRect.right = AutoSizeUtils.dp2px(view.context, 10f)
    }
}
