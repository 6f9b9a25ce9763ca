/*
 * A ConstraintLayout that reports its exposure to the ExposureHelper singleton, the same way as
 * ExposureCardView. Each setExposureData call stores the data and reports an attach, which raises
 * the count for that content. Detaching reports the stored data with false, which only marks its
 * record detached. Attaching to a window sets the attached flag but reports nothing.
 */
package com.dravovel.mobileirdc.ui.view.exposure;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ExposureConstraintsLayout extends ConstraintLayout implements View.OnAttachStateChangeListener, ExposureTarget {
    private boolean exposed = false;
    private ExposureData exposureData;
    private boolean attached = false;

    public ExposureConstraintsLayout(@NonNull Context context) {
        super(context);
        registerAttachListener();
    }

    public ExposureConstraintsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerAttachListener();
    }

    public ExposureConstraintsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerAttachListener();
    }

    /**
     * Every constructor registers the view as its own attach listener, so detach reporting works
     * however the view is inflated.
     */
    public ExposureConstraintsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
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
        this.attached = false;
        if (exposureData != null) {
            ExposureHelper.getInstance().onExposure(exposureData, this.attached);
        }
    }

    @Override
    public void setExposureData(ExposureData exposureData) {
        this.exposureData = exposureData;
        // Passing null stores null and onExposure returns at once, so a later detach reports
        // nothing.
        ExposureHelper.getInstance().onExposure(exposureData, true);
    }
}
