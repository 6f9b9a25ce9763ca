/*
 * Binds the cancel-account-submitted layout. The constructor finds the root FrameLayout and two
 * clickable text views, and gives each a PositionClickListener that reports clicks to onItemClick,
 * which forwards them to the click handler current at that moment. The shared state is the handler
 * field and the mDirtyFlags bitmask, guarded by synchronized(this). invalidateAll and
 * setClickHandler set bits and request a rebind, and executeBindings later takes and clears them.
 * Listeners are attached only on the full-rebind bit, so a new handler takes effect without any
 * view being touched.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.callback.PositionClickListener;

public class ActivityCancelAccountSubmittedBindingImpl extends ActivityCancelAccountSubmittedBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with no binding are looked up by id into slots 3 and 4, which match the
        // bindings[3] and bindings[4] casts in the constructor; slots 0 to 2 hold the views that
        // carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_account_submitted_tips_first, 3);
        sViewsWithIds.put(R.id.cancel_account_submitted_tips_second, 4);
    }

    public ActivityCancelAccountSubmittedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 5 is the size of the array mapBindings fills: the root at 0, the two clickable texts
        // at 1 and 2, and the two tips at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCancelAccountSubmittedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                );
        // Each view that carried a binding tag has it cleared, and setRootTag then marks the root
        // as belonging to this binding.
        this.gotItText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.withdrawalText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new PositionClickListener(this, 1);
        // The id passed here selects the branch in onItemClick; 1 is the got-it
        // text and 2 the withdrawal text.
        mCallback77 = new PositionClickListener(this, 2);
        // Comes last so that the first executeBindings sees the full-rebind bit and attaches both
        // listeners, which already exist by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, rather than OR-ing, replaces any pending bits with 0x2;
                // executeBindings tests only that bit, so this still triggers all its work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a lone 0x1 from a handler change reports pending even though
            // executeBindings would change nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id returns false and the value is ignored.
        if (29 == variableId) {
            setClickHandler((com.dravovel.mobileirdc.ui.activity.CancelAccountSubmittedActivity.CancelAccountSubmittedClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.CancelAccountSubmittedActivity.CancelAccountSubmittedClickHandler OnClickListener) {
        this.mClickHandler = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the bindable property with the same id 29 that setVariable accepts.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares no observable fields (local field count 0), so no field change
        // ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so bits set after this point
            // wait for the next pass. Example: after construction the flags are 0x2 and both
            // listeners are set; after a later setClickHandler they are 0x1, 0x1 & 0x2 is 0, and
            // nothing runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.gotItText.setOnClickListener(mCallback76);
            this.withdrawalText.setOnClickListener(mCallback77);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to the PositionClickListener; any id other than 1 or 2 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.dravovel.mobileirdc.ui.activity.CancelAccountSubmittedActivity.CancelAccountSubmittedClickHandler clickHandler = mClickHandler;

                // The handler is copied to a local so the null check and the call use one
                // reference; while no handler is set, the click is dropped.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onGotItClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.dravovel.mobileirdc.ui.activity.CancelAccountSubmittedActivity.CancelAccountSubmittedClickHandler clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onWithdrawalClick();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
