/*
 * Pages a ViewPager over views that already sit as children of its container rather than inflating
 * them. instantiateItem hands back the child at the page index, and isViewFromObject matches by
 * identity. The page count and titles are fixed at construction.
 */
package com.dravovel.mobileirdc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

public class CommonViewPagerAdapter extends PagerAdapter {

    private final int count;
    private final boolean enableDestroyItem;
    private final String[] title;

    public CommonViewPagerAdapter(int count, boolean enableDestroyItem, String[] title) {
        this.count = count;
        this.enableDestroyItem = enableDestroyItem;
        this.title = title;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The container must already hold a child at this index, since getChildAt returns null for
        // an index out of range.
        return container.getChildAt(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // With the flag false, pages stay attached when the pager drops them, so the child indexes
        // that instantiateItem reads do not shift.
        if (enableDestroyItem) {
            container.removeView((View) object);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // position must be below title.length, or the array access throws.
        return title[position];
    }
}
