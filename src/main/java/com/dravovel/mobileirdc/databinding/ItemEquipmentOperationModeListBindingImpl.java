/*
 * Concrete binding for the operation-mode row that keeps the mouse-setting and title views from
 * its base type and writes the bound bean's name into the title only.
 * setEquipmentOperationModeBean, or setVariable with id 64, stores the bean, sets dirty bit 0x1,
 * notifies listeners for id 64 and schedules a rebind; invalidateAll sets bit 0x2. On a pass,
 * executeBindings clears the bits under the lock and updates the title whenever a bit was set,
 * with null text when no bean is bound.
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
 * Row binding for a device operation mode: the title and the mouse setting entry.
 */
public class ItemEquipmentOperationModeListBindingImpl extends ItemEquipmentOperationModeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both views are found by id into slots 1 and 2, beside the root in slot 0, which gives
        // the count of 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_set_mouse, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemEquipmentOperationModeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemEquipmentOperationModeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root's tag is cleared for other uses, and setRootTag then records this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Any id other than 64 returns false and leaves the bean unchanged.
        if (64 == variableId) {
            setEquipmentOperationModeBean((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEquipmentOperationModeBean(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean equipmentOperationModeBean) {
        this.mEquipmentOperationModeBean = equipmentOperationModeBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property changes hear of id 64 before the views are refreshed,
        // since the refresh is only scheduled on the next line.
        notifyPropertyChanged(64);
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
        java.lang.String equipmentOperationModeBeanName = null;
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean equipmentOperationModeBean = mEquipmentOperationModeBean;

        // Example: a new bean leaves 0x1 and invalidateAll leaves 0x2; either ANDed with 0x3 is
        // non-zero, while 0 after an earlier pass skips both blocks and leaves the title as it is.
        if ((dirtyFlags & 0x3L) != 0) {
                if (equipmentOperationModeBean != null) {
                    equipmentOperationModeBeanName = equipmentOperationModeBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, equipmentOperationModeBeanName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): equipmentOperationModeBean
        flag 1 (0x2L): null
    flag mapping end*/
}
