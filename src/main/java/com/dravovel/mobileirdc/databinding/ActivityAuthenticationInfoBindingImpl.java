/*
 * Connects an authentication-info screen layout to a click-handling object. The constructor places
 * the inflated views in a fixed-size array, passes them typed to the superclass and creates two
 * position-tagged click listeners. A dirty-flag bitmask, guarded by the instance lock, records
 * pending work: invalidateAll and setClickListener set bits and request a rebind, and
 * executeBindings later consumes them. Taps on the back icon and on the update text reach
 * onItemClick, which reads the current handler at tap time and calls back() or update() on it.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.jalvirel.game.R;

public class ActivityAuthenticationInfoBindingImpl extends ActivityAuthenticationInfoBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 0 to 2 are left for
        // the root layout, an ImageView and a TextView, which are found by tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_update_cd, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.space, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_info_name_des_tv, 7);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_info_card_des_tv, 8);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_info_tv, 9);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_update_name_cd, 10);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_info_name_tv, 11);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_update_card_cd, 12);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_info_card_tv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityAuthenticationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-element array, one slot per index 0 through 13. The count must
        // stay one more than the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameter order, so each cast
        // picks the slot of the view meant for that parameter. The 0 is the number of observable
        // local fields, which is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.Space) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags on the directly bound views and then calling setRootTag ties the root
        // view to this binding instance.
        this.authenticationUpdateInfoTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // The second argument is the source id handed back to onItemClick: 1 belongs to mCallback2
        // (the back icon) and 2 to mCallback3 (the update text).
        mCallback3 = new PositionClickListener(this, 2);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first
        // executeBindings, which is what attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any pending 0x1 bit. Nothing is lost, because bit 0x1
        // never triggers work in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted. Any other id changes nothing and returns false,
        // so the caller can tell the value was not applied.
        if (5 == variableId) {
            setClickListener((com.dravovel.mobileirdc.ui.activity.AuthenticationInfoActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.activity.AuthenticationInfoActivity.ProxyClick Click) {
        this.mClickListener = Click;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings ignores it, so replacing the handler
            // updates no views. The new handler still takes effect because onItemClick reads
            // mClickListener on every tap.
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
        // The flags are copied and cleared in one locked step. A bit set by another thread while
        // binding runs is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, and a setClickListener call makes them
        // 0x3. Since 0x3 & 0x2 is nonzero, both listeners are set. A later setClickListener leaves
        // only 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.authenticationUpdateInfoTv.setOnClickListener(mCallback3);
            this.toolbarBack.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each PositionClickListener in the constructor; an id
        // that matches no case does nothing.
        switch(sourceId) {
        case 2: {
        // The field is copied to a local before the null check, so the check and the call use the
        // same reference. With no handler set, the tap is a no-op.
        com.dravovel.mobileirdc.ui.activity.AuthenticationInfoActivity.ProxyClick clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.update();
        }
        break;
        }
        case 1: {
        com.dravovel.mobileirdc.ui.activity.AuthenticationInfoActivity.ProxyClick clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.back();
        }
        break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
