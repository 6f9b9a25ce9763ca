/*
 * Connects the recharge dialog layout to a RechargeDialog.RechargeClickListener. The constructor
 * maps the inflated view tree into a nine-slot array, passes the typed views to the
 * DialogRechargeBinding base and schedules a first bind. Setting the listener raises dirty bit 0x1
 * and requests a rebind. executeBindings then clears the flags under the instance lock and
 * installs one shared click stub on the confirm card and the cancel container. The stub passes
 * each click to the listener and then reports it to SensorsDataAutoTrackHelper.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.RechargeDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogRechargeBindingImpl extends DialogRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included sub-layouts. The six id entries place views found by resource id
        // into slots 3 to 8 of the bindings array. Slots 0 to 2 hold the root and the two views
        // whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(com.jalvirel.game.R.id.text_title, 4);
        sViewsWithIds.put(R.id.recharge_meal_list, 5);
        sViewsWithIds.put(R.id.dialog_pay_type_layout, 6);
        sViewsWithIds.put(R.id.recharge_type_list, 7);
        sViewsWithIds.put(com.jalvirel.game.R.id.dialog_pay_confirm_center_tv, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOldClickListenerAndroidViewViewOnClickListener;

    public DialogRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the array for slots 0 to 8, so every slot listed in sViewsWithIds must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. Each cast must
        // match the view type actually found at that slot.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[7]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // Clearing the tags on the root and the two click targets removes the markers that were
        // only needed to look those views up.
        this.dialogPayConfirmCenterCv.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCenterCancel.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same root can find it.
        setRootTag(root);
        // Bit 0x2 is set here, so the first executeBindings pass wires the click targets even if
        // no listener has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than ORing it in is enough, because executeBindings treats
                // either bit of the 0x3 mask the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no child bindings, so any nonzero flag alone means a bind is still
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
        // Only variable id 30 is accepted. Any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (30 == variableId) {
            setClickListener((RechargeDialog.RechargeClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable RechargeDialog.RechargeClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 30 are notified. The views change only on the rebind that follows,
        // not here.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, because with no observed fields no field change can call for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step. A listener change that arrives during
        // this pass therefore sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeDialog.RechargeClickListener clickListener = mClickListener;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        // Worked example: after setClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the stub is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (clickListener != null) {
                    // One stub is created on the first pass and reused after that. Its setListener
                    // returns the stub only when the listener is non-null.
                    androidViewViewOnClickListener = (((mOldClickListenerAndroidViewViewOnClickListener == null) ? (mOldClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOldClickListenerAndroidViewViewOnClickListener).setListener(clickListener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one stub, so the listener must tell confirm from cancel by the view
            // it receives. A null listener removes any earlier click handler from both views.
            this.dialogPayConfirmCenterCv.setOnClickListener(androidViewViewOnClickListener);
            this.rlCenterCancel.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private RechargeDialog.RechargeClickListener value;
        public OnClickListenerImpl setListener(RechargeDialog.RechargeClickListener value) {
            this.value = value;
            // Returning null for a null value makes executeBindings install no handler rather than
            // a stub with no target.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The click is passed on first and tracked second, so if the listener throws, the
            // click is not tracked.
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
