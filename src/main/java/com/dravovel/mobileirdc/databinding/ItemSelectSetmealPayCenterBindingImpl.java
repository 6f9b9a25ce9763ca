/*
 * Finds the views of the set-meal item layout and hands them to the base binding, but binds no
 * data to them. sViewsWithIds maps six resource ids to slots 1 to 6 of the array that mapBindings
 * fills. The private constructor passes those slots to the base class in its parameter order.
 * setPaySetMeal only stores the bean and executeBindings only clears mDirtyFlags, so the bean
 * never reaches the views through this class.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class ItemSelectSetmealPayCenterBindingImpl extends ItemSelectSetmealPayCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, and the views found by id take slots 1 to 6, which the
        // constructor casts by the same numbers. For example, tv_describe at 2 becomes describe
        // and tv_after_price at 4 becomes afterPrice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_setMeal, 1);
        sViewsWithIds.put(R.id.tv_describe, 2);
        sViewsWithIds.put(R.id.tv_current_price, 3);
        sViewsWithIds.put(R.id.tv_after_price, 4);
        sViewsWithIds.put(R.id.iv_setMeal_select, 5);
        sViewsWithIds.put(R.id.tv_first_charge, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSelectSetmealPayCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array: the root in slot 0 plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSelectSetmealPayCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The root ConstraintLayout is kept apart from setMealLayout, which is slot 1, a different
        // view found by id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Id 31 is the only one accepted; any other id returns false.
        boolean variableSet = true;
        if (31 == variableId) {
            setPaySetMeal((com.dravovel.mobileirdc.data.model.bean.PaySetMealBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaySetMeal(@Nullable com.dravovel.mobileirdc.data.model.bean.PaySetMealBean PaySetMeal) {
        // No dirty flag is set, no rebind is requested and notifyPropertyChanged is not called, so
        // a new bean changes nothing on screen or for property observers.
        this.mPaySetMeal = PaySetMeal;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing in this layout is bound to the variable, so only the flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
