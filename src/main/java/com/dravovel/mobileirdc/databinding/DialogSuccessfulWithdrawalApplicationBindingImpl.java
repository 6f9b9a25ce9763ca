/*
 * Implements the withdrawal dialog binding; the confirm text in slot 1 is the only view it wires.
 * Clicks go through a reused SuccessfulWithdrawalClickListener to the dialog's ClickListener, then
 * to SensorsDataAutoTrackHelper. setListener, or setVariable with id 28, stores the listener and
 * raises dirty bit 0, while invalidateAll raises bit 1. executeBindings snapshots and clears both
 * bits under the instance lock and rewires the click handler when either bit is set.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogSuccessfulWithdrawalApplicationBindingImpl extends DialogSuccessfulWithdrawalApplicationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id, so both slots are filled from view tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private DialogSuccessfulWithdrawalApplicationBindingImpl.SuccessfulWithdrawalClickListener clickListener;

    /**
     * Two slots: 0 for the root frame layout and 1 for the confirm text.
     */
    public DialogSuccessfulWithdrawalApplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogSuccessfulWithdrawalApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tag, now that the view is held in a field.
        this.confirmText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 1 (0x2); the pending bit 0 is dropped, but 0x2 & 0x3 is
     * non-zero, so the next bind still rewires the handler.
     */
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

    /**
     * Accepts only id 28, and other ids return false. The cast throws if the value is not a
     * ClickListener; null passes and clears the handler on the next bind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setListener((com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.SuccessfulWithdrawalApplicationDialog.ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * OR-ing bit 0 keeps any pending bit 1; observers of property 28 are notified before the
     * rebind request.
     */
    @Override
    public void setListener(@Nullable com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.SuccessfulWithdrawalApplicationDialog.ClickListener OnClickEventListener) {
        this.mListener = OnClickEventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works on local copies of mListener and the flags; a setter called during this pass sets new
     * bits and schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.SuccessfulWithdrawalApplicationDialog.ClickListener listener = mListener;
        DialogSuccessfulWithdrawalApplicationBindingImpl.SuccessfulWithdrawalClickListener androidViewViewOnClickListenerClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null listener the local stays null, so the confirm text loses its handler
                // rather than getting a forwarder with no target.
                if (listener != null) {
                    androidViewViewOnClickListenerClickListener = (((clickListener == null) ? (clickListener = new DialogSuccessfulWithdrawalApplicationBindingImpl.SuccessfulWithdrawalClickListener()) : clickListener).setListener(listener));
                }

                // For example, setListener(l) makes the flags 0x1, the check passes, and the
                // confirm text gets the shared forwarder pointing at l.
                this.confirmText.setOnClickListener(androidViewViewOnClickListenerClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    public static class SuccessfulWithdrawalClickListener implements android.view.View.OnClickListener{
        /**
         * Retargeted in place on each rebind, so the view keeps the same forwarder instance.
         */
        private com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.SuccessfulWithdrawalApplicationDialog.ClickListener listener;

        /**
         * Returns this for a non-null listener and null otherwise; the caller attaches the result
         * directly.
         */
        public DialogSuccessfulWithdrawalApplicationBindingImpl.SuccessfulWithdrawalClickListener setListener(com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.SuccessfulWithdrawalApplicationDialog.ClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Runs the dialog listener first, then records the click with
            // SensorsDataAutoTrackHelper.
            this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

}
