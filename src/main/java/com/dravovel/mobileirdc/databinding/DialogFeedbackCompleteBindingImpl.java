/*
 * Concrete binding for the feedback complete layout that turns clicks on feedbackCancelled into
 * calls on the CancelClickListener. The constructor maps three views, clears tags and invalidates
 * everything. setListener marks bit 0x1 and requests a rebind. executeBindings takes and clears
 * the flags under the lock, then installs a reused FeedbackCompleteClickListener on the image, or
 * null when no listener is set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogFeedbackCompleteBindingImpl extends DialogFeedbackCompleteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The des view is found by its id and stored at bindings index 2. Index 1 comes from the
        // tag-based mapping.
        sViewsWithIds.put(R.id.des, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;
    private FeedbackCompleteClickListener clickListener;

    public DialogFeedbackCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: the CardView root at 0, feedbackCancelled at 1 and des at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFeedbackCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes des before feedbackCancelled, hence index 2 first and then 1. Zero
        // local fields means onFieldChange is never relevant.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Removes the tag used to locate the image during mapping.
        this.feedbackCancelled.setTag(null);
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flags to 0x2 and schedules the first bind, so the image's click listener is set, to
        // null if no listener was given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either bit triggers the same work in executeBindings, so the plain assignment is
                // enough.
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
        // Only id 29, the listener variable, is accepted. For other ids it returns false and
        // leaves state untouched. A mismatched object type fails on the cast.
        if (29 == variableId) {
            setListener((com.dravovel.mobileirdc.ui.dialog.FeedbackCompleteDialog.CancelClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dravovel.mobileirdc.ui.dialog.FeedbackCompleteDialog.CancelClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Adds bit 0x1 without dropping a pending 0x2, so after construction and one
            // setListener the flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of property 29 react before the rebind takes place.
        notifyPropertyChanged(29);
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
            // Taking and zeroing the flags in one locked step means a concurrent setter re-dirties
            // the binding for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.dialog.FeedbackCompleteDialog.CancelClickListener listener = this.listener;
        FeedbackCompleteClickListener listenerOnFeedbackCancelledAndroidViewViewOnClickListener = null;

        // 0x3 tests the listener bit and the refresh bit together.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listener != null) {
                    // Creates the stub once and then only swaps its target. The non-null check
                    // means the stub never holds a null listener here.
                    listenerOnFeedbackCancelledAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new FeedbackCompleteClickListener()) : clickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null local removes any earlier click listener from the image.
            this.feedbackCancelled.setOnClickListener(listenerOnFeedbackCancelledAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class FeedbackCompleteClickListener implements android.view.View.OnClickListener{
        private com.dravovel.mobileirdc.ui.dialog.FeedbackCompleteDialog.CancelClickListener value;
        public FeedbackCompleteClickListener setValue(com.dravovel.mobileirdc.ui.dialog.FeedbackCompleteDialog.CancelClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The listener is called before the click is handed to SensorsDataAutoTrackHelper.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
