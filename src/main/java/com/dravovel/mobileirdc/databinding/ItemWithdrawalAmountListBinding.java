/*
 * Typed view holder for the withdrawal amount list item layout. It exposes no view fields, only
 * the WithdrawalAmountBean the layout binds to, and offers static inflate and bind entry points.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_withdrawal_amount_list, and both bind overloads end in the library bind call with
 * that layout. The setter is left to subclasses.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.withdrawal.model.WithdrawalAmountBean;

public abstract class ItemWithdrawalAmountListBinding extends ViewDataBinding {
  @Bindable
  protected WithdrawalAmountBean mWithdrawalAmountBean;

  /**
   * Takes no view parameters, because the class exposes no view fields.
   */
  protected ItemWithdrawalAmountListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWithdrawalAmountBean(@Nullable WithdrawalAmountBean withdrawalAmountBean);

  /**
   * Returns the last bean stored by the setter, or null before any.
   */
  @Nullable
  public WithdrawalAmountBean getWithdrawalAmountBean() {
    return mWithdrawalAmountBean;
  }

  @NonNull
  public static ItemWithdrawalAmountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWithdrawalAmountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalAmountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawalAmountListBinding>inflateInternal(inflater, R.layout.item_withdrawal_amount_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalAmountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawalAmountListBinding>inflateInternal(inflater, R.layout.item_withdrawal_amount_list, null, false, component);
  }

  public static ItemWithdrawalAmountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawalAmountListBinding bind(@NonNull View view, @Nullable Object component) {
    // Accepts a view already inflated from this layout and casts the library's result to this
    // class.
    return (ItemWithdrawalAmountListBinding)bind(component, view, R.layout.item_withdrawal_amount_list);
  }
}
