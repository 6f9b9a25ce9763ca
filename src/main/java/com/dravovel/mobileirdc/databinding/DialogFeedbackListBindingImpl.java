/*
 * Concrete binding for the feedback list layout that sends clicks on feedbackCancelled to
 * CancelClickHandler.onCancelClick. The constructor maps three views, clears the image's and
 * root's tags and invalidates. setListener raises bit 0x1 and requests a rebind. executeBindings
 * then takes the flags under the lock and sets a reused FeedbackListClickListener, or null, on the
 * image. The RecyclerView is only exposed and gets no binding here.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogFeedbackListBindingImpl extends DialogFeedbackListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by its id and placed at bindings index 2.
        sViewsWithIds.put(R.id.feedback_content_list, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;
    private FeedbackListClickListener clickListener;

    public DialogFeedbackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the CardView root at 0, feedbackCancelled at 1 and feedbackContentList at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFeedbackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the superclass: the image and then the list. 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Drops the tag used to locate the image during mapping.
        this.feedbackCancelled.setTag(null);
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules a bind, so the image's click listener is set even before any
        // handler arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 covers everything, because executeBindings acts on either bit
                // alike.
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
        // 29 is the listener's variable id here. Other ids are rejected with false, and an object
        // of the wrong type fails at the cast.
        if (29 == variableId) {
            setListener((com.dravovel.mobileirdc.ui.dialog.FeedbackListDialog.CancelClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dravovel.mobileirdc.ui.dialog.FeedbackListDialog.CancelClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Keeps any pending 0x2. For example, 0x2 becomes 0x3 after a first setListener.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 29 changed, ahead of the rebind.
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
            dirtyFlags = mDirtyFlags;
            // The atomic copy-and-clear lets a setter that runs during this bind schedule a fresh
            // pass.
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.dialog.FeedbackListDialog.CancelClickHandler listener = this.listener;
        FeedbackListClickListener listenerOnCancelClickAndroidViewViewOnClickListener = null;

        // True whenever the listener bit or the refresh bit is set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listener != null) {
                    // The stub is created on first use and retargeted afterwards. It is only
                    // reached when the handler is non-null, so setValue returns the stub.
                    listenerOnCancelClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new FeedbackListClickListener()) : clickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null clears any earlier click listener on the image.
            this.feedbackCancelled.setOnClickListener(listenerOnCancelClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class FeedbackListClickListener implements android.view.View.OnClickListener{
        private com.dravovel.mobileirdc.ui.dialog.FeedbackListDialog.CancelClickHandler value;
        public FeedbackListClickListener setValue(com.dravovel.mobileirdc.ui.dialog.FeedbackListDialog.CancelClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The handler's onCancelClick runs before SensorsDataAutoTrackHelper records the
            // click.
            this.value.onCancelClick(arg0);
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
