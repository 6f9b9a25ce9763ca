/*
 * Fills the abstract binding from the inflated view tree and turns listener changes into click
 * handlers. The constructor maps the root and both text views into an array, stores them and marks
 * everything dirty. setEventListener, or setVariable with id 28, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the
 * object lock and, if either bit is set, points both text views' clicks at the current listener.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

/**
 * Binding for the abnormal speed test dialog: cancel and confirm report their clicks to the
 * listener.
 */
public class DialogGameSpeedMeasurementAbnormalBindingImpl extends DialogGameSpeedMeasurementAbnormalBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the
        // root, so the ids take 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speed_cancel, 1);
        sViewsWithIds.put(R.id.speed_confirm, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogGameSpeedMeasurementAbnormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for the root and the two id-mapped views; the constructor below casts each
        // slot by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogGameSpeedMeasurementAbnormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable objects are watched and onFieldChange is never
        // consulted.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root so a later bind
        // on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one binding pass even if no listener is ever set, so both views start with their
        // click handlers cleared to match a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR, drops a pending 0x1 bit, but 0x2 alone still passes the
            // 0x3 test in executeBindings, so nothing is lost.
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
        // 28 is the generated id for eventListener; any other id returns false so the caller knows
        // this binding did not take it.
        if (28 == variableId) {
            setEventListener((com.dravovel.mobileirdc.ui.dialog.GameSpeedMeasurementAbnormalDialog.OnClickViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.dravovel.mobileirdc.ui.dialog.GameSpeedMeasurementAbnormalDialog.OnClickViewEventListener eventListener) {
        this.mEventListener = eventListener;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x2 from invalidateAll, until the next
            // pass clears them all.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that the bindable
        // eventListener changed.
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
            // Copying and zeroing the mask inside the lock means a setter that runs during this
            // pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.dialog.GameSpeedMeasurementAbnormalDialog.OnClickViewEventListener eventListener = mEventListener;
        // True when either the listener changed (0x1) or everything was invalidated (0x2); for
        // example a mask of 0x2 gives 0x2 & 0x3 = 0x2, so the handlers are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // The method reference captures the listener held now, and both views share it, so
            // onClick must tell cancel from confirm by the clicked view it receives; a null
            // listener removes both handlers.
            this.speedCancel.setOnClickListener(eventListener == null ? null : eventListener::onClick);
            this.speedConfirm.setOnClickListener(eventListener == null ? null : eventListener::onClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventListener
        flag 1 (0x2L): null
    flag mapping end*/
}
