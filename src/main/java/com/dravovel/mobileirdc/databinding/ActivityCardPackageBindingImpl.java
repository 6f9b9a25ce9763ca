/*
 * Binds the card package layout. The constructor maps six views, creates one PositionClickListener
 * with id 1 for the back image and schedules a first bind. Clicks arrive in onItemClick, which
 * calls onBackClick on the current handler. mDirtyFlags, guarded by synchronized(this), records a
 * handler change (0x1) or a full rebind (0x2). Only the full rebind does any work, which is
 * attaching the back listener.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.jalvirel.game.R;

public class ActivityCardPackageBindingImpl extends ActivityCardPackageBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Toolbar, title, indicator and list are looked up by id into slots 2 to 5; slot 1, the
        // back image, is the only child view with a binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public ActivityCardPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 6 is the size of the array: the root at 0 plus the five entries cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCardPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the back image had tags to clear, because they are the only views with
        // bindings.
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new PositionClickListener(this, 1);
        // Must follow the creation of mCallback13, since the first executeBindings it triggers
        // attaches that listener.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is recognised; any other id returns false and the value is ignored.
        if (5 == variableId) {
            setClickHandler((com.dravovel.mobileirdc.ui.activity.card_package.CardPackageActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.card_package.CardPackageActivity.ClickHandler Click) {
        this.mClickHandler = Click;
        synchronized(this) {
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
        // Runs only on a full rebind. A handler change alone sets 0x1 and leaves the listener in
        // place, because onItemClick reads the handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbarBack.setOnClickListener(mCallback13);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.dravovel.mobileirdc.ui.activity.card_package.CardPackageActivity.ClickHandler clickHandler = mClickHandler;

        // sourceId is not checked because the only listener carries id 1; a click before any
        // handler is set does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onBackClick();
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
