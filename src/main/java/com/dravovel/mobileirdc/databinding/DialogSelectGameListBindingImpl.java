/*
 * Binds the game-selection dialog layout to an OnClickViewEventListener. Only the cancel image
 * gets a click handler, which forwards the click to the listener and then reports it through the
 * Sensors Data auto-track helper. setEventListener, or setVariable with id 28, stores the
 * listener, sets dirty bit 0 and requests a rebind. executeBindings reads and clears the flags
 * under the object lock and sets or removes the handler. The RecyclerView is kept as a reference
 * only; nothing in this class configures it.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.SelectGameListDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogSelectGameListBindingImpl extends DialogSelectGameListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list view is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.select_game_list, 2);
    }
    // cached click listener for the cancel image
    private SelectGameClickBinder mListener;
    @NonNull
    private final FrameLayout rootLayout;

    public DialogSelectGameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 the cancel image, and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogSelectGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root and the cancel image have their tags reset; the id-mapped list keeps its
        // tag.
        this.rootLayout.setTag(null);
        this.selectGameCancelled.setTag(null);
        setRootTag(root);
        // Puts only the full-rebind bit in place of the all-ones initial value, so the first pass
        // sets or clears the cancel handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit 0; bit 1 alone still passes the 0x3 mask.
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
        // This binding uses id 28, unlike the other dialog bindings here that use 30; other ids
        // return false, and a value of another type fails the cast.
        if (28 == variableId) {
            setEventListener((SelectGameListDialog.OnClickViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable SelectGameListDialog.OnClickViewEventListener EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 28; the image's handler changes only on the rebind requested next.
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
            // Reading and zeroing together under the lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectGameListDialog.OnClickViewEventListener eventListener = mEventListener;
        SelectGameClickBinder clickBinder = null;

        // Example: after invalidateAll the flags are 0x2, which masks to 2, so this runs; a null
        // listener leaves clickBinder null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (eventListener != null) {
                // read eventListener::onClick
                if (mListener == null) {
                    mListener = new SelectGameClickBinder();
                }
                clickBinder = mListener.updateListener(eventListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null removes any earlier handler from the cancel image.
            this.selectGameCancelled.setOnClickListener(clickBinder);
        }
    }

    /**
     * Forwards to the listener first, then tracks; an exception from the listener skips tracking.
     */
    public static class SelectGameClickBinder implements View.OnClickListener{
        private SelectGameListDialog.OnClickViewEventListener value;
        public SelectGameClickBinder updateListener(SelectGameListDialog.OnClickViewEventListener value) {
            this.value = value;
            // Null in gives null out, so a missing listener means no handler is attached.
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
