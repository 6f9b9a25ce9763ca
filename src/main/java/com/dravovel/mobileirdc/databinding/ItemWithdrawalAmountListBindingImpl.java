/*
 * Concrete binding for the withdrawal amount item. It maps the root frame and one text view,
 * stores the amount bean, and on rebind writes the bean's amount as decimal text. The setter and
 * invalidateAll set dirty bits under the object lock and request a rebind. executeBindings takes
 * and clears the bits before converting and setting the text, and either bit triggers the update.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.ui.activity.withdrawal.model.WithdrawalAmountBean;

public class ItemWithdrawalAmountListBindingImpl extends ItemWithdrawalAmountListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views or includes: both slots of the two-slot array come from tagged views,
        // with slot 0 the root and slot 1 the text.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemWithdrawalAmountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawalAmountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes the text even with no bean, showing 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only this id is handled; others return false, and a value of the wrong type for this id
        // fails the cast.
        if (56 == variableId) {
            setWithdrawalAmountBean((WithdrawalAmountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawalAmountBean(@Nullable WithdrawalAmountBean WithdrawalAmountBean) {
        this.mWithdrawalAmountBean = WithdrawalAmountBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change on the same id before the rebind is requested.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock leaves any bit a setter adds afterwards
            // for the next pass.
            mDirtyFlags = 0;
        }
        WithdrawalAmountBean withdrawalAmountBean = mWithdrawalAmountBean;
        java.lang.String withdrawalAmountText = null;
        // Default for a missing bean, so a null bean yields the text 0 rather than null.
        int withdrawalAmountBeanAmount = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (withdrawalAmountBean != null) {
                    withdrawalAmountBeanAmount = withdrawalAmountBean.getAmount();
                }

                // String.valueOf on an int gives plain decimal with a leading minus for negatives:
                // an amount of 50 shows 50 and -5 shows -5, with no grouping or currency
                // formatting.
                withdrawalAmountText = java.lang.String.valueOf(withdrawalAmountBeanAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, withdrawalAmountText);
        }
    }
    // bit 0x1: amount bean changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
