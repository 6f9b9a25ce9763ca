/*
 * Binds a CloudGameMultiple2Data to the item_cloud_game_2 layout by writing the name of its
 * SpareadModule into typeName. The layoutMore and recyclerView views are exposed as fields but are
 * left for callers to fill. setData records a dirty bit and requests a rebind. executeBindings
 * later reads and clears those bits under a lock, then pushes the text, so several sets before the
 * next pass produce one update.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class ItemCloudGame2BindingImpl extends ItemCloudGame2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root and slot 1 the tagged typeName, so the views
        // found only by id take slots 2 and 3. The RecyclerView id is read from a different R
        // class than layout_more.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_more, 2);
        sViewsWithIds.put(com.jalvirel.game.R.id.recycler_view, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCloudGame2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCloudGame2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read these tags, and the views are now held in fields.
        this.rootLayout.setTag(null);
        this.typeName.setTag(null);
        setRootTag(root);
        // Runs last so the first pass happens only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask that executeBindings checks. The first pass
                // therefore writes typeName even if setData is never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work is just whether any dirty bit remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the same id that setData passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (8 == variableId) {
            setData((com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks new data. The lock pairs with the snapshot taken in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setData that arrives during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data data = mData;
        java.lang.String dataSpareadModuleName = null;
        com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord.SpareadModule dataSpareadModule = null;
        boolean dataSpareadModuleNameNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // For example, setData(null) leaves flags at 0x1. Since 0x1 & 0x3 is nonzero, the name
            // stays null and setText receives null.
            dataSpareadModule = (data != null ? data.getSpareadModule() : null);


            dataSpareadModuleNameNotNull = !(dataSpareadModule == null);
            if (dataSpareadModuleNameNotNull) {

                dataSpareadModuleName = dataSpareadModule.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeName, dataSpareadModuleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
