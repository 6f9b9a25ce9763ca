/*
 * Binds the new-phone screen: it maps the layout's views into the parent's fields, wires the back
 * and clear views to PositionClickListener instances, and forwards their clicks to the ProxyClick
 * handler. The constructor calls mapBindings, clears the tags of the bound views, creates the two
 * listeners, then calls invalidateAll, which sets dirty bit 0x2 and requests a rebind. A later
 * executeBindings takes and clears the dirty flags and attaches the listeners when bit 0x2 is set.
 * Every read and write of mDirtyFlags happens while holding the binding's own lock.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.AccountChangeNewPhoneActivity;
import com.jalvirel.game.R;

public class ActivityAccountChangeNewphoneBindingImpl extends ActivityAccountChangeNewphoneBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 3 to 8 come from this table, and slots
     * 0, 1 and 2 are not listed in it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_change_newPhone_text, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_change_new_phone, 6);
        sViewsWithIds.put(R.id.edit_new_phone, 7);
        sViewsWithIds.put(R.id.btn_account_get_verification_code, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mBackListener;
    @Nullable
    private final android.view.View.OnClickListener mClearListener;
    /**
     * Bit 0x1 marks a new click handler, bit 0x2 marks a full invalidation, and zero means nothing
     * is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccountChangeNewphoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: slot 0 holds the root and slots 1 to 8 hold the
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAccountChangeNewphoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: for example, slot 8
        // becomes btnAccountGetVerificationCode and slot 1 becomes toolbarBack.
        super(bindingComponent, root, 0, (Button) bindings[8], (EditText) bindings[7], (ImageView) bindings[2], (Toolbar) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
        this.ivAccountClearEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBack.setTag(null);
        this.setRootTag(root);
        // The integers 1 and 2 match the cases in onItemClick: 1 selects back and 2 selects
        // clearing the phone field.
        this.mBackListener = new PositionClickListener(this, 1);
        this.mClearListener = new PositionClickListener(this, 2);
        // Schedules the first executeBindings so the listeners get attached.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 bit is dropped; 0x2 alone still triggers
            // everything executeBindings does.
            mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type fails the cast with ClassCastException.
        if (5 == variableId) {
            setClick((AccountChangeNewPhoneActivity.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable AccountChangeNewPhoneActivity.ProxyClick click) {
        this.mClick = click;
        synchronized (this) {
            // Bit 0x1 alone does no work in executeBindings, because onItemClick reads mClick at
            // click time and so picks up a new handler without reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivAccountClearEditText.setOnClickListener(mClearListener);
            this.toolbarBack.setOnClickListener(mBackListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 or 2 falls through the switch and does nothing.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            AccountChangeNewPhoneActivity.ProxyClick callbackArg = mClick;
            boolean androidxDatabindingViewDataBindingSafeUnboxClickNonNull = false;
            // A null handler turns the click into a no-op instead of throwing.
            androidxDatabindingViewDataBindingSafeUnboxClickNonNull = (callbackArg) != (null);



            if (androidxDatabindingViewDataBindingSafeUnboxClickNonNull) {




                callbackArg.back();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            AccountChangeNewPhoneActivity.ProxyClick callbackArg = mClick;
            boolean androidxDatabindingViewDataBindingSafeUnboxClickNonNull = false;
            // Same null guard as the back case, so clearing the field does nothing until setClick
            // has supplied a handler.
            androidxDatabindingViewDataBindingSafeUnboxClickNonNull = (callbackArg) != (null);



            if (androidxDatabindingViewDataBindingSafeUnboxClickNonNull) {




                callbackArg.clearNewPhoneEditText();
            }
            break;
        }
    }
    }

}
