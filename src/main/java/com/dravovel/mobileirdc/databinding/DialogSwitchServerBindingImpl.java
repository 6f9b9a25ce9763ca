/*
 * Implements the switch server dialog binding. The close image and speed text share one
 * SwitchServerClickListener, which forwards clicks to the dialog's OnClickViewEventListener and
 * then reports them to SensorsDataAutoTrackHelper. setListener, or setVariable with id 28, raises
 * dirty bit 0, and invalidateAll raises bit 1. executeBindings clears both bits under the instance
 * lock and reattaches the forwarder when either is set. The RecyclerView is found by id and only
 * passed to the superclass.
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

public class DialogSwitchServerBindingImpl extends DialogSwitchServerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id; slots 0 to 2 come from view tags.
        sViewsWithIds.put(R.id.switch_server_list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private DialogSwitchServerBindingImpl.SwitchServerClickListener clickListener;

    /**
     * Four slots, indices 0 to 3.
     */
    public DialogSwitchServerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is the close image, 2 the speed text and 3 the list, matching the superclass
     * parameter order.
     */
    private DialogSwitchServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the lookup tags of the views that were found by tag.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 1, which executeBindings treats as a reason to reattach the
     * click handlers.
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
     * Id 28 sets the listener; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setListener((com.dravovel.mobileirdc.ui.dialog.SwitchServerDialog.OnClickViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * OR-ing bit 0 keeps a pending full invalidation; property 28 is announced before the rebind
     * request.
     */
    @Override
    public void setListener(@Nullable com.dravovel.mobileirdc.ui.dialog.SwitchServerDialog.OnClickViewEventListener OnClickEventListener) {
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
     * Snapshot-and-clear under the lock means a setter call during this pass sets fresh bits and
     * schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.dialog.SwitchServerDialog.OnClickViewEventListener listener = mListener;
        DialogSwitchServerBindingImpl.SwitchServerClickListener androidViewViewOnClickListenerClickListener = null;

        // For example, after invalidateAll the flags are 0x2 and 0x2 & 0x3 = 0x2, so the handlers
        // are set even while the listener is null, which leaves both views without a handler.
        if ((dirtyFlags & 0x3L) != 0) {

                if (listener != null) {
                    androidViewViewOnClickListenerClickListener = (((clickListener == null) ? (clickListener = new DialogSwitchServerBindingImpl.SwitchServerClickListener()) : clickListener).setListener(listener));
                }

                // Both views receive the same instance, so a click on either reaches the one
                // dialog listener, with the clicked view as the argument.
                this.closeButton.setOnClickListener(androidViewViewOnClickListenerClickListener);
                this.speedText.setOnClickListener(androidViewViewOnClickListenerClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    public static class SwitchServerClickListener implements android.view.View.OnClickListener{
        /**
         * Shared target for both views, updated by every rebind that has a non-null listener.
         */
        private com.dravovel.mobileirdc.ui.dialog.SwitchServerDialog.OnClickViewEventListener listener;

        /**
         * Null in gives null out, so views are cleared rather than given a forwarder without a
         * target.
         */
        public DialogSwitchServerBindingImpl.SwitchServerClickListener setListener(com.dravovel.mobileirdc.ui.dialog.SwitchServerDialog.OnClickViewEventListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Forwards the click first, then reports it for tracking.
            this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

}
