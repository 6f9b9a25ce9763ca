/*
 * A CardView that reports its own exposure to the ExposureHelper singleton. setExposureData stores
 * the data and reports it as attached right away, and that report is what raises the exposure
 * count. Detaching from the window reports the stored data as detached. Attaching only sets the
 * attached flag and reports nothing, so a view reattached with the same data is not counted again
 * until setExposureData is called.
 */
package com.dravovel.mobileirdc.ui.view.exposure;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class ExposureCardView extends CardView implements View.OnAttachStateChangeListener, ExposureTarget {
    private boolean exposed = false;
    private ExposureData exposureData;
    private boolean attached = false;

    public ExposureCardView(@NonNull Context context) {
        super(context);
        registerAttachListener();
    }

    public ExposureCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerAttachListener();
    }

    public ExposureCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerAttachListener();
    }

    private void registerAttachListener() {
        this.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        this.attached = true;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Cleared first so onExposure gets false and only marks the record detached.
        this.attached = false;
        if (exposureData != null) {
            ExposureHelper.getInstance().onExposure(exposureData, this.attached);
        }
    }

    @Override
    public void setExposureData(ExposureData exposureData) {
        this.exposureData = exposureData;
        ExposureHelper.getInstance().onExposure(exposureData, true);
    }
}
