/*
 * Places every visible child centered in a box whose position and size are percentages of this
 * view: xPercent and yPercent give the box's top-left corner, widthPercent and heightPercent its
 * size. onMeasure caps each child at the box size, and onLayout centers the child's measured size
 * in the box. setPosition only stores the four values and requests no layout, so they take effect
 * on the next measure and layout pass.
 */
package com.briteto.jyengine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.briteto.common.util.LogUtil;

public class PercentFrameLayout extends ViewGroup {
    /**
     * With the defaults 0, 0, 100, 100, the box covers the whole view.
     */
    public int xPercent = 0;
    public int yPercent = 0;
    public int widthPercent = 100;
    public int heightPercent = 100;

    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;

        int innerWidth = widthPercent * width / 100;
        int innerHeight = heightPercent * height / 100;
        // Children are placed in this view's own coordinates, so the box does not include
        // the view's offset in its parent.
        int xPos = width * xPercent / 100;
        int yPos = height * yPercent / 100;


        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight =
                        child.getMeasuredHeight();
                // Center child both vertically and horizontally.
                final int childLeft = xPos + (innerWidth - childWidth) / 2;
                final int childTop = yPos + (innerHeight - childHeight) / 2;
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            }
        }
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED spec yields Integer.MAX_VALUE here, while AT_MOST and EXACTLY yield the
        // parent's size. Children are then held to at most their percent share, e.g. 50 percent of
        // 1000 gives 500.
        final int width = getDefaultSize(Integer.MAX_VALUE, widthMeasureSpec);
        final int height = getDefaultSize(Integer.MAX_VALUE, heightMeasureSpec);

        LogUtil.i("onMeasure: width " + width);
        LogUtil.i("onMeasure: height " + height);

        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

        int childWidthMeasureSpec =
                MeasureSpec.makeMeasureSpec(width * widthPercent / 100, MeasureSpec.AT_MOST);
        int childHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(height * heightPercent / 100, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            }
        }

    }
    public void setPosition(int xPercent, int yPercent,int widthPercent,int heightPercent){
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
    }
}
