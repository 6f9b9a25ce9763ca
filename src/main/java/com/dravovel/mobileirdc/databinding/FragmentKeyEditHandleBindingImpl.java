/*
 * Implements the handle-editing binding: it finds the layout's views and routes clicks on all
 * fifteen image keys to one HandleEventListener. setListener stores the listener, raises dirty bit
 * 0x1 and requests a rebind. executeBindings then copies and clears the bits under the object
 * lock. If either bit is set, it pushes one shared HandleClickListener proxy, or null when there
 * is no listener, onto every key. The proxy forwards each click to the listener and then reports
 * it to SensorsDataAutoTrackHelper. invalidateAll raises bit 0x2, so the first pass also runs when
 * no listener was ever set.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditHandleFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentKeyEditHandleBindingImpl extends FragmentKeyEditHandleBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found only by id get fixed slots after the root at 0 and the tagged keys at 1 to
        // 15: bottom_area goes to 16 and center_area to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_area, 16);
        sViewsWithIds.put(R.id.center_area, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created on the first pass that sees a non-null listener and reused after that, so repeated
     * setListener calls do not allocate new proxies.
     */
    private HandleClickListener mListenerClickListener;

    public FragmentKeyEditHandleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: slot 0 for the root plus slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentKeyEditHandleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts map array slots to fields by position, and the slot order differs from the
        // field order. For example, slot 1 becomes keyEditingHandleSelect and slot 7 becomes
        // keyEditingCrossKey.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[16]
            , (LinearLayoutCompat) bindings[17]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            );
        // Clears the tag that mapBindings used to find each key. The two containers were found by
        // id, so their tags are not touched.
        this.keyEditingCrossKey.setTag(null);
        this.keyEditingHandleA.setTag(null);
        this.keyEditingHandleB.setTag(null);
        this.keyEditingHandleL.setTag(null);
        this.keyEditingHandleLb.setTag(null);
        this.keyEditingHandleLs.setTag(null);
        this.keyEditingHandleLt.setTag(null);
        this.keyEditingHandleR.setTag(null);
        this.keyEditingHandleRb.setTag(null);
        this.keyEditingHandleRs.setTag(null);
        this.keyEditingHandleRt.setTag(null);
        this.keyEditingHandleSelect.setTag(null);
        this.keyEditingHandleStart.setTag(null);
        this.keyEditingHandleX.setTag(null);
        this.keyEditingHandleY.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root so that a later bind on the same view can return this binding.
        setRootTag(root);
        // Called last because the pass it schedules reads every view field assigned above. The
        // field initializer has already set mDirtyFlags to all ones, and this call replaces that
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. 0x2 still passes
                // the 0x3 test in executeBindings, so the listener is rewired anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because the layout has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is handled. Any other id returns false, telling the caller the
        // variable was not used here.
        if (30 == variableId) {
            // Throws ClassCastException if a non-null value of another type is passed for id 30.
            setListener((KeyEditHandleFragment.HandleEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable KeyEditHandleFragment.HandleEventListener Listener) {
        // The field is written before the bit is raised, so a pass that runs right after sees the
        // new listener.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with the same id 30 that setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field can ever mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setListener racing with this pass raises a
        // fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every key receives the same value even if setListener runs during this
        // pass.
        KeyEditHandleFragment.HandleEventListener listenerValue = listener;
        HandleClickListener listenerClickListener = null;

        // 0x3 covers the listener bit and the invalidateAll bit. When neither is set, the keys
        // keep their current handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener, listenerClickListener stays null, and no proxy is created.
            if (listenerValue != null) {
                // one cached click proxy is shared by all keys
                listenerClickListener = (mListenerClickListener == null ? (mListenerClickListener = new HandleClickListener()) : mListenerClickListener).setValue(listenerValue);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setListener(null), bit 0x1 is set, listenerClickListener stays null,
            // and each of the fifteen keys has its click listener set to null, which detaches the
            // previous proxy.
            this.keyEditingCrossKey.setOnClickListener(listenerClickListener);
            this.keyEditingHandleA.setOnClickListener(listenerClickListener);
            this.keyEditingHandleB.setOnClickListener(listenerClickListener);
            this.keyEditingHandleL.setOnClickListener(listenerClickListener);
            this.keyEditingHandleLb.setOnClickListener(listenerClickListener);
            this.keyEditingHandleLs.setOnClickListener(listenerClickListener);
            this.keyEditingHandleLt.setOnClickListener(listenerClickListener);
            this.keyEditingHandleR.setOnClickListener(listenerClickListener);
            this.keyEditingHandleRb.setOnClickListener(listenerClickListener);
            this.keyEditingHandleRs.setOnClickListener(listenerClickListener);
            this.keyEditingHandleRt.setOnClickListener(listenerClickListener);
            this.keyEditingHandleSelect.setOnClickListener(listenerClickListener);
            this.keyEditingHandleStart.setOnClickListener(listenerClickListener);
            this.keyEditingHandleX.setOnClickListener(listenerClickListener);
            this.keyEditingHandleY.setOnClickListener(listenerClickListener);
        }
    }
    // Listener Stub Implementations
    public static class HandleClickListener implements View.OnClickListener{
        /**
         * The listener that clicks are forwarded to. executeBindings only calls setValue with a
         * non-null value.
         */
        private KeyEditHandleFragment.HandleEventListener value;
        public HandleClickListener setValue(KeyEditHandleFragment.HandleEventListener value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener,
            // which clears the handler instead of installing a proxy with nothing to call.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The app's listener runs first, then the click is reported to
            // SensorsDataAutoTrackHelper. If the listener throws, the report is skipped.
            value.onClick(arg0); 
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
