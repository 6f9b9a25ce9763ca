/*
 * Binds the account management screen: it maps the layout's views into the parent's fields, wires
 * the back view and the replace-phone card to PositionClickListener instances, and passes their
 * clicks to the ProxyClick handler. The constructor runs mapBindings, clears tags on the bound
 * views, creates the listeners and then calls invalidateAll, which sets bit 0x2 and requests a
 * rebind. executeBindings consumes the dirty flags and sets both click listeners when bit 0x2 is
 * present. Access to mDirtyFlags is synchronized on the binding object.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.AccountManageActivity;
import com.jalvirel.game.R;

public class ActivityAccountManageBindingImpl extends ActivityAccountManageBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns bindings slots 3 to 8 by view id; slots 0, 1 and 2 are absent from this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_account_manage_top, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_account_bind_center, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_account_bind_phone, 7);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_account_tip, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mBackListener;
    @Nullable
    private final android.view.View.OnClickListener mReplaceListener;
    /**
     * 0x1 means the click handler changed and 0x2 means everything must be rebound; 0 means up to
     * date.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccountManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0 and the views in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAccountManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, so slot 2 becomes btnReplacePhone and slot 5
        // becomes ivAccountManageTop, for example.
        super(bindingComponent, root, 0, (CardView) bindings[2], (ImageView) bindings[5], (Toolbar) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        this.btnReplacePhone.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBack.setTag(null);
        this.setRootTag(root);
        // 1 and 2 are the onItemClick cases for back and replacePhone.
        this.mBackListener = new PositionClickListener(this, 1);
        this.mReplaceListener = new PositionClickListener(this, 2);
        // Queues the first binding pass so the card and back view receive their listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment clears any pending 0x1 bit; only 0x2 matters to executeBindings.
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
        // Variable id 5 is the only one handled; other ids return false, and a value of the wrong
        // type throws ClassCastException.
        if (5 == variableId) {
            setClick((AccountManageActivity.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable AccountManageActivity.ProxyClick click) {
        this.mClick = click;
        synchronized (this) {
            // Setting only 0x1 leaves the listeners in place, since onItemClick reads mClick on
            // every tap and sees the new handler at once.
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
        // The flags are read and reset together under the lock, so a concurrent setClick or
        // invalidateAll leaves its bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnReplacePhone.setOnClickListener(mReplaceListener);
            this.toolbarBack.setOnClickListener(mBackListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId matches neither case and does nothing.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            AccountManageActivity.ProxyClick callbackArg = mClick;
            boolean androidxDatabindingViewDataBindingSafeUnboxClickNonNull = false;
            // With no handler set, the tap does nothing.
            androidxDatabindingViewDataBindingSafeUnboxClickNonNull = (callbackArg) != (null);



            if (androidxDatabindingViewDataBindingSafeUnboxClickNonNull) {




                callbackArg.back();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            AccountManageActivity.ProxyClick callbackArg = mClick;
            boolean androidxDatabindingViewDataBindingSafeUnboxClickNonNull = false;
            // The replace-phone tap is also ignored while mClick is null.
            androidxDatabindingViewDataBindingSafeUnboxClickNonNull = (callbackArg) != (null);



            if (androidxDatabindingViewDataBindingSafeUnboxClickNonNull) {




                callbackArg.replacePhone();
            }
            break;
        }
    }
    }

}
