/*
 * Concrete binding for activity_mobileirdc. The constructor resolves eighteen views, hands them to
 * the parent's fields and runs one invalidation. The layout binds no variables and observes no
 * fields, so the dirty-flag cycle carries no data. invalidateAll sets 0x1 and requests a rebind,
 * and executeBindings only clears the flags so that hasPendingBindings then reports false.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMobileirdcBindingImpl extends ActivityMobileirdcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id. Each value is a slot in the bindings array:
        // for example, start_games lands in slot 14, which the constructor passes on as
        // startGames.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.frame_layout, 1);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.loading_image_view, 2);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.clt_tips, 3);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.mascot_bg, 4);
        sViewsWithIds.put(com.jalvirel.game.R.id.limitScroll, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.loading_image_view_tips, 6);
        sViewsWithIds.put(com.jalvirel.game.R.id.btn_confirm_exit, 7);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.current_progressbar, 8);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.first_phase, 9);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.data_loading, 10);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.second_phase, 11);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.configure_network_environment, 12);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.third_phase, 13);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.start_games, 14);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.loading_game_tips, 15);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_mobileirdc_loading, 16);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_mobileirdc_loading_message, 17);
    }
    /**
     * All bits are set until invalidateAll overwrites the value with 0x1, so the binding never
     * looks clean before its first rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityMobileirdcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 18 slots: slot 0 for the root plus the 17 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMobileirdcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are listed in the parent constructor's parameter order. That is why slot 7 comes
        // first: btnConfirmExit is the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dravovel.mobileirdc.ui.view.GameLoadingProgressView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (com.dravovel.mobileirdc.app.utils.LimitScrollerView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change notification ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view needs updating. Clearing the flags is what lets hasPendingBindings return
            // false after the rebind.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
