/*
 * Keeps the "next" TextView's click handler in step with the bound operation demonstration
 * listener. The constructor maps the root FrameLayout, the tagged next view and two id-looked-up
 * views into a four-slot array. setListener sets dirty bit 0x1 and invalidateAll sets bit 0x2;
 * both schedule a rebind. executeBindings takes and clears the flags under the lock. When either
 * bit is set, it installs a reused OperationClickListener, or clears the handler if the listener
 * is null. A click is forwarded to the listener and then reported to the analytics auto-track
 * helper.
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

public class DialogGuideOperationDemonstrationBindingImpl extends DialogGuideOperationDemonstrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id lookups fill slots 2 and 3. Slot 0 is the root and slot 1 is the tagged next
        // view, which is why mapBindings receives a size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_guide_content, 2);
        sViewsWithIds.put(R.id.mode_tile, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private OperationClickListener mListenerHolder;

    public DialogGuideOperationDemonstrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the views indexed by slot; the
        // private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogGuideOperationDemonstrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so no field-change callbacks are registered for this layout.
        super(bindingComponent, root, 0
            , (com.qualaria.banner.Banner) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags, which were only needed to locate these views during
        // mapBindings.
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings, so the next view's handler state is applied even if
        // setListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops a pending 0x1 bit. That is harmless
                // because executeBindings tests the 0x3 mask, so 0x2 alone still refreshes the
                // click handler.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setListener or invalidateAll until the next executeBindings resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the only variable id handled here. Any other id returns false so the caller knows
        // the value was ignored.
        if (30 == variableId) {
            setListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideOperationDemonstrationDialog.OperationDemonstrationListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideOperationDemonstrationDialog.OperationDemonstrationListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable listener property first. requestRebind then
        // schedules executeBindings instead of running it immediately.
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
            // Copying and clearing inside the lock means a setListener that races with this pass
            // sets a fresh bit and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideOperationDemonstrationDialog.OperationDemonstrationListener listener = mListener;
        android.view.View.OnClickListener androidViewViewOnClickListenerListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (listener != null) {
                androidViewViewOnClickListenerListener = (((mListenerHolder == null) ? (mListenerHolder = new OperationClickListener()) : mListenerHolder).setListener(listener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.next.setOnClickListener(androidViewViewOnClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class OperationClickListener implements android.view.View.OnClickListener{
        private com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideOperationDemonstrationDialog.OperationDemonstrationListener value;
        public OperationClickListener setListener(com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideOperationDemonstrationDialog.OperationDemonstrationListener value) {
            this.value = value;
            // Returns null for a null value, so the result can go straight to setOnClickListener.
            // executeBindings only calls this with a non-null listener.
            return (value == null) ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The listener is called before tracking, so if it throws, the click is not reported.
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
