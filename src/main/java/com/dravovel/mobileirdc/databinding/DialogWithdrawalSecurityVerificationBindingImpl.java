/*
 * Binds the withdrawal security verification dialog layout to a single click-listener variable.
 * The constructor locates six views through mapBindings, clears their binding tags and marks
 * everything dirty. setClickListener or setVariable records a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under a lock and attaches one shared
 * OnClickListenerImpl to the three clickable views, which forwards each click to the listener and
 * then reports it to the Sensors Data auto-track helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.WithdrawalSecurityVerificationDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogWithdrawalSecurityVerificationBindingImpl extends DialogWithdrawalSecurityVerificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expression to their slots in the bindings array;
        // slots 4 and 5 are filled this way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.security_verification_notice, 4);
        sViewsWithIds.put(R.id.the_verification_code_input, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // OnClickListener
    private DialogWithdrawalSecurityVerificationBindingImpl.OnClickListenerImpl clickListener10;

    public DialogWithdrawalSecurityVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array: index 0 holds the root and 1 to 5 hold the views
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawalSecurityVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.codeAcquisition.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Marks the layout dirty so the first executeBindings runs its listener block even if no
        // listener was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 is the catch-all bit, and with the 0x3 mask in
                // executeBindings it forces the listener block to run.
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
        // 28 is the only variable id this binding accepts; any other id returns false, so the
        // caller knows the value was not applied.
        if (28 == variableId) {
            setClickListener((WithdrawalSecurityVerificationDialog.SecurityVerificationListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable WithdrawalSecurityVerificationDialog.SecurityVerificationListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        WithdrawalSecurityVerificationDialog.SecurityVerificationListener clickListener = mClickListener;
        DialogWithdrawalSecurityVerificationBindingImpl.OnClickListenerImpl clickListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null listener the wrapper stays null, so the setOnClickListener calls
                // below detach any previous listener from all three views.
                if (clickListener != null) {
                    // reuse one listener wrapper for all clickable views
                    if (clickListener10 == null) {
                        clickListener10 = new DialogWithdrawalSecurityVerificationBindingImpl.OnClickListenerImpl();
                    }
                    // For example, after setClickListener(l) the flags are 0x1, and 0x1 & 0x3 is
                    // non-zero, so all three views receive the same wrapper pointing at l.
                    clickListenerOnClickAndroidViewViewOnClickListener = clickListener10.setValue(clickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.codeAcquisition.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.confirmButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private WithdrawalSecurityVerificationDialog.SecurityVerificationListener value;
        public OnClickListenerImpl setValue(WithdrawalSecurityVerificationDialog.SecurityVerificationListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Forwards first, then records the click; a wrapper is attached only after setValue
            // received a non-null listener.
            this.value.onClick(view); 
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
