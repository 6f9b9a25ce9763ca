/*
 * Concrete binding for the reward dialog: a single mapping pass finds the root and nine named
 * views, hands them to the parent constructor, and then tracks pending work with a dirty flag. The
 * layout declares no variables and no observed fields, so a rebind only clears that flag.
 * setVariable and onFieldChange do nothing beyond returning fixed values.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lihang.R;

public class PlayAdvertRewardDialogLayoutBindingImpl extends PlayAdvertRewardDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so the named views use slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.imageview_bg, 2);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tvTitle, 3);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tvRewardTime, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tvAllTime, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.dialog_advert_common_click_layout, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tvNum, 7);
        sViewsWithIds.put(com.jalvirel.game.R.id.tv_cancel, 8);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_sure, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlayAdvertRewardDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlayAdvertRewardDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot order. For example,
        // tvCancel takes bindings[8] because tv_cancel was registered at 8, while tvTitle takes
        // bindings[3].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has read it. setRootTag then records this binding on
        // the root so lookups from that view find it, and invalidateAll queues the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same monitor that hasPendingBindings and executeBindings
        // use. The field starts with every bit set, and this call narrows it to 1.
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
            // Reports any variable id as set, since the layout has nothing to assign.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables to apply, executing only marks the binding clean, so
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
