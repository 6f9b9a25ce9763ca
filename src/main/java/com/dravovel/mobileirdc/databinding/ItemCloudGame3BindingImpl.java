/*
 * Shows the SpareadModule name of a CloudGameMultiple3Data in the typeName view of
 * item_cloud_game_3. The banner is only exposed for callers. Changing data sets bit 0x1, and the
 * constructor's invalidateAll sets bit 0x2. executeBindings snapshots and clears these bits under
 * the object lock. It updates the text when either bit is set.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class ItemCloudGame3BindingImpl extends ItemCloudGame3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the banner is found by id and takes slot 2. Slot 0 is the root and slot 1 the
        // tagged typeName.
        sViewsWithIds.put(R.id.banner, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCloudGame3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover the root, typeName and banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCloudGame3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tags that mapBindings used are no longer needed once the views are stored in fields.
        this.typeName.setTag(null);
        setRootTag(root);
        // Schedules an initial bind so typeName reflects the state even before any data is set.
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
            // Any nonzero flag, whether from invalidateAll or setData, means executeBindings still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 9, which matches the id given to notifyPropertyChanged in setData. For
        // other ids it returns false without touching mData.
        if (9 == variableId) {
            setData((com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple3Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple3Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Set under the same lock that executeBindings uses when it reads and clears the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy lets the rest of the pass run outside the lock while new changes collect in
            // mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple3Data data = mData;
        java.lang.String dataSpareadModuleName = null;
        com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord.SpareadModule dataSpareadModule = null;
        boolean dataSpareadModuleNameNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // Guards each step against null. With data present but getSpareadModule() returning
            // null, the name stays null and typeName is given null.
            dataSpareadModule = (data != null ? data.getSpareadModule() : null);


            dataSpareadModuleNameNotNull = !(dataSpareadModule == null);
            if (dataSpareadModuleNameNotNull) {

                dataSpareadModuleName = dataSpareadModule.getName();
            }
        }
        // Uses the same 0x3 mask, so after invalidateAll (0x2) or setData (0x1) the text is always
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeName, dataSpareadModuleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
