/*
 * Binds a sign-in success dialog layout. It locates six views, attaches one shared
 * SignInSucceededClickListener to the two clickable ones (gotIt and signClose), and forwards their
 * clicks to the dialog's OnClickViewEventListener. Setting that listener, directly or through
 * setVariable with id 30, raises a dirty bit and asks for a rebind. executeBindings later reads
 * and clears the bits under the instance lock and re-attaches the forwarder. Each read or write of
 * mDirtyFlags is synchronized because setters and executeBindings share it.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogSignInSucceededBindingImpl extends DialogSignInSucceededBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to binding-array slots for views found by id; slots 0 to 2 are filled
        // from view tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_white_halo, 3);
        sViewsWithIds.put(R.id.tips, 4);
        sViewsWithIds.put(R.id.sign_in_succeeded_reward_list_first, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private DialogSignInSucceededBindingImpl.SignInSucceededClickListener clickListener;

    /**
     * Walks root once through mapBindings into 6 slots (indices 0 to 5, one past the highest slot
     * in sViewsWithIds) and hands the array to the private constructor.
     */
    public DialogSignInSucceededBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSignInSucceededBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the superclass constructor expects, in its parameter order;
        // a wrong index would bind the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find these views, now that they are held in fields.
        this.gotIt.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signClose.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the click handlers are attached even if no setter is ever
        // called.
        invalidateAll();
    }

    /**
     * Overwrites, rather than ORs, the flags with bit 1 (0x2); executeBindings treats this like a
     * listener change, so a full invalidation rewires the click handlers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setter or invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 30 is recognised; any other id returns false and leaves state untouched, and a value
     * of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setOnClickListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInSucceededDialog.OnClickViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and sets dirty bit 0 (0x1); null is accepted and makes the next bind
     * detach both click handlers.
     */
    @Override
    public void setOnClickListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInSucceededDialog.OnClickViewEventListener OnClickViewEventListener) {
        this.mOnClickListener = OnClickViewEventListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 30 are notified before the rebind request.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the bits in one synchronized step, so a setter running during this pass
     * sets fresh bits that schedule another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInSucceededDialog.OnClickViewEventListener onClickListener = mOnClickListener;
        DialogSignInSucceededBindingImpl.SignInSucceededClickListener onClickListenerClickListenerAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits: after only setOnClickListener the flags are 0x1, and 0x1 &
        // 0x3 = 0x1, so the handlers are rewired; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (onClickListener != null) {
                    // Creates the forwarder once and reuses it on later binds; setListener
                    // retargets it and returns the same instance because the listener here is
                    // non-null.
                    onClickListenerClickListenerAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new DialogSignInSucceededBindingImpl.SignInSucceededClickListener()) : clickListener).setListener(onClickListener));
                }

                // Both views share the one forwarder, or both get null when no listener is set.
                this.gotIt.setOnClickListener(onClickListenerClickListenerAndroidViewViewOnClickListener);
            this.signClose.setOnClickListener(onClickListenerClickListenerAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
    public static class SignInSucceededClickListener implements android.view.View.OnClickListener{
        /**
         * Target of forwarded clicks, replaced on every rebind that supplies a listener.
         */
        private com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInSucceededDialog.OnClickViewEventListener listener;

        /**
         * Returns null for a null listener, so callers attach no handler when there is nothing to
         * forward to.
         */
        public DialogSignInSucceededBindingImpl.SignInSucceededClickListener setListener(com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInSucceededDialog.OnClickViewEventListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Calls the dialog listener first, then reports the click to
            // SensorsDataAutoTrackHelper.
            this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

}
