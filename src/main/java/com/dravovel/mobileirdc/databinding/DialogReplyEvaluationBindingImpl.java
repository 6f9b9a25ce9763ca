/*
 * Connects the reply-evaluation layout to a ReplyEvaluationEventListener. Only the send text view
 * gets a click handler, which forwards the click to the listener and then reports it through the
 * Sensors Data auto-track helper. setEventListener, or setVariable with id 30, stores the
 * listener, sets dirty bit 0 and asks for a rebind. executeBindings takes and clears the flags
 * under the object lock and sets or removes the handler. The input field is held as a reference
 * only, and nothing is bound to it here.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.ReplyEvaluationDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogReplyEvaluationBindingImpl extends DialogReplyEvaluationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The input field is the one view found by id, at slot 2.
        sViewsWithIds.put(R.id.evaluate_input, 2);
    }
    // cached click listener for the send button
    private ReplyEvaluationClickBinder mListener;

    public DialogReplyEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, which is also the input area, 1 the send text, and 2 the
        // input field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * No separate root field is kept, because slot 0 is already stored as evaluateInputArea.
     */
    private DialogReplyEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[2]
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        // Resets tags on the root area and the send view; the id-mapped input keeps its tag.
        this.evaluateInputArea.setTag(null);
        this.sendMsg.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set in place of the all-ones initial value, so the first
        // executeBindings runs the 0x3 branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending bit 0, which changes nothing because bit 1 already
                // passes the 0x3 mask.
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
        // Only id 30 is recognized; other ids return false, and a value of another type fails the
        // cast.
        if (30 == variableId) {
            setEventListener((ReplyEvaluationDialog.ReplyEvaluationEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable ReplyEvaluationDialog.ReplyEvaluationEventListener EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The view change waits for the rebind requested next; notification reuses id 30.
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
            // Copy and clear inside the lock, so a setter that runs mid-bind sets a fresh bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyEvaluationDialog.ReplyEvaluationEventListener eventListener = mEventListener;
        ReplyEvaluationClickBinder clickBinder = null;

        // Example: a fresh binding with a listener set has flags of 0x3; masked, that is 3, so the
        // handler is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            if (eventListener != null) {
                // read eventListener::onClick
                if (mListener == null) {
                    mListener = new ReplyEvaluationClickBinder();
                }
                clickBinder = mListener.updateListener(eventListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no listener, clickBinder is null and any earlier handler on the send view is
            // removed.
            this.sendMsg.setOnClickListener(clickBinder);
        }
    }

    /**
     * Forwards to the stored listener, then tracks the click; if the listener throws, the tracking
     * call does not run.
     */
    public static class ReplyEvaluationClickBinder implements View.OnClickListener{
        private ReplyEvaluationDialog.ReplyEvaluationEventListener value;
        public ReplyEvaluationClickBinder updateListener(ReplyEvaluationDialog.ReplyEvaluationEventListener value) {
            this.value = value;
            // A null listener yields null, so nothing gets attached.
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
