/*
 * Binds the verification-code screen: it places the layout's views into the parent's fields and
 * routes taps on the back view and the retry button to the ProxyClick handler through two
 * PositionClickListener instances. The constructor maps views with mapBindings, clears tags on the
 * bound views, builds the listeners, then calls invalidateAll to set bit 0x2 and request a rebind.
 * executeBindings takes the dirty flags and attaches both listeners when that bit is set.
 * mDirtyFlags is only touched while synchronized on this.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.AccountChangePhoneActivity;
import com.dravovel.mobileirdc.ui.view.InputCodeLayout;
import com.jalvirel.game.R;

public class ActivityAccountChangePhoneBindingImpl extends ActivityAccountChangePhoneBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to bindings-slot table covering slots 3 to 7; slots 0, 1 and 2 do not appear here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_change_phone_text, 5);
        sViewsWithIds.put(R.id.tv_change_phone_code_message, 6);
        sViewsWithIds.put(R.id.account_input_code_layout, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mBackListener;
    @Nullable
    private final android.view.View.OnClickListener mRetryListener;
    /**
     * Bit 0x1 is set by setClick and bit 0x2 by invalidateAll; zero means no bindings are pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccountChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: slot 0 for the root and slots 1 to 7 for the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAccountChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: slot 7 becomes accountInputCodeLayout, slot 2
        // btnRetryGetCodeAccount and slot 1 toolbarBack.
        super(bindingComponent, root, 0, (InputCodeLayout) bindings[7], (Button) bindings[2], (Toolbar) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
        this.btnRetryGetCodeAccount.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBack.setTag(null);
        this.setRootTag(root);
        // 1 and 2 correspond to the onItemClick cases that call back and reTryGetVerificationCode.
        this.mBackListener = new PositionClickListener(this, 1);
        this.mRetryListener = new PositionClickListener(this, 2);
        // Requests the first binding pass, which attaches the listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags, so any earlier 0x1 bit is discarded; 0x2 by itself is enough
            // for executeBindings to do its only work.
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
        // Only variable id 5 is recognised; other ids return false, and a value that is not a
        // ProxyClick throws ClassCastException.
        if (5 == variableId) {
            setClick((AccountChangePhoneActivity.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable AccountChangePhoneActivity.ProxyClick click) {
        this.mClick = click;
        synchronized (this) {
            // executeBindings ignores bit 0x1 on its own, because the listeners read mClick on
            // each click rather than holding a copy.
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
        // Taking and zeroing the flags under the lock means an update made during this pass sets
        // new bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnRetryGetCodeAccount.setOnClickListener(mRetryListener);
            this.toolbarBack.setOnClickListener(mBackListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId values other than 1 and 2 match no case and are ignored.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            AccountChangePhoneActivity.ProxyClick callbackArg = mClick;
            boolean androidxDatabindingViewDataBindingSafeUnboxClickNonNull = false;
            // Skips the call when no handler is set instead of throwing NullPointerException.
            androidxDatabindingViewDataBindingSafeUnboxClickNonNull = (callbackArg) != (null);



            if (androidxDatabindingViewDataBindingSafeUnboxClickNonNull) {




                callbackArg.back();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            AccountChangePhoneActivity.ProxyClick callbackArg = mClick;
            boolean androidxDatabindingViewDataBindingSafeUnboxClickNonNull = false;
            // The retry tap is also a no-op until a handler has been set.
            androidxDatabindingViewDataBindingSafeUnboxClickNonNull = (callbackArg) != (null);



            if (androidxDatabindingViewDataBindingSafeUnboxClickNonNull) {




                callbackArg.reTryGetVerificationCode();
            }
            break;
        }
    }
    }

}
