/*
 * Connects the edit-account-number layout to its EditAccountClickHandler by routing the clicks of
 * five views through one reusable ClickListener. setClick and invalidateAll set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears those
 * bits, then either attaches the listener that carries the current handler or, when the handler is
 * null, clears the listeners. The typeface for two text views is set only on a full rebind. Each
 * click goes to the handler first and is then reported to the analytics auto-track helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvirel.game.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityEditAccountNumberBindingImpl extends ActivityEditAccountNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 5 are absent from this table. They hold the root and the five clickable
        // views, whose tags are reset after mapping.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.title, 7);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.game_icon, 8);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.game_name, 9);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.game_select, 10);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.account_input, 11);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.password_input, 12);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.save_area, 13);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.use_this_account_area, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private ClickListener mClickClickListenerF;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityEditAccountNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, one more than the highest mapped index, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEditAccountNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order, not the slot
        // numbers: for example, slot 11 is the account input and slot 1 is the back button.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            );
        this.gameSelectArea.setTag(null);
        this.hasAccount.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        this.toolbarBack.setTag(null);
        this.useThisAccount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which executeBindings treats as covering
                // both the click listeners and the typefaces.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted; any other id returns false and changes nothing.
        if (28 == variableId) {
            setClick((com.dravovel.mobileirdc.ui.activity.assistant.ui.EditAccountNumberActivity.EditAccountClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dravovel.mobileirdc.ui.activity.assistant.ui.EditAccountNumberActivity.EditAccountClickHandler Click) {
        this.click = Click;
        synchronized(this) {
            // Only bit 0x1 is set, so the rebind that follows updates the listeners but skips the
            // typeface calls guarded by 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.assistant.ui.EditAccountNumberActivity.EditAccountClickHandler click = this.click;
        ClickListener clickClickListenerF = null;

        // Example: setClick(handler) leaves the flags at 0x1. Since 0x1 & 0x3 is non-zero, the
        // listener is updated; since 0x1 & 0x2 is zero, the typefaces are left alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // mClickClickListenerF is created for the first non-null handler and reused
                // afterwards, so a new handler only updates its value. With a null handler,
                // clickClickListenerF stays null and the block below removes the listener from all
                // five views.
                if (click != null) {
                    // reuse one listener instance that forwards to the current handler
                    clickClickListenerF = (((mClickClickListenerF == null) ? (mClickClickListenerF = new ClickListener()) : mClickClickListenerF).setValue(click));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.gameSelectArea.setOnClickListener(clickClickListenerF);
            this.hasAccount.setOnClickListener(clickClickListenerF);
            this.save.setOnClickListener(clickClickListenerF);
            this.toolbarBack.setOnClickListener(clickClickListenerF);
            this.useThisAccount.setOnClickListener(clickClickListenerF);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only after construction and after invalidateAll, since only those set 0x2.
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.hasAccount, "PingFangSC-Medium, sans-serif;", false);
            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.useThisAccount, "PingFangSC-Medium, sans-serif;", false);
        }
    }
    /**
     * Holds one handler and forwards clicks to it. Because it is a static class, it keeps no
     * reference to the binding.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private com.dravovel.mobileirdc.ui.activity.assistant.ui.EditAccountNumberActivity.EditAccountClickHandler value;
        public ClickListener setValue(com.dravovel.mobileirdc.ui.activity.assistant.ui.EditAccountNumberActivity.EditAccountClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so the caller leaves the views without a listener.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) { 
            // The handler runs before the click is reported for tracking.
            value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
