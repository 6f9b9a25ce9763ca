/*
 * Wires the welfare prompt layout to its click handler. Five id-bearing views are mapped into
 * slots and passed to the base class, and the handler is the only state this binding pushes to
 * views. setListener stores the handler and marks bit 0x1, while invalidateAll, called at
 * construction, marks 0x2. executeBindings snapshots and clears the flags under the lock. If
 * either bit is set, it points both the close image and the enter button at the handler's
 * onViewClick, or clears their listeners when the handler is null.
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
 * Binding for the welfare prompt: title and texts, the close and enter buttons report their clicks to the handler.
 */
public class DialogWelfareTriggerBindingImpl extends DialogWelfareTriggerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.first_des, 2);
        sViewsWithIds.put(R.id.second_des, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.welfare_trigger_button, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogWelfareTriggerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root at 0 and the five mapped ids at 1 to 5, in the order the
        // base constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogWelfareTriggerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces any pending 0x1. Both bits fall in the 0x3 mask, so the next
            // pass still rewrites the listeners.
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
        // Every id is refused, so the handler reaches this binding only through a direct
        // setListener call.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setListener(@Nullable com.dravovel.mobileirdc.ui.dialog.WelfareTriggerDialog.ClickHandler listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.dialog.WelfareTriggerDialog.ClickHandler listener = mListener;
        if ((dirtyFlags & 0x3L) != 0) {
            // A new method reference is made per view and per pass, so the two views get distinct
            // listener objects that both forward to the same handler. With a null handler, both
            // click listeners are cleared.
            this.close.setOnClickListener(listener == null ? null : listener::onViewClick);
            this.welfareTriggerButton.setOnClickListener(listener == null ? null : listener::onViewClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
