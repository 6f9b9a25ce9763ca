/*
 * Wires the horizontal reconnect tips layout to a
 * ReconnectTipsHorizontalDialog.OnClickViewEventListener. The constructor maps the view tree into
 * four slots, passes the two cards and the tips text to the base class, and schedules a first
 * bind. setListener raises dirty bit 0x1 and asks for a rebind. executeBindings clears the flags
 * under the lock and puts one shared click stub on both cards. The stub passes each click on and
 * then reports it to SensorsDataAutoTrackHelper.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsHorizontalDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogReconnectTipsHorizontalBindingImpl extends DialogReconnectTipsHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the tips text is found by id, at slot 3. Slot 0 is the root, and slots 1 and 2 are
        // the cancel and reconnect cards.
        sViewsWithIds.put(R.id.tips, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    private ReconnectHorizontalClickListener mOldListenerAndroidViewViewOnClickListener;

    public DialogReconnectTipsHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogReconnectTipsHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the base class's parameter order, slot 1 becomes cancelButton, slot 2
        // reconnectButton and slot 3 tipsText.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (CardView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the lookup markers on the root and on both cards once the views are resolved.
        this.cancelButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reconnectButton.setTag(null);
        setRootTag(root);
        // Starting with bit 0x2 makes the first pass wire both cards even before any listener is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because both bits lead to the same work in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, a nonzero flag word alone signals a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is taken. Other ids return false, and a value of another type fails the cast.
        if (30 == variableId) {
            setListener((ReconnectTipsHorizontalDialog.OnClickViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ReconnectTipsHorizontalDialog.OnClickViewEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 records the listener change, and the next executeBindings reads mListener
            // after clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together lets a change that arrives mid-pass leave its own
        // bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReconnectTipsHorizontalDialog.OnClickViewEventListener listener = mListener;
        ReconnectHorizontalClickListener listenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (listener != null) {
                    // The single stub is kept across passes and only retargeted. A null listener
                    // leaves the local variable null.
                    listenerAndroidViewViewOnClickListener = (((mOldListenerAndroidViewViewOnClickListener == null) ? (mOldListenerAndroidViewViewOnClickListener = new ReconnectHorizontalClickListener()) : mOldListenerAndroidViewViewOnClickListener).setListener(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener, both cards get a null handler, dropping any earlier one. With
            // a set listener, both share the stub, so the listener must branch on the view it
            // receives.
            this.cancelButton.setOnClickListener(listenerAndroidViewViewOnClickListener);
            this.reconnectButton.setOnClickListener(listenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ReconnectHorizontalClickListener implements View.OnClickListener{
        private ReconnectTipsHorizontalDialog.OnClickViewEventListener value;
        public ReconnectHorizontalClickListener setListener(ReconnectTipsHorizontalDialog.OnClickViewEventListener value) {
            this.value = value;
            // Returning null for a null target keeps executeBindings from attaching a stub with
            // nowhere to send clicks.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Tracking happens only after the listener returns normally.
            this.value.onClick(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
