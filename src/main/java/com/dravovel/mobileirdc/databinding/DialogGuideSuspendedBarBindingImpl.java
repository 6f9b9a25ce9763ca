/*
 * Keeps the startUse TextView's click handler in step with the bound SuspendedBarListener. The
 * layout has no id-looked-up views, so mapBindings fills only slot 0 (root FrameLayout) and slot 1
 * (startUse). Setting the listener or invalidating sets a dirty bit and schedules executeBindings.
 * That pass clears the bits under the lock and installs a reused SuspendedBarClickListener, or
 * null when no listener is set. Each click reaches the listener first and is then reported to the
 * analytics auto-track helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogGuideSuspendedBarBindingImpl extends DialogGuideSuspendedBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both lookup tables are null because every view used here is reached through binding
        // tags, not ids.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private SuspendedBarClickListener mListenerHolder;

    public DialogGuideSuspendedBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers the root and the single tagged startUse view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogGuideSuspendedBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tag, which was only needed by mapBindings.
        this.startUse.setTag(null);
        setRootTag(root);
        // Guarantees one binding pass after construction even without a setListener call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing is fine because any nonzero bit within 0x3
                // triggers the same refresh of startUse.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is handled; any other id yields false so a generic caller can detect the
        // mismatch.
        if (30 == variableId) {
            setListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideSuspendedBarDialog.SuspendedBarListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideSuspendedBarDialog.SuspendedBarListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told first, then a rebind is scheduled instead of views being
        // updated inline.
        notifyPropertyChanged(30);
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
            // Taking and clearing inside the synchronized block lets a concurrent setListener set
            // a new bit and get its own pass.
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideSuspendedBarDialog.SuspendedBarListener listener = mListener;
        android.view.View.OnClickListener androidViewViewOnClickListenerListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (listener != null) {
                // Reuses one holder per binding. Example: after setListener(x), flags are 0x1, so
                // the holder's value becomes x and startUse gets the holder. After
                // setListener(null), the local stays null and startUse's handler is cleared.
                androidViewViewOnClickListenerListener = (((mListenerHolder == null) ? (mListenerHolder = new SuspendedBarClickListener()) : mListenerHolder).setListener(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.startUse.setOnClickListener(androidViewViewOnClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class SuspendedBarClickListener implements android.view.View.OnClickListener{
        private com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideSuspendedBarDialog.SuspendedBarListener value;
        public SuspendedBarClickListener setListener(com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideSuspendedBarDialog.SuspendedBarListener value) {
            this.value = value;
            // A null value gives null so the caller can pass the result directly to
            // setOnClickListener.
            return (value == null) ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Tracking runs only after the listener returns normally.
            this.value.onClick(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
