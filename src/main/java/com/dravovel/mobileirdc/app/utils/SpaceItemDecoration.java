/*
 * Gives each item a left and bottom gap of space pixels, except items whose position is a multiple
 * of spanCount, which get no left gap.
 */
package com.dravovel.mobileirdc.app.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;

    public SpaceItemDecoration(int spanCount, int space) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = outRect.bottom = space;
        // With spanCount 3, positions 0, 3 and 6 get left 0; a spanCount of 0 makes this modulo
        // throw ArithmeticException.
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.left = 0;
        }

    }
}
