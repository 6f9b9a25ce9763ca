/*
 * Subclass of MobileTextureGameView that adds no behaviour; its constructors pass straight to the
 * parent.
 */
package com.tencent.tcgsdk.api.mobile;

import android.content.Context;
import android.util.AttributeSet;

public class MobileTextureView extends MobileTextureGameView {

    public MobileTextureView(Context context) {
        super(context);
    }

    public MobileTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
