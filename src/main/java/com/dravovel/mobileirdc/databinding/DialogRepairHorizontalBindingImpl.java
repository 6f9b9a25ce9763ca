/*
 * Wires the horizontal repair dialog. The cancel and reconnect cards share one click handler that
 * forwards the click to the RepairEventListener and then reports it through the Sensors Data
 * auto-track helper. setEventListener, or setVariable with id 30, stores the listener, sets dirty
 * bit 0 and requests a rebind. executeBindings reads and clears the flags under the object lock
 * and attaches or removes the handler on both cards. The three text views are only held as
 * references and are never bound here.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.RepairConfirmDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogRepairHorizontalBindingImpl extends DialogRepairHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Text views reached by id go to slots 3, 4 and 5 of the bindings array.
        sViewsWithIds.put(R.id.tips, 3);
        sViewsWithIds.put(R.id.tips_desc, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }
    // cached click listener shared by the cancel and reconnect cards
    private RepairClickBinder mListener;
    @NonNull
    private final FrameLayout rootLayout;

    public DialogRepairHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root FrameLayout, 1 and 2 the cancel and reconnect cards, and 3 to 5
        // the id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRepairHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (CardView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Tags are reset only on the root and the two cards; the id-mapped text views keep theirs.
        this.cancel.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reconnect.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, overriding the all-ones initial value, so the first pass
        // sets or clears the card handlers even with no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which is fine because bit 1 alone passes the 0x3
                // test in executeBindings.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only variable this binding takes; other ids return false, and a value of
        // another type fails the cast.
        if (30 == variableId) {
            setEventListener((RepairConfirmDialog.RepairEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable RepairConfirmDialog.RepairEventListener EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notification uses the same id 30; the views change only on the later rebind.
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
            // Taking and zeroing the flags inside the lock means a setter racing with the bind
            // sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RepairConfirmDialog.RepairEventListener eventListener = mEventListener;
        RepairClickBinder clickBinder = null;

        // Example: flags of 0x2 after construction give 0x2 & 0x3 = 2, so this block runs; with a
        // null listener, clickBinder stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (eventListener != null) {
                // read eventListener::onClick
                if (mListener == null) {
                    mListener = new RepairClickBinder();
                }
                // The cached binder is reused across rebinds; only its listener reference changes.
                clickBinder = mListener.updateListener(eventListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null clickBinder clears any handler left from an earlier listener.
            this.cancel.setOnClickListener(clickBinder);
            this.reconnect.setOnClickListener(clickBinder);
        }
    }

    /**
     * Calls the listener first, then tracks the click; an exception from the listener skips
     * tracking.
     */
    public static class RepairClickBinder implements View.OnClickListener{
        private RepairConfirmDialog.RepairEventListener value;
        public RepairClickBinder updateListener(RepairConfirmDialog.RepairEventListener value) {
            this.value = value;
            // Null in gives null out, so a null listener leads to no handler being attached.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag: bit 0 = event listener changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
