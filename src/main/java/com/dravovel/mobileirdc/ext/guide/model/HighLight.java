/*
 * Contract for one highlighted area: a tip layout id, its rectangle relative to a given view, a
 * shape with radius, and nullable options.
 */
package com.dravovel.mobileirdc.ext.guide.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

public interface HighLight {
    int getTipLayoutId();

    RectF getTargetRect(View relativeView);

    Shape getShape();

    float getRadius();

    @Nullable
    HighlightOptions getOptions();

    enum Shape {
        CIRCLE,     // 圆
        RECTANGLE,  // 矩形
        OVAL,       // 椭圆
        ROUND_RECTANGLE // 圆角矩形
    }
}
