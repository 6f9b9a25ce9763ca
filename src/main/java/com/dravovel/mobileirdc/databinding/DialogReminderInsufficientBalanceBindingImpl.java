/*
 * Binds the insufficient-balance reminder layout to one ReminderEventListener. The pay card and
 * the close image both get the same click handler, which forwards the click to the listener and
 * then reports it to the Sensors Data auto-track helper. Setting the listener, directly or through
 * setVariable with id 30, stores it, marks bit 0 dirty and requests a rebind. executeBindings
 * later reads and clears the flags under the object lock and attaches or removes the handler. The
 * constructor ends with invalidateAll, so the first pass runs even if no listener is ever set.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.ReminderInsufficientBalanceDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogReminderInsufficientBalanceBindingImpl extends DialogReminderInsufficientBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by tag, mapped to their slot in the bindings
        // array: the content layout to slot 3 and the balance text to slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_insufficient_content, 3);
        sViewsWithIds.put(R.id.tv_insufficient_balance, 4);
    }
    // cached click listener shared by the pay card and the close image
    private ReminderClickBinder listener;
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogReminderInsufficientBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a five-slot array: slot 0 is the root, slots 1 and 2 the pay
        // card and close image, and slots 3 and 4 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogReminderInsufficientBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            );
        // Resets the tags of the root and the two clickable views; the id-mapped views in slots 3
        // and 4 are left as they are.
        this.payCard.setTag(null);
        this.closeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of the flags with only the full-rebind bit, so the
        // first executeBindings takes the 0x3 branch and sets the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending listener bit; this is harmless
                // because the full-rebind bit alone satisfies the 0x3 test.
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
        // Only variable id 30 is accepted; any other id returns false so the caller knows it does
        // not belong to this layout, and a value of the wrong type fails at the cast.
        if (30 == variableId) {
            setListener((ReminderInsufficientBalanceDialog.ReminderEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ReminderInsufficientBalanceDialog.ReminderEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id 30 before scheduling the rebind, so the views change
        // on the later pass, not inside this call.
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
            // Snapshot and clear under the lock, so a setter that runs during the bind sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReminderInsufficientBalanceDialog.ReminderEventListener eventListener = this.mListener;
        ReminderClickBinder clickBinder1 = null;

        // Example: after setListener on a fresh binding the flags are 0x3, which is non-zero after
        // masking with 0x3, so the handler is rebuilt; a null listener leaves clickBinder null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (eventListener != null) {
                // read listener::onClick
                if (listener == null) {
                    listener = new ReminderClickBinder();
                }
                // setValue returns the same cached instance for a non-null listener, so both views
                // share one handler object.
                clickBinder1 = listener.setValue(eventListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes any earlier handler, so clearing the listener removes both
            // click handlers.
            this.payCard.setOnClickListener(clickBinder1);
            this.closeImage.setOnClickListener(clickBinder1);
        }
    }

    /**
     * Forwards a click to the stored listener, then records it with the auto-track helper; if the
     * listener throws, the tracking call is skipped.
     */
    public static class ReminderClickBinder implements View.OnClickListener{
        private ReminderInsufficientBalanceDialog.ReminderEventListener value;
        public ReminderClickBinder setValue(ReminderInsufficientBalanceDialog.ReminderEventListener value) {
            this.value = value;
            // Returns null for a null listener, so callers can hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag: bit 0 = listener changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
