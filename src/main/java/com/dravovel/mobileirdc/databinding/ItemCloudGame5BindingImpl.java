/*
 * Binds one row of the cloud game list. mapBindings fills seven slots: the root, then the
 * ViewPager banner, a Guideline, an ImageView, two TextViews and a Space, which the private
 * constructor passes up in slot order. The one layout variable, CloudGameMultiple5Data under id 8,
 * comes in through setVariable or setData. setData stores it, sets bit 0, reports the property
 * change and requests a rebind. invalidateAll sets bit 1 instead. executeBindings takes and clears
 * the flags under the lock and writes nothing to the views.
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
 * Row binding for the new-game banner section of the cloud game list; the item binder fills the
 * views.
 */
public class ItemCloudGame5BindingImpl extends ItemCloudGame5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.new_game_online_time_img, 3);
        sViewsWithIds.put(R.id.new_game_online_time_tv, 4);
        sViewsWithIds.put(R.id.space, 5);
        // Six ids plus the root give the count 7 passed to mapBindings below.
        sViewsWithIds.put(R.id.type_name, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCloudGame5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemCloudGame5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After the initializer's all-ones value, this leaves only bit 1 set and queues the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with bit 1, which this class uses for a full rebind.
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
        // Only id 8 is accepted. The value is cast to CloudGameMultiple5Data, so an object of
        // another type throws ClassCastException, while null passes the cast.
        if (8 == variableId) {
            setData((com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple5Data) variable);
        }
        else {
            // Unknown ids return false, so callers can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple5Data data) {
        // Stored before the flag is raised, so a rebind triggered by this call sees the new data.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 8 are told of the change before the rebind is queued.
        notifyPropertyChanged(8);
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
            // Copying and zeroing in one locked step means a setData racing with the rebind leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
