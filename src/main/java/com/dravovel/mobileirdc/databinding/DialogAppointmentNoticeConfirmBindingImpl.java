/*
 * Concrete binding that sends clicks on the cancel and toSee views of the appointment notice
 * layout to one ClickHandler. The constructor maps the four views, clears their lookup tags and
 * calls invalidateAll. setListener or setVariable then stores the handler, sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits and installs a shared
 * AppointmentNoticeClickListener on both views. The dirty flags are only read or written inside
 * synchronized(this).
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogAppointmentNoticeConfirmBindingImpl extends DialogAppointmentNoticeConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Title is found by its R.id and placed at bindings index 3. The other indexes are filled
        // by the tag-based mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    private AppointmentNoticeClickListener clickListener;

    public DialogAppointmentNoticeConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root layout at 0, cancel at 1, toSee at 2 and
        // title at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogAppointmentNoticeConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order cancel, title, toSee, so title takes index 3 and
        // toSee index 2. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the mapping used to find the views. Title has no tag set here because it
        // was found by id.
        this.cancel.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.toSee.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the click listeners are applied even if setListener is
        // never called; without a handler they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. Overwriting instead of OR-ing loses nothing,
                // because executeBindings treats both bits the same way.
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
        // 29 is the variable id this binding uses for listener, as the setter's
        // notifyPropertyChanged(29) shows. Any other id returns false, so the caller can tell the
        // variable does not belong here. An object of the wrong type throws ClassCastException.
        if (29 == variableId) {
            setListener((com.dravovel.mobileirdc.ui.dialog.AppointmentNoticeConfirmDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dravovel.mobileirdc.ui.dialog.AppointmentNoticeConfirmDialog.ClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // The OR keeps any pending full refresh. For example, flags are 0x2 right after
            // construction and become 0x3 after setListener.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are copied and cleared under the lock. A setter that runs during the bind
            // therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.dialog.AppointmentNoticeConfirmDialog.ClickHandler listener = this.listener;
        AppointmentNoticeClickListener listenerCancelAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the listener bit and the refresh bit, so flags of 0x1, 0x2 or 0x3
        // all lead to the same rebinding.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listener != null) {
                    // One stub is reused across binds and only created once a handler exists.
                    // setValue returns the stub itself, so both views share the same instance.
                    listenerCancelAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new AppointmentNoticeClickListener()) : clickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // If the handler is null, the local is still null here and both views lose their click
            // listener.
            this.cancel.setOnClickListener(listenerCancelAndroidViewViewOnClickListener);
            this.toSee.setOnClickListener(listenerCancelAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AppointmentNoticeClickListener implements android.view.View.OnClickListener{
        private com.dravovel.mobileirdc.ui.dialog.AppointmentNoticeConfirmDialog.ClickHandler value;
        public AppointmentNoticeClickListener setValue(com.dravovel.mobileirdc.ui.dialog.AppointmentNoticeConfirmDialog.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The handler runs first, and then the click is reported to
            // SensorsDataAutoTrackHelper.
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
