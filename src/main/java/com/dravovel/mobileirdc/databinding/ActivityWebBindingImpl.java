/*
 * Applies a ToolbarData to the web screen's toolbar: background colour, title text and title
 * colour. setToolbarData stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. It writes
 * the three toolbar properties when either bit is set and data is present. The other views are
 * only mapped so the base class can expose them.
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
 * Binding for the web pages (pay, mall, tasks, member privileges): the toolbar and the layout the
 * web view is added to.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot in the bindings array; slot 0 is the unnamed root.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_back, 3);
        sViewsWithIds.put(R.id.toolbar_right_text, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.parent_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings used it to find the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the toolbar data if any has been set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits, including the all-ones starting value. 0x2 alone passes
            // the 0x3 mask in executeBindings.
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
        // Id 49 is the toolbarData variable; other ids are refused with false.
        if (49 == variableId) {
            setToolbarData((com.dravovel.mobileirdc.data.model.bean.ToolbarData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbarData(@Nullable com.dravovel.mobileirdc.data.model.bean.ToolbarData toolbarData) {
        this.mToolbarData = toolbarData;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 49 hear about the change now; the views change later, when the
        // requested rebind runs.
        notifyPropertyChanged(49);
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
        com.dravovel.mobileirdc.data.model.bean.ToolbarData toolbarData = mToolbarData;
        // Example: after setToolbarData alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // toolbar updates. A null toolbarData leaves the toolbar as it was, and the bits are
        // cleared anyway.
        if ((dirtyFlags & 0x3L) != 0 && toolbarData != null) {
            this.toolbar.setBackgroundColor(toolbarData.getBackgroundColor());
            // Goes through the library adapter, which skips the write when the title text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, toolbarData.getTitle());
            this.toolbarTitle.setTextColor(toolbarData.getTitleColor());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarData
        flag 1 (0x2L): null
    flag mapping end*/
}
