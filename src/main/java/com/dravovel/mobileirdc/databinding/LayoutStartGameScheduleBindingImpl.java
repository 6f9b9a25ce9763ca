/*
 * Gathers the progress overlay's views from the inflated tree once, by id, and hands them to the
 * base class fields that the start screen uses. The layout has no binding expressions:
 * invalidateAll sets a flag and executeBindings clears it without writing any view.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

/**
 * The start-game progress overlay: the root and eight views with ids; showProgress is only kept.
 */
public class LayoutStartGameScheduleBindingImpl extends LayoutStartGameScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 come from these ids and slot 0 is the root, so mapBindings is asked for 9
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.current_progressbar, 1);
        sViewsWithIds.put(R.id.first_phase, 2);
        sViewsWithIds.put(R.id.data_loading, 3);
        sViewsWithIds.put(R.id.second_phase, 4);
        sViewsWithIds.put(R.id.configure_network_environment, 5);
        sViewsWithIds.put(R.id.third_phase, 6);
        sViewsWithIds.put(R.id.start_games, 7);
        sViewsWithIds.put(R.id.loading_game_tips, 8);
    }

    public LayoutStartGameScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutStartGameScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order rather than the slot order:
        // slot 5 goes first, and the root, slot 0, goes fifth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.dravovel.mobileirdc.ui.view.GameLoadingProgressView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // The root arrives as the base field layoutStartGameSchedule, so its tag is cleared
        // through that field.
        this.layoutStartGameSchedule.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No code tests this bit. It only keeps hasPendingBindings true until the first
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns false; showProgress is set only by a direct call to setShowProgress.
        return false;
    }

    @Override
    public void setShowProgress(boolean ShowProgress) {
        this.showProgress = ShowProgress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing here turns hasPendingBindings false after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
