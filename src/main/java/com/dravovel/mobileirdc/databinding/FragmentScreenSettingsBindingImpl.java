/*
 * Binds the screen-settings layout, whose root is a NestedScrollView holding four lists and a
 * title area, with no data expressions. The constructor maps six view slots, hands five of them to
 * the FragmentScreenSettingsBinding base and keeps the root itself. It then calls invalidateAll to
 * set the one dirty bit and request a rebind. executeBindings only clears that bit, so a pass
 * changes no view and hasPendingBindings turns false.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;

public class FragmentScreenSettingsBindingImpl extends FragmentScreenSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers 1 to 5 are positions in the array that the private constructor reads. Slot 0
        // is the root, which is why mapBindings is told six.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.definition_mode_list, 1);
        sViewsWithIds.put(R.id.fps_mode_list, 2);
        sViewsWithIds.put(R.id.resolution_title_area, 3);
        sViewsWithIds.put(R.id.resolution_list, 4);
        sViewsWithIds.put(R.id.picture_size_list, 5);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentScreenSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentScreenSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The root gets its own field because the base class declares none for it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions there is nothing to apply, so clearing the bit under the lock is the
        // whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
