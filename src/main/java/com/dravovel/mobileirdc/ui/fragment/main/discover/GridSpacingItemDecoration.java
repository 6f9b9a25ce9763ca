/*
 * Item decoration for a staggered grid that puts 2.5dp on the inner side of alternating spans and
 * 10dp under every item.
 */
package com.dravovel.mobileirdc.ui.fragment.main.discover;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires a StaggeredGridLayoutManager. The span index, not the adapter
        // position, picks the side: span 0 gets 2.5dp on the right and span 1 gets 2.5dp on the
        // left, so neighbouring columns sit 5dp apart.
        int position = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        if (position % 2 == 0) {
            outRect.right = AutoSizeUtils.dp2px(view.getContext(), 2.5f);
        } else {
            //添加左间距2.5dp
            outRect.left = AutoSizeUtils.dp2px(view.getContext(), 2.5f);
        }
        outRect.bottom = AutoSizeUtils.dp2px(view.getContext(), 10);
    }
}
