/*
 * Binds the points mall layout and its one expression, the notice's click listener. mapBindings
 * fills three slots: the root, the notice FrameLayout and the reward RecyclerView. The private
 * constructor passes slots 1 and 2 up, tags the root and calls invalidateAll.
 * setOnClickViewEventListener stores the listener and sets bit 0, while invalidateAll sets bit 1.
 * executeBindings takes and clears both bits under the lock, then rewires the notice when either
 * was set.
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
 * Binding for the points mall page: the notice (to the card package) reports its click to the listener, and the reward grid.
 */
public class FragmentWelfareIntegralMallBindingImpl extends FragmentWelfareIntegralMallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welfare_integral_mall_notice, 1);
        // Two ids plus the root give the count 3 passed to mapBindings.
        sViewsWithIds.put(R.id.welfare_integral_reward_list, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWelfareIntegralMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentWelfareIntegralMallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the initializer's all-ones value, leaving only bit 1 set, so the first pass
        // installs whatever listener is stored at that time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 stands for a full rebind. It overwrites any pending bit 0, which is harmless
            // because executeBindings tests both bits together.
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
        // No variable id is accepted here; the listener can only arrive through its setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setOnClickViewEventListener(@Nullable com.dravovel.mobileirdc.ui.fragment.sign.WelfareIntegralMallFragment.OnClickViewEventListener onClickViewEventListener) {
        // Stores the listener before flagging and requesting the rebind, so the next
        // executeBindings reads the new value.
        this.mOnClickViewEventListener = onClickViewEventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: after only setOnClickViewEventListener the flags are 0x1, and 0x1 & 0x3 = 0x1,
        // so the notice is rewired. After invalidateAll the flags are 0x2, also nonzero.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a listener set during the update
            // raises a fresh bit and another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.fragment.sign.WelfareIntegralMallFragment.OnClickViewEventListener onClickViewEventListener = mOnClickViewEventListener;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes click handling from the notice. Otherwise a method reference
            // forwards each click to the listener's onClick.
            this.welfareIntegralMallNotice.setOnClickListener(onClickViewEventListener == null ? null : onClickViewEventListener::onClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
