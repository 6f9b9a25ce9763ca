/*
 * Implements the network-fluctuation binding, whose only bound behaviour is one click listener
 * shared by the continue and exit texts. The constructor maps ten view slots, passes them to the
 * base in its parameter order and calls invalidateAll to request a first pass. setClickListener
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the
 * lock, then gives both texts the same cached wrapper, or null when no listener is set. Each click
 * goes to the listener and then to SensorsDataAutoTrackHelper for tracking.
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

public class DialogNetworkFluctuationBindingImpl extends DialogNetworkFluctuationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 9 are found by id. Slot 0 (root), slot 1 (exit text) and slot 2 (continue
        // text) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.network_fluctuation_my_device_warning, 3);
        sViewsWithIds.put(R.id.network_fluctuation_first_delay, 4);
        sViewsWithIds.put(R.id.network_fluctuation_first_packet_loss, 5);
        sViewsWithIds.put(R.id.network_fluctuation_net_warning, 6);
        sViewsWithIds.put(R.id.network_fluctuation_second_delay, 7);
        sViewsWithIds.put(R.id.network_fluctuation_second_packet_loss, 8);
        sViewsWithIds.put(R.id.network_fluctuation_remote_device_warning, 9);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private com.dravovel.mobileirdc.databinding.DialogNetworkFluctuationBindingImpl.NetworkClickListener mClickListenerWrapper;
    // runtime
    private long mDirtyFlags = -1L;

    public DialogNetworkFluctuationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the bindings array, giving indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogNetworkFluctuationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow argument order. For example, argument five is slot 3
        // (my-device warning) while argument three is slot 4 (first delay), so each cast must
        // match its slot.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                );
        this.continueToPlay.setTag(null);
        this.exitTheGame.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both action texts get their click handler set, or cleared,
        // even without a listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with the full-invalidate bit alone; either this bit or
                // 0x1 passes the 0x3 test in executeBindings.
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
        // Accepts only id 31, the same id notifyPropertyChanged sends. Other ids return false, and
        // a value of another type throws ClassCastException.
        if (31 == variableId) {
            setClickListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NetworkFluctuationDialog.ClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NetworkFluctuationDialog.ClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // ORing preserves a pending full-invalidate bit set by the constructor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
            // Taking and zeroing the flags together under the lock lets a concurrent setter set
            // new bits that cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.databinding.DialogNetworkFluctuationBindingImpl.NetworkClickListener clickListenerWrapper = null;
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NetworkFluctuationDialog.ClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null listener leaves the wrapper null, which removes the handlers below.
                if (clickListener != null) {
                    // reuse one cached wrapper around the current listener
                    clickListenerWrapper = ((mClickListenerWrapper == null) ? (mClickListenerWrapper = new com.dravovel.mobileirdc.databinding.DialogNetworkFluctuationBindingImpl.NetworkClickListener()) : mClickListenerWrapper).withListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts share one wrapper. The listener receives the clicked view and can tell
            // continue from exit by it, for example by id.
            this.continueToPlay.setOnClickListener(clickListenerWrapper);
            this.exitTheGame.setOnClickListener(clickListenerWrapper);
        }
    }
    // Listener Stub Implementations
    public static class NetworkClickListener implements android.view.View.OnClickListener{
        /**
         * Overwritten on every withListener call, so the shared wrapper always forwards to the
         * latest bound listener.
         */
        private com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NetworkFluctuationDialog.ClickListener value;
        public NetworkClickListener withListener(com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NetworkFluctuationDialog.ClickListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller pass the result directly to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The listener runs first, so if it throws, tracking is skipped. The value cannot be
            // null here, because the wrapper is installed only after withListener returned it.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
