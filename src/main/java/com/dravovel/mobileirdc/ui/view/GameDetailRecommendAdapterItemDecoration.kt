package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.jessyan.autosize.utils.AutoSizeUtils

/** Spaces the row of recommended games: 15dp before the first game, 10dp after each. */
class GameDetailRecommendAdapterItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val first = AutoSizeUtils.dp2px(context, 15f)
    private val gap = AutoSizeUtils.dp2px(context, 10f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.left = first
        outRect.right = gap
    }
}
