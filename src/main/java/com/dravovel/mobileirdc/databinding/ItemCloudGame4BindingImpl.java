/*
 * Fills typeName in the item_cloud_game_4 layout with the SpareadModule name of a
 * CloudGameMultiple4Data. icon, layoutMore and recyclerView are exposed as fields, and nothing
 * here binds them. setData and invalidateAll each mark a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under a lock, then sets the text. Calls made between
 * passes are merged into one update.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class ItemCloudGame4BindingImpl extends ItemCloudGame4Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 2 to 4. Slot 0 holds the root and slot 1 the tagged
        // typeName. The RecyclerView's id comes from a different R class than the others.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.layout_more, 3);
        sViewsWithIds.put(com.jalvirel.game.R.id.recycler_view, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCloudGame4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, typeName, icon, layout_more and recycler_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCloudGame4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and typeName carry tags used in mapping, so only these two are cleared.
        this.typeName.setTag(null);
        setRootTag(root);
        // Called after the fields are set so the scheduled pass can read typeName.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all flags, including the initial all-ones value, with 0x2. That
                // value is enough because every binding step here tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still owed. No included bindings exist to query.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id setData reports through notifyPropertyChanged. A mismatched id returns
        // false so the caller can tell the variable was not taken.
        if (10 == variableId) {
            setData((com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple4Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple4Data Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both bits can be set at once, as in
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no tracked field change asks for a rebind, consistent with passing
        // 0 local fields to the super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock ensures a setData on another thread either lands in this
            // snapshot or sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple4Data data = mData;
        java.lang.String dataSpareadModuleName = null;
        boolean dataSpareadModuleNameNotNull = false;
        com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord.SpareadModule dataSpareadModule = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null data or module yields a null name. Example: data with a module named "A" sets
            // typeName to "A", and a later setData(null) passes null.
            dataSpareadModule = (data != null ? data.getSpareadModule() : null);


            dataSpareadModuleNameNotNull = !(dataSpareadModule == null);
            if (dataSpareadModuleNameNotNull) {

                dataSpareadModuleName = dataSpareadModule.getName();
            }
        }
        // Repeats the mask check so the view update is applied whenever the name was recomputed
        // above.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeName, dataSpareadModuleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
