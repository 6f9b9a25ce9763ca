/*
 * Implements the mouse binding by wiring five LinearLayout rows to one MouseEventListener.
 * setListener stores the listener, raises dirty bit 0x1 and requests a rebind. executeBindings
 * copies and clears the flags under the object lock. When bit 0x1 or the invalidateAll bit 0x2 is
 * set, it gives every row the same cached MouseClickListener, or null when there is no listener.
 * Each click goes to the listener first and is then reported to SensorsDataAutoTrackHelper.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditMouseFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentKeyEditMouseBindingImpl extends FragmentKeyEditMouseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image and text are found by id into slots 6 and 7. Slot 0 is the root and slots 1 to
        // 5 are the tagged rows, which gives the array size of 8.
        sViewsWithIds.put(R.id.iv_custom_vkey_add_mouse_left, 6);
        sViewsWithIds.put(R.id.tv_custom_vkey_add_mouse_left, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Created on the first pass that sees a non-null listener and reused after that.
     */
    private MouseClickListener mListenerClickListener;

    public FragmentKeyEditMouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentKeyEditMouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by position, not in order. For example, slot 3 becomes
        // llCustomVkeyAddMouseMiddle and slot 2 becomes llCustomVkeyAddMouseRight.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            );
        // Only the five rows were located by tag, so only their tags are cleared. The image and
        // text found by id are not touched.
        this.llCustomVkeyAddMouseLeft.setTag(null);
        this.llCustomVkeyAddMouseMiddle.setTag(null);
        this.llCustomVkeyAddMouseRight.setTag(null);
        this.llCustomVkeyAddScrollerDown.setTag(null);
        this.llCustomVkeyAddScrollerUp.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the first pass, driven by bit 0x2, sees every field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit. 0x2 alone still passes the 0x3 test, so the
                // listener is rewired regardless.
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
        // Only id 30 is handled here. Any other id returns false.
        if (30 == variableId) {
            setListener((KeyEditMouseFragment.MouseEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable KeyEditMouseFragment.MouseEventListener Listener) {
        // Written before the bit is raised, so the rebind requested below reads the new value.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so only setListener and invalidateAll can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a concurrent setListener raises a bit for the
        // next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyEditMouseFragment.MouseEventListener listenerValue = listener;
        MouseClickListener listenerClickListener = null;

        // If neither bit is set, the rows keep their current handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            if (listenerValue != null) {
                // one cached click proxy is shared by all mouse buttons
                listenerClickListener = (mListenerClickListener == null ? (mListenerClickListener = new MouseClickListener()) : mListenerClickListener).setValue(listenerValue);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setListener(null) raises 0x1, listenerClickListener stays null, and all
            // five rows have their click listener set to null.
            this.llCustomVkeyAddMouseLeft.setOnClickListener(listenerClickListener);
            this.llCustomVkeyAddMouseMiddle.setOnClickListener(listenerClickListener);
            this.llCustomVkeyAddMouseRight.setOnClickListener(listenerClickListener);
            this.llCustomVkeyAddScrollerDown.setOnClickListener(listenerClickListener);
            this.llCustomVkeyAddScrollerUp.setOnClickListener(listenerClickListener);
        }
    }
    // Listener Stub Implementations
    public static class MouseClickListener implements View.OnClickListener{
        /**
         * executeBindings only ever hands setValue a non-null listener.
         */
        private KeyEditMouseFragment.MouseEventListener value;
        public MouseClickListener setValue(KeyEditMouseFragment.MouseEventListener value) {
            this.value = value;
            // Returning null for a null value lets the result go straight into setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The listener runs first, then the click is reported to SensorsDataAutoTrackHelper.
            // If the listener throws, the report is skipped.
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
