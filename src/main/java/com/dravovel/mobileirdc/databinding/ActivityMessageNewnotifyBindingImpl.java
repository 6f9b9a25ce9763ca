/*
 * Binds the message-notify screen: the inherited view fields are filled from a five-slot bindings
 * array, and clicks on the toolbar back button reach the click handler variable. A
 * PositionClickListener built around this binding with source id 1 is attached during the first
 * rebind. When it fires, onItemClick reads the current handler and calls it. Dirty bits are read
 * and written under the binding's own monitor: 0x1 is set when the handler changes and 0x2 on a
 * full invalidation.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.jalvirel.game.R;

public class ActivityMessageNewnotifyBindingImpl extends ActivityMessageNewnotifyBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are slots in the bindings array. Slots 0 and 1 are absent
        // because the root and the back button are found through their binding tags instead.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.recycler_view_message, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ActivityMessageNewnotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMessageNewnotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the library used to find these views.
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // Created once, so each rebind reattaches this same listener object.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClick((com.dravovel.mobileirdc.ui.activity.MessageNotifyActivity.MessageNotifyClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dravovel.mobileirdc.ui.activity.MessageNotifyActivity.MessageNotifyClickHandler Click) {
        this.click = Click;
        synchronized(this) {
            // On its own, this bit fails the 0x2 test in executeBindings, so the back button
            // listener is not reset. That is fine because onItemClick reads the handler fresh on
            // every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        // Example: flags 0x3, from invalidateAll followed by setClick before a rebind, give 0x3 &
        // 0x2 = 2, so the listener is set. Flags of 0x1 alone give 0.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbarBack.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once, so the null check and the call use the same handler. sourceId and
        // the view are ignored, and a null handler turns the click into a no-op.
        com.dravovel.mobileirdc.ui.activity.MessageNotifyActivity.MessageNotifyClickHandler click = this.click;
        boolean clickJavaLangObjectNull = false;
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
