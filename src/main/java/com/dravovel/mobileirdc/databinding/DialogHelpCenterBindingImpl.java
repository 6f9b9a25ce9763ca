/*
 * Keeps the close ImageView's click handler in step with the bound HelpCenterListener. mapBindings
 * fills four slots: the root FrameLayout, the tagged close view, and helpTabList and helpContent
 * found by id. setListener sets bit 0x1 and invalidateAll sets bit 0x2; each schedules
 * executeBindings. That pass clears the flags under the lock and installs a reused
 * HelpCenterClickListener, or null when no listener is bound. Clicks on close reach the listener
 * first and are then reported to the analytics auto-track helper.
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

public class DialogHelpCenterBindingImpl extends DialogHelpCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id lookups fill slots 2 and 3. Slots 0 and 1 go to the root and the tagged close
        // view, which gives the array size of 4.
        sViewsWithIds.put(R.id.help_tab_list, 2);
        sViewsWithIds.put(R.id.help_content, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private HelpCenterClickListener mListenerHolder;

    public DialogHelpCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogHelpCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order does not follow field order: helpContent takes slot 3 and helpTabList
        // takes slot 2, matching the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Only close and the root carry binding tags; the id-looked-up views have none to clear.
        this.close.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass so close's handler is set even if no listener is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending 0x1 bit, but the 0x3 test in executeBindings
                // treats 0x2 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is scheduled but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only one accepted; false tells the caller the variable does not belong to
        // this binding.
        if (30 == variableId) {
            setListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpCenterDialog.HelpCenterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpCenterDialog.HelpCenterListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable listener, then schedules the view update rather than
        // doing it now.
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
            // Reading and zeroing in one synchronized step keeps a concurrent setListener from
            // being lost, since its bit lands after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpCenterDialog.HelpCenterListener listener = mListener;
        android.view.View.OnClickListener androidViewViewOnClickListenerListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (listener != null) {
                    // Creates the holder on first use and then reuses it. Example: with
                    // invalidateAll's 0x2 and a listener set, close gets the holder. With 0x1
                    // after setListener(null), the local remains null and close's handler is
                    // cleared.
                    androidViewViewOnClickListenerListener = (((mListenerHolder == null) ? (mListenerHolder = new HelpCenterClickListener()) : mListenerHolder).setListener(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.close.setOnClickListener(androidViewViewOnClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class HelpCenterClickListener implements android.view.View.OnClickListener{
        private com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpCenterDialog.HelpCenterListener value;
        public HelpCenterClickListener setListener(com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpCenterDialog.HelpCenterListener value) {
            this.value = value;
            // Returning null for a null value lets the result be passed straight to
            // setOnClickListener.
            return (value == null) ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // If the listener throws, the tracking call below is skipped.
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
