/*
 * The three constructors mirror the standard View constructors, so this view can be built in code
 * or inflated from layout XML with attributes and a default style.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 继承 PcSurfaceGameView，无任何改动。
 */
public class GameView extends PcSurfaceGameView {

    public GameView(Context context) {
        super(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
