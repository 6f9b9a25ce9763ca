/*
 * Holds one SingleSignRewardBean for a reward row and keeps the usual dirty-bit bookkeeping, but
 * its executeBindings writes to no view. The bean arrives either through setSingleSignRewardBean
 * or through setVariable with id 60. Both paths set dirty bit 0x1, notify listeners of property 60
 * and request a rebind. Only the root layout is mapped, since no view here carries an id.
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
 * Row binding for one of tomorrow's sign-in rewards; the bean is kept for the row.
 */
public class ItemTomorrowRewardListBindingImpl extends ItemTomorrowRewardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view has an id, so mapBindings gets a count of 1: just the root in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTomorrowRewardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemTomorrowRewardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and asks for a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only id 60 is accepted. Any other id leaves the binding unchanged and returns false, so
        // the caller can tell it was not handled.
        if (60 == variableId) {
            setSingleSignRewardBean((com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSingleSignRewardBean(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean singleSignRewardBean) {
        this.mSingleSignRewardBean = singleSignRewardBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn about the new bean through property 60, apart from the
        // rebind request.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing follows the take-and-clear, so a pass only returns hasPendingBindings to
            // false. The bean stays in mSingleSignRewardBean for whatever reads it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): singleSignRewardBean
        flag 1 (0x2L): null
    flag mapping end*/
}
