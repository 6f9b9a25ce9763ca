/*
 * Implements the cloud-game operation mode row on a CardView root. Dirty bit 0x1 marks a new bean
 * and bit 0x2 marks invalidate-all. setVariable routes id 18 to the bean setter, which stores the
 * bean, raises 0x1, notifies property 18 and requests a rebind. executeBindings snapshots and
 * clears the bits under the lock, and if either bit was set it writes the bean's name, or null for
 * no bean, into the title.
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
 * Row binding for a game operation mode in a cloud game: the title and its settings entry.
 */
public class ItemGameOperationModeForCloudGameListBindingImpl extends ItemGameOperationModeForCloudGameListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids go to slots 1 and 2, matching the constructor's casts, and slot 0 is the root,
        // so mapBindings is given 3.
        sViewsWithIds.put(R.id.equipment_operation_mode_setting, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemGameOperationModeForCloudGameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGameOperationModeForCloudGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Removes the layout tag from the root before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 so that a full refresh is told apart from a bean change, which raises
            // only 0x1.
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
        // Only id 18 is accepted, and any other id returns false with nothing stored. A non-null
        // object of another type fails the cast with ClassCastException.
        if (18 == variableId) {
            setGameOperationModeBean((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.GameOperationModeBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameOperationModeBean(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.GameOperationModeBean gameOperationModeBean) {
        this.mGameOperationModeBean = gameOperationModeBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered on this binding hear that property 18 changed before the rebind is
        // requested.
        notifyPropertyChanged(18);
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
            // The snapshot and clear happen under one lock, so a setter racing on another thread
            // either lands before the snapshot or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.GameOperationModeBean gameOperationModeBean = mGameOperationModeBean;
        // After only a bean change the flags are 0x1, and 0x1 & 0x3 is 1, so the title is set.
        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so it is set too. A null bean
        // passes null text, which leaves the title empty.
        if ((dirtyFlags & 0x3L) != 0) {
            // the mode's name is its title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title,
                gameOperationModeBean == null ? null : gameOperationModeBean.getName());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameOperationModeBean
        flag 1 (0x2L): null
    flag mapping end*/
}
