/*
 * Connects the phone-authentication layout to its click handler. The constructor indexes the views
 * into a 13-slot array, passes them typed to the superclass and wraps this object in one
 * position-tagged listener. A lock-guarded dirty-flag mask records pending work: invalidateAll
 * marks bit 0x2 and setClickHandler marks bit 0x1. executeBindings clears the mask and attaches
 * the listener to the back icon only when 0x2 was set. A tap then reaches onItemClick, which calls
 * back() on whichever handler is stored at that moment.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.jalvirel.game.R;

public class ActivityAuthenticationPhoneBindingImpl extends ActivityAuthenticationPhoneBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 12 come from view ids. Slot 0 is the root LinearLayout and slot 1 is the back
        // ImageView, both found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_update_cd, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_info_tv, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_update_phone_tv, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_update_name_cd, 7);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_update_name_et, 8);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_phone_get_tv, 9);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_phone_next_cd, 10);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_phone_next_tv, 11);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.space, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityAuthenticationPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 13 covers indices 0 through 12; adding a view with a higher index needs a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order: for example,
        // bindings[5] becomes authenticationInfoText and bindings[9] becomes
        // authenticationPhoneGetText. The 0 means there are no observable local fields, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Space) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root and the back icon carried binding tags. Clearing them and calling setRootTag
        // associates the root with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x2 and requests the first binding pass, which
        // attaches mCallback4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1 bit, which is harmless because no step depends on
                // that bit.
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
        // Only variable id 5 is accepted; any other id returns false without changing anything.
        if (5 == variableId) {
            setClickHandler((com.dravovel.mobileirdc.ui.activity.AuthenticationPhoneActivity.AuthenticationPhoneClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.AuthenticationPhoneActivity.AuthenticationPhoneClickHandler Click) {
        this.mClickHandler = Click;
        synchronized(this) {
            // Bit 0x1 alone triggers no view update. A new handler is picked up on the next tap
            // because onItemClick reads mClickHandler at that time.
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
        // The copy and the reset happen together under the lock, so bits set during binding
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2 and setClickHandler makes it 0x3. Since 0x3 & 0x2 =
        // 0x2, the listener is attached. A later setClickHandler leaves 0x1, and 0x1 & 0x2 = 0, so
        // the listener is not touched again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbarBack.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only one listener exists. The local copy keeps the null
        // check and the call on the same reference, and with no handler the tap does nothing.
        com.dravovel.mobileirdc.ui.activity.AuthenticationPhoneActivity.AuthenticationPhoneClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.back();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
