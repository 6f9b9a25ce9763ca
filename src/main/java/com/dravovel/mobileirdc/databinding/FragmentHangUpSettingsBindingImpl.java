/*
 * Concrete binding for the hang-up settings layout. The constructor locates ten slots, stores them
 * through the parent constructor and requests a first rebind; setClickListener stores the handler,
 * sets a dirty bit and requests another. executeBindings reads and clears the dirty bits under the
 * lock, then wraps the current handler in one reused OnClickListenerImpl and installs it on the
 * four clickable views. Each click is forwarded to the handler's onViewClick and then to the
 * analytics click tracker.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentHangUpSettingsBindingImpl extends FragmentHangUpSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are not in this map; they are the four clickable views whose tags are
        // cleared in the constructor, and slot 0 is the root, giving 10 slots in all.
        viewsWithIds.put(R.id.standby_time_list, 5);
        viewsWithIds.put(R.id.setting_duration_reduction, 6);
        viewsWithIds.put(R.id.setting_adjust, 7);
        viewsWithIds.put(R.id.setting_duration_plus, 8);
        viewsWithIds.put(R.id.hang_up_time, 9);
    }

    @SuppressWarnings("unchecked")
    public FragmentHangUpSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private FragmentHangUpSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, for example hangUp is slot 1, hangUpTime
        // slot 9 and standbyTimeList slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Tags are cleared only on the root and the four clickable views, the slots located
        // without an id entry.
        this.hangUp.setTag(null);
        this.leaveTemporarily.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rechargeImmediately.setTag(null);
        this.settingDismount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full invalidation and bit 0x1 a changed click listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 30 is the click listener; other ids are rejected with false.
        if (30 == variableId) {
            setClickListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.HangUpSettingsFragment.HangUpClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.HangUpSettingsFragment.HangUpClickHandler ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // The bit is set before requestRebind so the pending pass sees the change; holding the
            // lock keeps it from being lost while executeBindings clears the flags.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks under the same id that setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a listener set while bindings run sets a fresh bit
        // and schedules another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.HangUpSettingsFragment.HangUpClickHandler clickListener = this.clickListener;
        android.view.View.OnClickListener clickListenerAIhangUpTimeAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits, so either a new listener or a full invalidation rewires the
        // clicks. Example: after construction the flags are 0x2, setClickListener makes them 0x3,
        // and this pass sees nonzero, clears them to 0 and installs the listener.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the local listener stays null and the views below receive
                // null, so no handler runs on click.
                if (clickListener != null) {
                    // One OnClickListenerImpl is created on first use and reused, with setValue
                    // swapping in the current handler; since the handler is non-null here,
                    // setValue returns that same instance.
                    clickListenerAIhangUpTimeAndroidViewViewOnClickListener = (((mOldClickListenerForAIhangUpTimeAndroidViewViewOnClickListener == null) ? (mOldClickListenerForAIhangUpTimeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOldClickListenerForAIhangUpTimeAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share one listener, so the handler has to tell them apart by the View
            // passed to onViewClick.
            this.hangUp.setOnClickListener(clickListenerAIhangUpTimeAndroidViewViewOnClickListener);
            this.leaveTemporarily.setOnClickListener(clickListenerAIhangUpTimeAndroidViewViewOnClickListener);
            this.rechargeImmediately.setOnClickListener(clickListenerAIhangUpTimeAndroidViewViewOnClickListener);
            this.settingDismount.setOnClickListener(clickListenerAIhangUpTimeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that clicks are forwarded to; replaced on each rebind while the listener
         * instance is kept.
         */
        private com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.HangUpSettingsFragment.HangUpClickHandler value;
        public OnClickListenerImpl setValue(com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.HangUpSettingsFragment.HangUpClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The handler runs before the tracking call, so if onViewClick throws, the click is
            // not tracked.
            this.value.onViewClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Created lazily by executeBindings and kept for the lifetime of this binding.
     */
    private OnClickListenerImpl mOldClickListenerForAIhangUpTimeAndroidViewViewOnClickListener;
}
