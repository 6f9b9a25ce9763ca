package com.dravovel.mobileirdc.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * A ViewPager whose height follows the measured height of the current page instead of filling its
 * parent.
 */
public class GameDetailViewPage extends ViewPager {

    private HashMap<Integer, Integer> pageHeights = new LinkedHashMap<>();

    public GameDetailViewPage(Context context) {
        super(context);
    }

    public GameDetailViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //设置当前页面的高度
    public void applyPageHeight(int currentItem) {
        Integer height = pageHeights.get(currentItem);
        if (height == null) return ;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        setLayoutParams(lp);
    }

    //重写ViewPager的高度测量方法
    //遍历子视图刷新高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Pages are keyed by adapter position: once pages are added and dropped while swiping,
        // the children are no longer in page order.
        int currentItem = getCurrentItem();
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Measuring with UNSPECIFIED gives each page's natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childh = child.getMeasuredHeight();
            pageHeights.put(pagePosition(child), childh);
            if (childh > h) h = childh;
        }
        Integer chh = pageHeights.get(currentItem);
        // The height is set to the current page's height, or 0 if that page has no child yet.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(chh == null ? 0 : chh, MeasureSpec.EXACTLY));
    }

    /**
     * The adapter position of a page, which ViewPager keeps in the package-private position field
     * of the page's LayoutParams.
     */
    private static int pagePosition(View child) {
        try {
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(child.getLayoutParams());
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
