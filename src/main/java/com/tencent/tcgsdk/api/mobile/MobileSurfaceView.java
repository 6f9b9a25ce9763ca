/*
 * Subclass of MobileSurfaceGameView that adds no behaviour; its constructors pass straight to the
 * parent.
 */
package com.tencent.tcgsdk.api.mobile;

import android.content.Context;
import android.util.AttributeSet;

@SuppressWarnings("unused")
public class MobileSurfaceView extends MobileSurfaceGameView {

    public MobileSurfaceView(Context context) {
        super(context);
    }

    public MobileSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
