/*
 * Binds the cancel-account confirmation layout, which has no id-mapped views: its three indexed
 * slots are the root FrameLayout and two text views found by tag. The constructor wraps this
 * object in two listeners tagged 1 and 2, and the first binding pass attaches them to the cancel
 * and confirm texts. Taps reach onItemClick, which maps source 1 to cancelCancelAccount() and
 * source 2 to confirmCancelAccount() on the handler held at that moment. A dirty-flag mask guarded
 * by the instance lock decides when the listeners are attached.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.callback.PositionClickListener;

public class ActivityCancelAccountSubmitBindingImpl extends ActivityCancelAccountSubmitBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is looked up by id; every slot is filled from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ActivityCancelAccountSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 holds the root, 1 the cancel text and 2 the confirm text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCancelAccountSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the binding tags on the bound views and setting the root tag associates this
        // binding with the root.
        this.cancelTextView.setTag(null);
        this.confirmCancelTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new PositionClickListener(this, 1);
        // Source ids 1 and 2 are what onItemClick switches on. mCallback12 goes on the cancel text
        // and mCallback13 on the confirm text.
        mCallback13 = new PositionClickListener(this, 2);
        // Replaces the all-ones initial mask with 0x2, so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting drops a pending 0x1 bit, which never drives any work here.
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
        // This binding answers to variable id 29; any other id returns false and changes nothing.
        if (29 == variableId) {
            setClickHandler((com.dravovel.mobileirdc.ui.activity.CancelAccountSubmitActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.CancelAccountSubmitActivity.ProxyClick OnClickListener) {
        this.mClickHandler = OnClickListener;
        synchronized(this) {
            // Only 0x1 is set, so no listener is reattached. The new handler is still used because
            // onItemClick reads the field on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            // Taking the snapshot and resetting in one locked step keeps flags raised during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the mask is 0x2 after construction and 0x3 after setClickHandler. Since 0x3 &
        // 0x2 is nonzero, both listeners are set once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelTextView.setOnClickListener(mCallback12);
            this.confirmCancelTextView.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
        case 1: {
        // The local copy is null-checked and then called, so a missing handler turns the tap into
        // a no-op.
        com.dravovel.mobileirdc.ui.activity.CancelAccountSubmitActivity.ProxyClick clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.cancelCancelAccount();
        }
        break;
        }
        case 2: {
        com.dravovel.mobileirdc.ui.activity.CancelAccountSubmitActivity.ProxyClick clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.confirmCancelAccount();
        }
        break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
