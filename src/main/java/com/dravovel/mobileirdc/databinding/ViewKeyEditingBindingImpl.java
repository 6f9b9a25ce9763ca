/*
 * Binds the key-editing panel layout by collecting its views into a 30-slot array and passing them
 * to the parent binding, then routes clicks from 17 of those views to a single state listener. The
 * id table fills slots 18 to 29, and slot 0 holds the root FrameLayout. A call to setState or
 * setVariable sets a dirty bit and requests a rebind. executeBindings then reads and clears the
 * flags under the object's lock and attaches one shared click wrapper, or removes the listeners
 * when the state is null. The constructor ends with invalidateAll, so the first pass runs even
 * before any state is supplied.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit.KeyEditManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ViewKeyEditingBindingImpl extends ViewKeyEditingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to the array slot the constructor reads; for example key_edit
        // goes to slot 19, which becomes the third view argument passed to the parent.
        sViewsWithIds.put(R.id.key_editing_area, 18);
        sViewsWithIds.put(R.id.key_edit, 19);
        sViewsWithIds.put(R.id.key_tab_list, 20);
        sViewsWithIds.put(R.id.single_key_edit_area, 21);
        sViewsWithIds.put(R.id.key_size_adjust, 22);
        sViewsWithIds.put(R.id.key_size_tips, 23);
        sViewsWithIds.put(R.id.key_name_show, 24);
        sViewsWithIds.put(R.id.key_editing_stow_icon, 25);
        sViewsWithIds.put(R.id.single_key_choose_area, 26);
        sViewsWithIds.put(R.id.other_key_tab_list, 27);
        sViewsWithIds.put(R.id.single_key_choose_content, 28);
        sViewsWithIds.put(R.id.single_key_area, 29);
    }
    /**
     * Cached click wrapper that is reused across rebinds, so at most one wrapper exists per
     * binding; it stays null until a non-null state is first bound.
     */
    private KeyEditingClickListener mListenerClick;

    public ViewKeyEditingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 30, so slots 0 to 29 must cover every index used in the id table and
        // in the cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ViewKeyEditingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // Each cast must line up with the parent constructor's parameter order; for example slot 0
        // is the root FrameLayout and slot 2 is a LinearLayoutCompat.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        // Once each clickable view is held in a field, its tag is reset to null.
        this.combinationKey.setTag(null);
        this.edit.setTag(null);
        this.keyEditingClose.setTag(null);
        this.keyEditingDelete.setTag(null);
        this.keyEditingHide.setTag(null);
        this.keyEditingStowArea.setTag(null);
        this.keyName.setTag(null);
        this.longPress.setTag(null);
        this.nameEditTips.setTag(null);
        this.reset.setTag(null);
        this.save.setTag(null);
        this.singleClick.setTag(null);
        this.singleKey.setTag(null);
        this.singleKeyBack.setTag(null);
        this.singleKeyClean.setTag(null);
        this.singleKeyConfirm.setTag(null);
        this.viewKeyEditingArea.setTag(null);
        this.wheelKey.setTag(null);
        // Attaches this binding to the root view so that later lookups on the root can find it.
        setRootTag(root);
        // Sets flag 0x2, which alone passes the 0x3 mask in executeBindings, so the first pass
        // runs and assigns null listeners when no state has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing them, so a pending 0x1 is
                // dropped; 0x2 still passes the same 0x3 mask, so the state is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the state variable; every other id is left untouched and reported as false.
        if (30 == variableId) {
            setState((KeyEditManager.OnClickViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable KeyEditManager.OnClickViewEventListener OnClickViewEventListener) {
        // The field is written before the flag, so a pass triggered by this flag reads the new
        // value.
        this.mState = OnClickViewEventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 30 first, then schedules the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setState that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        KeyEditingClickListener stateListener = null;
        // Reading mState once keeps all 17 views bound to the same value within one pass.
        KeyEditManager.OnClickViewEventListener state = mState;

        if ((dirtyFlags & 0x3L) != 0) {
            // When the state is null, stateListener stays null and the block below removes every
            // click listener.
            if (state != null) {
                KeyEditingClickListener stateListenerClickJavaLangObjectNullState = mListenerClick;
                // setValue returns the wrapper itself for a non-null state, so rebinding swaps
                // only its value; binding state A and then state B leaves every view pointing at
                // one wrapper that forwards to B.
                stateListener = ((stateListenerClickJavaLangObjectNullState == null) ? (mListenerClick = new KeyEditingClickListener()) : stateListenerClickJavaLangObjectNullState).setValue(state);
            }
        }
        // True after invalidateAll (0x2) or setState (0x1), so listeners are reassigned in either
        // case.
        if ((dirtyFlags & 0x3L) != 0) {

            this.combinationKey.setOnClickListener(stateListener);
            this.edit.setOnClickListener(stateListener);
            this.keyEditingClose.setOnClickListener(stateListener);
            this.keyEditingDelete.setOnClickListener(stateListener);
            this.keyEditingHide.setOnClickListener(stateListener);
            this.keyEditingStowArea.setOnClickListener(stateListener);
            this.keyName.setOnClickListener(stateListener);
            this.longPress.setOnClickListener(stateListener);
            this.nameEditTips.setOnClickListener(stateListener);
            this.reset.setOnClickListener(stateListener);
            this.save.setOnClickListener(stateListener);
            this.singleClick.setOnClickListener(stateListener);
            this.singleKey.setOnClickListener(stateListener);
            this.singleKeyBack.setOnClickListener(stateListener);
            this.singleKeyClean.setOnClickListener(stateListener);
            this.singleKeyConfirm.setOnClickListener(stateListener);
            this.wheelKey.setOnClickListener(stateListener);
        }
    }
    // Listener Stub Implementations
    public static class KeyEditingClickListener implements android.view.View.OnClickListener{
        private KeyEditManager.OnClickViewEventListener value;
        /**
         * Returning null for a null value lets the caller pass the result straight to
         * setOnClickListener, which clears the listener.
         */
        public KeyEditingClickListener setValue(KeyEditManager.OnClickViewEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
