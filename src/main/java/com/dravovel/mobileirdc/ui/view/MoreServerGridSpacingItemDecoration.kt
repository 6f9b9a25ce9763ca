/*
 * Gives a fixed four-column grid horizontal insets in dp, converted to pixels through
 * AutoSizeUtils, with no top or bottom inset.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import me.jessyan.autosize.utils.AutoSizeUtils

class MoreServerGridSpacingItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    private val spanCount = 4
    private fun dpToPx(dp: Float) = AutoSizeUtils.dp2px(context, dp.toFloat())

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The left/right insets per column are 16/0, 10/5, 5/10 and 0/16 dp, so every gap between
        // neighbours is 10 dp and both outer edges get 16 dp.
        val position = parent.getChildLayoutPosition(view)
        // 如果是每行的第一个元素（左侧），设置左边距
        if (position % spanCount == 0) {
            outRect.left = dpToPx(16f)
        }
        // 如果是每行的最后一个元素（右侧），设置右边距
        else if (position % spanCount == spanCount - 1) {
            outRect.right = dpToPx(16f)
        } else {
            // Only 1 or 2 can reach here, because columns 0 and 3 are handled above.
            when (position % 4) {
                1 -> {
                    outRect.left = dpToPx(10f)
                    outRect.right = dpToPx(5f)
                }

                2 -> {
                    outRect.left = dpToPx(5f)
                    outRect.right = dpToPx(10f)
                }
            }
        }

    }
}
