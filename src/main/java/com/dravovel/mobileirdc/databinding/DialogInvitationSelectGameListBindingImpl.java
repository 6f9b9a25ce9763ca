/*
 * Implements the game-selection dialog binding by wiring the cancel image to a listener and
 * tracking pending work with dirty bits. The constructor maps the layout into a four-slot array
 * and calls invalidateAll, which marks everything dirty and requests a rebind. setClickListener
 * sets bit 0x1 and also requests a rebind. executeBindings later takes the flags under the lock
 * and resets them to zero. If bit 0x1 or 0x2 was set, it installs a cached click wrapper on the
 * cancel view, or null if there is no listener. The wrapper forwards each click to the listener
 * and then reports it to SensorsDataAutoTrackHelper.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogInvitationSelectGameListBindingImpl extends DialogInvitationSelectGameListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the search field (slot 2) and the game list (slot 3) are found by id. Slot 0 (root)
        // and slot 1 (cancel image) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_info, 2);
        sViewsWithIds.put(R.id.select_game_list, 3);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private com.dravovel.mobileirdc.databinding.DialogInvitationSelectGameListBindingImpl.InvitationClickListener mClickListenerWrapper;
    // runtime
    private long mDirtyFlags = -1L;

    public DialogInvitationSelectGameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array, giving indices 0 to 3 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogInvitationSelectGameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectGameCancelled.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty, so the first pass sets the cancel view's click handler
        // even if no listener was ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with just the full-invalidate bit; executeBindings
                // treats 0x1 and 0x2 alike through the 0x3 mask.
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
        // Only id 29, the same id passed to notifyPropertyChanged, is accepted. Any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (29 == variableId) {
            setClickListener((com.dravovel.mobileirdc.ui.dialog.InvitationGameSelectListDialog.CancelClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.dialog.InvitationGameSelectListDialog.CancelClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // ORing keeps a pending full-invalidate bit, so a listener set before the first pass
            // does not drop it.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setter that runs mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.databinding.DialogInvitationSelectGameListBindingImpl.InvitationClickListener clickListenerWrapper = null;
        com.dravovel.mobileirdc.ui.dialog.InvitationGameSelectListDialog.CancelClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
                // When the listener is null the wrapper stays null, so the pass removes the cancel
                // view's click handler.
                if (clickListener != null) {
                    // reuse one cached wrapper around the current listener
                    clickListenerWrapper = ((mClickListenerWrapper == null) ? (mClickListenerWrapper = new com.dravovel.mobileirdc.databinding.DialogInvitationSelectGameListBindingImpl.InvitationClickListener()) : mClickListenerWrapper).withListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.selectGameCancelled.setOnClickListener(clickListenerWrapper);
        }
    }
    // Listener Stub Implementations
    public static class InvitationClickListener implements android.view.View.OnClickListener{
        /**
         * Each withListener call overwrites this field, so the cached wrapper always forwards to
         * the most recently bound listener.
         */
        private com.dravovel.mobileirdc.ui.dialog.InvitationGameSelectListDialog.CancelClickListener value;
        public InvitationClickListener withListener(com.dravovel.mobileirdc.ui.dialog.InvitationGameSelectListDialog.CancelClickListener value) {
            this.value = value;
            // Returns null for a null listener, so the result can go straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The listener runs before tracking, so an exception it throws skips the analytics
            // call. The value is not null here, because the wrapper is only installed after
            // withListener returned it.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
