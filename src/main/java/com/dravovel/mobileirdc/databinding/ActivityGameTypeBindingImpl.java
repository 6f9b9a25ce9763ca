/*
 * Implements the game type binding. It finds the five exposed views, keeps one click handler, and
 * forwards taps on the back icon to that handler. A six-slot array from mapBindings supplies the
 * views. A single position-tagged listener is created and attached on the first executeBindings
 * pass, which invalidateAll triggers from the constructor. Dirty bits under synchronized(this)
 * record a full invalidation (0x2) or a handler swap (0x1). Only the former touches views, because
 * the listener reads the handler at tap time.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.game.GameTypeActivity;
import com.jalvirel.game.R;

public class ActivityGameTypeBindingImpl extends ActivityGameTypeBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is absent because the back icon is found by its layout tag. The clear icon is
        // only looked up by id here and gets no listener in this binding.
        sViewsWithIds.put(R.id.edit_search, 2);
        sViewsWithIds.put(R.id.iv_clear_edit_text, 3);
        sViewsWithIds.put(R.id.rl_left, 4);
        sViewsWithIds.put(R.id.rl_right, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    /**
     * All bits set at first, so the binding reports pending work until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    public ActivityGameTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover index 0 for the root and indices 1 to 5 for the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGameTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the back icon, found through its tag, and the root have their tags cleared; the
        // id-mapped views were never tagged.
        this.toolbarBackIcon.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, which executeBindings uses
                // to attach the back listener.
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
        // Only variable id 5 is recognised; other ids return false and leave the handler
        // unchanged.
        if (5 == variableId) {
            setClick((com.dravovel.mobileirdc.ui.activity.game.GameTypeActivity.GameTypeClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dravovel.mobileirdc.ui.activity.game.GameTypeActivity.GameTypeClickHandler Click) {
        this.click = Click;
        synchronized(this) {
            // Marks only the handler bit, which executeBindings does not act on, since the
            // existing listener already reads the new field on its next tap.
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
        // The listener is attached only on a full pass, so normally once after construction and
        // again after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbarBackIcon.setOnClickListener(backClickListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, android.view.View clickView) {
        // localize variables for thread safety
        GameTypeActivity.GameTypeClickHandler click = this.click;
        // A tap before setClick, or after it is set to null, does nothing.
        if (click != null) {
            click.back();
        }
    }
}
