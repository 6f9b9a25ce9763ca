/*
 * Connects one click listener to the settingClose, toAddDuration and toOpenVip views of the
 * operation settings menu. setClickListener stores the listener, sets dirty bit 0x1 and requests a
 * rebind. The later executeBindings pass wraps the listener in a single reused OnClickListenerImpl
 * and installs it on all three views. Each click is passed first to the dialog's listener and then
 * to SensorsDataAutoTrackHelper. mDirtyFlags, guarded by synchronized(this), is the state shared
 * between the setters and executeBindings.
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

public class DialogOperationSettingsMenuBindingImpl extends DialogOperationSettingsMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 4 to 10 are found by id, slot 0 is
        // the root, and slots 1 to 3 are the three clickable views, which are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.operation_settings_list_area, 4);
        sViewsWithIds.put(R.id.operation_settings_list, 5);
        sViewsWithIds.put(R.id.vip_icon, 6);
        sViewsWithIds.put(R.id.tv_vip_type, 7);
        sViewsWithIds.put(R.id.vip_status_info, 8);
        sViewsWithIds.put(R.id.remain_duration, 9);
        sViewsWithIds.put(R.id.right_content, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created on the first pass that has a non-null listener and reused after that, so later
     * rebinds only swap the wrapped value.
     */
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

    public DialogOperationSettingsMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogOperationSettingsMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that these views carry in the layout once mapBindings has placed them in
        // their slots.
        this.mboundView0.setTag(null);
        this.settingClose.setTag(null);
        this.toAddDuration.setTag(null);
        this.toOpenVip.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so that the first executeBindings runs the listener block even if
        // setClickListener is never called; the three views then receive a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; that is harmless
                // because 0x2 alone still passes the 0x3 mask.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the same id that setClickListener passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller that the layout has no such variable, and a value of
        // the wrong type throws ClassCastException.
        if (30 == variableId) {
            setClickListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog.OnClickViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog.OnClickViewEventListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // sets a fresh bit that causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerOnClickAndroidViewViewOnClickListener = null;
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog.OnClickViewEventListener clickListener = mClickListener;

        // Example: setClickListener(l) leaves the flags at 0x1, and 0x1 & 0x3 is non-zero, so the
        // wrapper is set to l. If l is null the local stays null and the three setOnClickListener
        // calls below remove any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (clickListener != null) {
                    clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.settingClose.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.toAddDuration.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.toOpenVip.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog.OnClickViewEventListener value;
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The dialog listener runs first; if it throws, the tracking call is skipped.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
        public OnClickListenerImpl setValue(com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog.OnClickViewEventListener value) {
            this.value = value;
            // Returning null for a null value makes executeBindings pass null to
            // setOnClickListener rather than install a wrapper with nothing to forward to.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
