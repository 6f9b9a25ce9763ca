/*
 * A horizontal bar, anchored at the end and bottom, that shows four text overlays side by side in
 * the order top, key, other and time. Callers set the first three through the setters and the time
 * view directly, since it is public. The class also offers a date format, a number format and a
 * duration formatter.
 */
package com.tencent.tcgsdk.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 状态栏视图
 */
public final class StatusBarView extends LinearLayout {
    /**
     * Uses millisecond precision and the default locale. SimpleDateFormat keeps mutable state, so
     * this shared instance should be used from one thread.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    @NonNull
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public StatusBarView(Context context) {
        super(context, null, 0);
        // Children line up left to right in the order they are added below.
        setGravity(Gravity.END | Gravity.BOTTOM);
        setOrientation(LinearLayout.HORIZONTAL);

        /* Add the top text view.*/
        topView = new OverlayTextView(getContext());
        LayoutParams topLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topLayoutParams.gravity = Gravity.START | Gravity.TOP;
        topView.setLayoutParams(topLayoutParams);
        addView(topView);

        /* Add the key text view.*/
        keyView = new OverlayTextView(getContext());
        LayoutParams keyLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        keyLayoutParams.gravity = Gravity.START;
        keyView.setLayoutParams(keyLayoutParams);
        addView(keyView);

        /* Add the other text view.*/
        otherView = new OverlayTextView(getContext());
        LayoutParams otherLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        otherLayoutParams.gravity = Gravity.START | Gravity.TOP;
        otherView.setLayoutParams(otherLayoutParams);
        addView(otherView);

        /* Add the date time view.*/
        timeView = new OverlayTextView(getContext());
        LayoutParams timeTextViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeTextViewLayoutParams.gravity = Gravity.END | Gravity.TOP;
        timeView.setLayoutParams(timeTextViewLayoutParams);
        addView(timeView);
    }

    /**
     * Declared after the constructor but without initializers, so the views assigned there are
     * kept.
     */
    public OverlayTextView timeView;
    private OverlayTextView topView;
    private OverlayTextView keyView;
    private OverlayTextView otherView;

    public final void setTopText(String text) {
        topView.setText(text);
    }

    public final void setKeyText(String text) {
        keyView.setText(text);
    }

    public final void setOtherText(String text) {
        otherView.setText(text);
    }

    @NonNull
    public static String formatDuration(long seconds) {
        // Each part subtracts the next larger unit: 3725 s gives hours 1, minutes 62 - 60 = 2 and
        // seconds 3725 - 3720 = 5, printed as "1:2:5" with no zero padding.
        long hours = TimeUnit.SECONDS.toHours(seconds);
        long minutes = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds) * 60);
        long second = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) * 60);
        return String.format(Locale.ENGLISH, "%d:%d:%d", hours, minutes, second);
    }
}
