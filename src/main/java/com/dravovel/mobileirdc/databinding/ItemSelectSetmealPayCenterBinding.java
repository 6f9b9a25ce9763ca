/*
 * Declares the binding for the item_select_setmeal_pay_center layout and holds a PaySetMealBean.
 * It exposes the selection image, the ConstraintLayout container and four TextViews for the
 * description, current price, after price and first charge. The constructor takes the views under
 * prefixed parameter names and stores each one in the public field paired with it by position.
 * setPaySetMeal is left to a subclass. The static inflate and bind methods all go through
 * ViewDataBinding with R.layout.item_select_setmeal_pay_center and DataBindingUtil's default
 * component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean;

public abstract class ItemSelectSetmealPayCenterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView setMealSelect;
    @NonNull
    public final ConstraintLayout setMealLayout;
    @NonNull
    public final TextView afterPrice;
    @NonNull
    public final TextView currentPrice;
    @NonNull
    public final TextView describe;
    @NonNull
    public final TextView firstCharge;

    /**
     * Holds the bean passed to setPaySetMeal; getPaySetMeal returns this same reference, which is
     * null until one is set.
     */
    @Bindable
    protected PaySetMealBean mPaySetMeal;

    /**
     * The subclass must pass its views in exactly this parameter order. Four parameters share the
     * TextView type, so swapped arguments would still compile but would land in the wrong fields.
     */
    protected ItemSelectSetmealPayCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSetMealSelect
        , ConstraintLayout rlSetMeal
        , TextView tvAfterPrice
        , TextView tvCurrentPrice
        , TextView tvDescribe
        , TextView tvFirstCharge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.setMealSelect = ivSetMealSelect;
        this.setMealLayout = rlSetMeal;
        this.afterPrice = tvAfterPrice;
        this.currentPrice = tvCurrentPrice;
        this.describe = tvDescribe;
        this.firstCharge = tvFirstCharge;
    }

    public abstract void setPaySetMeal(@Nullable PaySetMealBean PaySetMeal);

    @Nullable
    public PaySetMealBean getPaySetMeal() {
        return mPaySetMeal;
    }

    @NonNull
    public static ItemSelectSetmealPayCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds the returned root view
        // itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectSetmealPayCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Works like the one-argument form, but lets the caller supply a parent for layout params
        // and choose whether to attach to it.
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectSetmealPayCenterBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSelectSetmealPayCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_setmeal_pay_center, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemSelectSetmealPayCenterBinding inflateAttachedWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ItemSelectSetmealPayCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_setmeal_pay_center, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static ItemSelectSetmealPayCenterBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectSetmealPayCenterBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ItemSelectSetmealPayCenterBinding) ViewDataBinding.bind(component, view, R.layout.item_select_setmeal_pay_center);
    }
}
