/*
 * Lays out its children as a fan: the first child is centred in the view and each later child is
 * centred on a point of a half circle of the shared radius around that centre. onMeasure caches
 * the measured size, and onLayout lets LinearLayout place and size the children before
 * layoutChildren moves each one to its computed spot.
 */
package com.dravovel.mobileirdc.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.ui.view.jview.CustomKeyView;

import java.util.ArrayList;
import java.util.List;

public class CircleImageLayout extends LinearLayout {

    private double angle = 0.0;
    private int radius;
    private int centerX;
    private int centerY;
    private int width;
    private int height;
    private List<CustomKeyView> imageViews = new ArrayList<>();
    private int childCount;

    public CircleImageLayout(Context context) {
        this(context, null);
    }

    /**
     * The radius is shared by all children, so each call overwrites the value given by earlier
     * calls or by setRadius.
     */
    public void addImageView(CustomKeyView imageView, int radius) {
        this.radius = radius;
        addView(imageView);
        imageViews.add(imageView);
    }

    public void layoutChildren() {
        childCount = getChildCount();

        View child = null;
        int l;
        int t;

        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            child.getWidth();
            child.getHeight();

            // the first child sits in the centre, the rest are spread over a half circle
            if (i == 0) {
                centerX = width / 2;
                centerY = height / 2;
            } else {
                // Integer division sets the step. With 4 children the step is 60, so children 1, 2
                // and 3 get 180, 120 and 60 degrees. With one child this branch never runs, so the
                // divisor is never zero.
                angle = 180 - (180 / (childCount - 1)) * (i - 1);
                centerX = (int) (width / 2 + radius * Math.cos(Math.toRadians(angle)));
                // Subtracting the sine moves positive angles upward, since screen y grows
                // downward; 180 degrees lands left of centre at the same height.
                centerY = (int) (height / 2 - radius * Math.sin(Math.toRadians(angle)));
            }

            l = centerX - child.getWidth() / 2;
            t = centerY - child.getHeight() / 2;
            child.layout(l, t, centerX + child.getWidth() / 2, centerY + child.getHeight() / 2);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // super.onLayout runs first so each child already has its width and height, which the
        // centring above needs.
        layoutChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here because layoutChildren centres everything on half of these values.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public CircleImageLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setRadius(int radius) {
        this.radius = radius;
    }
}
