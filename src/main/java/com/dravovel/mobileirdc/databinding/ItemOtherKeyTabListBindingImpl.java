/*
 * Implements the key tab row on a ConstraintLayout root, with the divider in slot 1 and the title
 * in slot 2 of the mapped array. Dirty bit 0x1 records a new KeyTabBean and bit 0x2 records
 * invalidate-all. setVariable hands id 21 to setKeyTabBean, which stores the bean, raises 0x1,
 * notifies property 21 and requests a rebind. executeBindings clears the bits under the lock and
 * rewrites the title from the bean when either bit was set.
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
 * Row binding for a key tab: the bean gives the title; the adapter colours it and hides the
 * divider.
 */
public class ItemOtherKeyTabListBindingImpl extends ItemOtherKeyTabListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.other_key_tab_divider, 1);
        // Slot 0 is the root, so these two ids bring the mapBindings size to 3.
        sViewsWithIds.put(R.id.other_key_tab_title, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOtherKeyTabListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemOtherKeyTabListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's layout tag, and setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2 so that a full refresh is kept separate from a bean change, and either one
            // triggers the title write.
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
        // Id 21 is the same id the setter notifies. Other ids return false, and a non-null value
        // of the wrong type throws ClassCastException at the cast.
        if (21 == variableId) {
            setKeyTabBean((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyTabBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKeyTabBean(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyTabBean keyTabBean) {
        this.mKeyTabBean = keyTabBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about property 21 before the rebind is queued.
        notifyPropertyChanged(21);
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
            // Reading and clearing under one lock means a setter on another thread cannot lose its
            // bit; it either makes this pass or the next.
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyTabBean keyTabBean = mKeyTabBean;
        // For example, bits 0x1 give 0x1 & 0x3 = 1 and bits 0x2 give 2, so both lead here. Only
        // the title is written, and a null bean passes null, which leaves it empty.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherKeyTabTitle, keyTabBean == null ? null : keyTabBean.getKeyTabTitle());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyTabBean
        flag 1 (0x2L): null
    flag mapping end*/
}
