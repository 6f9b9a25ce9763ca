/*
 * Binds the common problem screen, whose root LinearLayout includes an item_toolbar layout with
 * its own binding. Each step is passed on to that child: invalidation, pending checks, the
 * lifecycle owner and rebinding. The value given to setToolbarData reaches the child during
 * executeBindings.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;

public class ActivityCommonProblemBindingImpl extends ActivityCommonProblemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 2 to match the bindings array; index 0 (the root) includes item_toolbar, whose
        // binding goes to index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"item_toolbar"},
            new int[] {1},
            new int[] {R.layout.item_toolbar});
        // No views are located by id; the root is found by its tag.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.dravovel.mobileirdc.databinding.ItemToolbarBinding mboundView1;

    public ActivityCommonProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityCommonProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.linearLayout.setTag(null);
        this.mboundView1 = (com.dravovel.mobileirdc.databinding.ItemToolbarBinding) bindings[1];
        // Registers the child so that its rebind requests are routed to this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 (full rebind), dropping earlier bits, and invalidates the child too
                // so both rebind.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            // 48 is the toolbarData variable id; other ids return false.
            setToolbarData((com.dravovel.mobileirdc.data.model.bean.ToolbarData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarData(@Nullable com.dravovel.mobileirdc.data.model.bean.ToolbarData ToolbarData) {
        this.mToolbarData = ToolbarData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child's LiveData bindings observe with the same owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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

        // 0x3 means toolbarData changed or a full rebind; the value, possibly null, is handed to
        // the child.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setToolbarData(toolbarData);
        }
        // Runs the child's pending bindings in the same pass, whether or not this binding changed.
        executeBindingsOn(mboundView1);
    }
    // dirty flags: 0x1 toolbarData changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
