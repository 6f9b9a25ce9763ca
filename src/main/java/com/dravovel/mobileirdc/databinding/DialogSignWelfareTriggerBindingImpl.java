package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Binding for the sign-in welfare prompt. Its single variable is the click handler,
 * and that handler is wired to both the close image and the sign button.
 */
public class DialogSignWelfareTriggerBindingImpl extends DialogSignWelfareTriggerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private DialogSignWelfareTriggerBindingImpl.ClickForwarder clickListener2;

    public DialogSignWelfareTriggerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root frame at 0, close at 1 and sign at 2. Since no id
        // map is passed, only views that carry binding tags get a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogSignWelfareTriggerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags stops the binding-time markers from being mistaken for app tags later
        // on.
        this.imageClose.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sign.setTag(null);
        setRootTag(root);
        // The binding starts fully dirty, so the first executeBindings pass writes listeners even
        // if setClickListener was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the "everything" bit. It is assigned rather than OR-ed, and it still
                // falls inside the 0x3 mask checked in executeBindings.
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
        // The id 31 is the generated BR id for this layout's click listener variable. Any other id
        // is rejected with false.
        if (31 == variableId) {
            setClickListener((com.dravovel.mobileirdc.ui.dialog.SignWelfareTriggerDialog.ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.dialog.SignWelfareTriggerDialog.ClickListener OnClickViewEventListener) {
        this.mClickListener = OnClickViewEventListener;
        synchronized(this) {
            // This marks only the listener bit. The views are refreshed on the next rebind, not
            // right away.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter racing with this pass either
        // shows up in this snapshot or schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.dialog.SignWelfareTriggerDialog.ClickListener clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerAndroidViewViewOnClickListener = null;

        // With a null handler, the listener stays null and the views get their click listeners
        // cleared.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            // A single forwarder is reused across rebinds, and only its target is swapped.
            if (clickListener2 == null) {
                clickListener2 = new ClickForwarder();
            }
            clickListenerAndroidViewViewOnClickListener = clickListener2.withListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageClose.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.sign.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickForwarder implements android.view.View.OnClickListener {
        private com.dravovel.mobileirdc.ui.dialog.SignWelfareTriggerDialog.ClickListener listener;

        public ClickForwarder withListener(com.dravovel.mobileirdc.ui.dialog.SignWelfareTriggerDialog.ClickListener listener) {
            this.listener = listener;
            // Returning null for a null handler lets callers clear the view listener rather than
            // attach a forwarder with no target.
            return (listener == null) ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The handler runs before the tracking call, so if the handler throws, that click is
            // not tracked.
            this.listener.onClick(arg0);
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
