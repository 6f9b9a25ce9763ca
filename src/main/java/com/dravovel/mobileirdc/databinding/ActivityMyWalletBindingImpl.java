/*
 * Concrete wallet binding. It resolves eight views, then keeps the back button and the withdrawal
 * button wired to the current MyWalletActivity.OnClickEventListener. setClickListener, or
 * setVariable with id 28, stores the listener, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the monitor. It
 * then wraps a non-null listener in one cached ClickListenerImpl and sets the result, or null, on
 * both views. Each click runs the listener first and then the analytics tracking helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvirel.game.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array. The root (0), toolbarBack (1) and withdrawal (2)
        // have no entry because they are found through binding tags.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.current_revenue, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.withdrawal_notice, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.red_envelopes_withdrawal_no_data, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.red_envelopes_withdrawal_records, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // cached click adapter, reused across rebinds
    private ClickListenerImpl mClickListener;
    private long mDirtyFlags = -1L;

    public ActivityMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The root sits in slot 0 as a LinearLayout and is kept only here, not in the parent's
        // fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        this.withdrawal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the same id that setClickListener passes to notifyPropertyChanged. Any other id is
        // reported as not set.
        if (28 == variableId) {
            setClickListener((com.dravovel.mobileirdc.ui.activity.wallet.ui.MyWalletActivity.OnClickEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.activity.wallet.ui.MyWalletActivity.OnClickEventListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // The 0x3 mask in executeBindings accepts this bit as well as the full-invalidation
            // bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // Reading and clearing the flags in one synchronized block means a setter call during
            // the rebind sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListenerImpl clickListenerOnClick = null;
        com.dravovel.mobileirdc.ui.activity.wallet.ui.MyWalletActivity.OnClickEventListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener leaves clickListenerOnClick null. For example, with flags 0x1 and no
            // listener, 0x1 & 0x3 = 1, so both views get setOnClickListener(null).
            if (clickListener != null) {
                // The adapter is created on first need, and later rebinds only change its target.
                if (mClickListener == null) {
                    mClickListener = new ClickListenerImpl();
                }
                clickListenerOnClick = mClickListener.setValue(clickListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbarBack.setOnClickListener(clickListenerOnClick);
            this.withdrawal.setOnClickListener(clickListenerOnClick);
        }
    }

    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        private com.dravovel.mobileirdc.ui.activity.wallet.ui.MyWalletActivity.OnClickEventListener value;
        public ClickListenerImpl setValue(com.dravovel.mobileirdc.ui.activity.wallet.ui.MyWalletActivity.OnClickEventListener value) {
            this.value = value;
            // Returning null for a null target lets callers clear view listeners with the same
            // expression.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The listener runs first. If it throws, the tracking call is skipped.
            this.value.onClickEvent(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
