/*
 * Concrete binding for the tomorrow-reward tips layout that wires a single click handler onto the
 * close button. Views are located once by mapBindings into an array whose slots feed the parent
 * constructor. Setting the click listener marks a dirty bit and schedules a rebind.
 * executeBindings later reads and clears the bits under the object lock and applies the listener.
 * A reusable wrapper forwards each click to the bound listener and then reports it to the Sensors
 * Data auto-track helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogTomorrowRewardTipsBindingImpl extends DialogTomorrowRewardTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. Slots 0 and 1 (the root FrameLayout
        // and the close button) are not listed, and mapBindings fills them without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_white_halo, 2);
        sViewsWithIds.put(R.id.sign_check_in_progress_tomorrow, 3);
        sViewsWithIds.put(R.id.sign_tomorrow_reward_tips_bg, 4);
        sViewsWithIds.put(R.id.tomorrow_reward_list, 5);
        sViewsWithIds.put(R.id.days, 6);
        sViewsWithIds.put(R.id.sign_notice_switch, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    private com.dravovel.mobileirdc.databinding.DialogTomorrowRewardTipsBindingImpl.OnClickListenerImpl8 mClickListenerOnClickAndroidViewViewOnClickListener;

    public DialogTomorrowRewardTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the size of the bindings array, one slot for each index 0 through 7 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogTomorrowRewardTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.view.TomorrowRewardProgressView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The root and the close button are the views mapped without an id entry, and their tags
        // are reset to null once mapping is done.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Runs last so the first bind pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs. Flag 0x2 alone still matches the 0x3
                // mask in executeBindings, so every binding re-runs even though the click bit is
                // cleared.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the variable id this binding uses for clickListener. Any other id leaves the
        // binding unchanged and returns false, so the caller knows the variable was not accepted.
        if (30 == variableId) {
            setClickListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog.OnClickViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog.OnClickViewEventListener ClickListener) {
        // The field is written before the flag, so the pass that the flag triggers reads the new
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 30, then schedules executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step. A setter called during this pass
            // therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog.OnClickViewEventListener clickListener = mClickListener;
        com.dravovel.mobileirdc.databinding.DialogTomorrowRewardTipsBindingImpl.OnClickListenerImpl8 clickListenerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches either the click bit or the invalidate bit. For example, after only
        // setClickListener the flags are 0x1, and 0x1 & 0x3 = 0x1, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // read clickListener::onClick
                clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new com.dravovel.mobileirdc.databinding.DialogTomorrowRewardTipsBindingImpl.OnClickListenerImpl8()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null listener the local is still null here, so the close button's handler is
            // cleared rather than left pointing at the old listener.
            this.closeButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never causes a
        // rebind.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to. It is replaced on each pass that rebinds the
         * listener.
         */
        private com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog.OnClickViewEventListener value;
        public OnClickListenerImpl8 setValue(com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog.OnClickViewEventListener value) {
            this.value = value;
            // Returns null for a null listener, so the caller installs no wrapper instead of one
            // that would dereference null on click.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The listener runs before tracking, so if it throws, the click is not reported.
            this.value.onClick(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
