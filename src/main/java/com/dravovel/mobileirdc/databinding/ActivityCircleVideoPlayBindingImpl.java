/*
 * Concrete binding for the circle video screen. mapBindings fills a 2-slot array: the root in slot
 * 0 and the player view in slot 1. The private constructor casts slot 1 into videoShow.
 * mDirtyFlags is the only state. It is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, each under the instance lock. setVariable and onFieldChange reject
 * everything, so nothing else ever marks the binding dirty.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;

/**
 * Binding with no variables or expressions; it maps the root and the player.
 */
public class ActivityCircleVideoPlayBindingImpl extends ActivityCircleVideoPlayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.video_show to slot 1, the only view besides the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_show, 1);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCircleVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 covers slot 0 for the root and slot 1 for the player.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityCircleVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a StandardGSYVideoPlayer, or the cast throws during construction.
        super(bindingComponent, root, 0, (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests one rebind, whose only effect is to clear mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, because the binding has nothing finer to invalidate.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The whole bind pass: there are no expressions to evaluate and no views to update.
            mDirtyFlags = 0;
        }
    }
}
