/*
 * A small overlay label with 5dp padding, light 10dp text and a translucent dark background.
 */
package com.tencent.tcgsdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class OverlayTextView extends TextView {
    public OverlayTextView(@NonNull Context context) {
        super(context, null, 0);
        // Converts 5dp to pixels, rounding to nearest: density 1.5 gives 7.5 + 0.5 = 8 px, and
        // density 2.0 gives 10.5, truncated to 10 px.
        final int padding = (int) (5.0F * context.getResources().getDisplayMetrics().density + 0.5F);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.parseColor("#3f000000"));
        setTextColor(Color.parseColor("#f1f1f1"));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0F);
    }
}
