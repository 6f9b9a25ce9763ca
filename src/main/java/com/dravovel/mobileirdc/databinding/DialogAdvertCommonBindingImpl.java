/*
 * Binds the common advert dialog layout, which has no variables and no expressions. The
 * constructor maps thirteen ids to slots 1 to 13 for the base class's view fields and keeps the
 * ConstraintLayout root in slot 0. The dirty-flag cycle still runs: invalidateAll sets 0x1,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

/**
 * Binding for the common advert dialog: views only, no variables.
 */
public class DialogAdvertCommonBindingImpl extends DialogAdvertCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: 1 is the content layout, 2
        // and 3 the cancel and confirm texts, and so on through 13 for the space.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.dialog_advert_common_click_cancel, 2);
        sViewsWithIds.put(R.id.dialog_advert_common_click_confirm, 3);
        sViewsWithIds.put(R.id.dialog_advert_common_click_layout, 4);
        sViewsWithIds.put(R.id.dialog_advert_common_click_tv, 5);
        sViewsWithIds.put(R.id.dialog_advert_common_iv, 6);
        sViewsWithIds.put(R.id.dialog_advert_common_timer_layout, 7);
        sViewsWithIds.put(R.id.hour, 8);
        sViewsWithIds.put(R.id.image_close, 9);
        sViewsWithIds.put(R.id.layout_ad_banner, 10);
        sViewsWithIds.put(R.id.minute, 11);
        sViewsWithIds.put(R.id.secound, 12);
        sViewsWithIds.put(R.id.space, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAdvertCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogAdvertCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume each id has the listed view type in the layout; a different type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Space) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single pending bit; the first
        // executeBindings only clears it.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted and nothing is stored; the result is
        // always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is the whole pass, since there are no bound expressions to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
