/*
 * Wires the vertical reconnect tips layout to a
 * ReconnectTipsVerticalDialog.ReconnectClickListener. Construction maps the view tree into five
 * slots, passes the four text views to the base class, and schedules a first bind. setListener
 * raises dirty bit 0x1 and asks for a rebind. executeBindings clears the flags under the lock and
 * installs one shared click stub on the cancel and reconnect texts. The stub passes each click on
 * and then tells SensorsDataAutoTrackHelper about it.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsVerticalDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogReconnectTipsVerticalBindingImpl extends DialogReconnectTipsVerticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tips text and the error code text are found by id, at slots 3 and 4. Slot 0 is the
        // root, and slots 1 and 2 are the two clickable texts.
        sViewsWithIds.put(R.id.tips, 3);
        sViewsWithIds.put(R.id.error_code, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    private ReconnectVerticalClickListener mOldListenerAndroidViewViewOnClickListener;

    public DialogReconnectTipsVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array for slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogReconnectTipsVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the base class's parameter order, slot 1 is cancelText, slot 4 errorCodeText, slot 2
        // reconnectText and slot 3 tipsText.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Removes the lookup markers from the root and the two clickable views once they are
        // resolved.
        this.cancelText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reconnectText.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass attach handlers even before any listener exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing loses nothing, because both bits trigger the same
                // work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only the flag word decides whether a bind is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is recognised. Anything else returns false, and a value of the wrong type
        // fails the cast.
        if (30 == variableId) {
            setListener((ReconnectTipsVerticalDialog.ReconnectClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ReconnectTipsVerticalDialog.ReconnectClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the new listener, which executeBindings reads after resetting the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, because no observable field is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change made mid-pass sets
            // a new bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReconnectTipsVerticalDialog.ReconnectClickListener listener = mListener;
        ReconnectVerticalClickListener listenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (listener != null) {
                    // The stub is created once and then only retargeted. A null listener leaves
                    // the local variable null.
                    listenerAndroidViewViewOnClickListener = (((mOldListenerAndroidViewViewOnClickListener == null) ? (mOldListenerAndroidViewViewOnClickListener = new ReconnectVerticalClickListener()) : mOldListenerAndroidViewViewOnClickListener).setListener(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts share one stub, so the listener has to branch on the view it receives. A
            // null listener strips the handlers from both.
            this.cancelText.setOnClickListener(listenerAndroidViewViewOnClickListener);
            this.reconnectText.setOnClickListener(listenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ReconnectVerticalClickListener implements View.OnClickListener{
        private ReconnectTipsVerticalDialog.ReconnectClickListener value;
        public ReconnectVerticalClickListener setListener(ReconnectTipsVerticalDialog.ReconnectClickListener value) {
            this.value = value;
            // Returning null for a null target means no handler is attached at all.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The click is recorded only if the listener call returns without throwing.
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
