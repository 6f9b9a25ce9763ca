/*
 * Concrete binding for the cloud-game operation-mode row that writes the bound bean's name into
 * the title view. Bit 0x1 marks a new bean and bit 0x2 a full refresh. setOperationModeBean and
 * setVariable with id 63 set 0x1, notify listeners and schedule a pass, while the constructor's
 * invalidateAll sets 0x2 so the first pass fills the title. executeBindings takes the bits under
 * the lock and, if any is set, reads the name, falling back to null when no bean is bound.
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
 * Row binding for a device operation mode in a cloud game; the adapter colours the title.
 */
public class ItemEquipmentOperationModeForCloudGameListBindingImpl extends ItemEquipmentOperationModeForCloudGameListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title is located by its id and stored in slot 1, beside the root in slot 0, which is
        // why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.title, 1);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemEquipmentOperationModeForCloudGameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemEquipmentOperationModeForCloudGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Example: with 0x1 pending this leaves 0x2, which still passes the 0x3 test, so the
            // pending bean is still shown.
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
        // Only id 63 is accepted; a value of another type makes the cast throw, while null is
        // accepted.
        if (63 == variableId) {
            setOperationModeBean((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOperationModeBean(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean operationModeBean) {
        this.mOperationModeBean = operationModeBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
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
            mDirtyFlags = 0;
        }
        java.lang.String operationModeBeanName = null;
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean operationModeBean = mOperationModeBean;

        // The name is read here and written in the next block under the same mask, so a null bean
        // clears the title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (operationModeBean != null) {
                    operationModeBeanName = operationModeBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, operationModeBeanName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operationModeBean
        flag 1 (0x2L): null
    flag mapping end*/
}
