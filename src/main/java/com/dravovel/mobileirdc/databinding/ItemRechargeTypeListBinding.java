/*
 * Declares the bound text view and the bindable bean for the item_recharge_type_list row, along
 * with its static factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated siblings, which call inflateInternal
 * or bind with R.layout.item_recharge_type_list. A subclass hands the text view to the constructor
 * and must implement setRechargeTypeBean; getRechargeTypeBean reads the stored bean back.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeTypesBean;

/**
 * Row binding for item_recharge_type_list: the bean gives the icon and the title.
 */
public abstract class ItemRechargeTypeListBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the view the subclass mapped, so callers can reach
   * it without findViewById.
   */
  @NonNull
  public final TextView rechargeTypeView;

  @Bindable
  protected RechargeTypesBean mRechargeTypeBean;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks.
   */
  protected ItemRechargeTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rechargeTypeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rechargeTypeView = rechargeTypeView;
  }

  /**
   * Abstract, so the subclass decides how a new bean reaches the views and which dirty bit it
   * raises.
   */
  public abstract void setRechargeTypeBean(@Nullable RechargeTypesBean rechargeTypeBean);

  @Nullable
  public RechargeTypesBean getRechargeTypeBean() {
    // Null until a bean is set, or after null is set.
    return mRechargeTypeBean;
  }

  @NonNull
  public static ItemRechargeTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false, as a list adapter needs, uses root only for layout params; true also
    // adds the row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every overload ends here or in bind, with the same layout id.
    return ViewDataBinding.<ItemRechargeTypeListBinding>inflateInternal(inflater, R.layout.item_recharge_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeTypeListBinding>inflateInternal(inflater, R.layout.item_recharge_type_list, null, false, component);
  }

  public static ItemRechargeTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_recharge_type_list; a view from another layout yields
    // another binding class and the cast throws.
    return (ItemRechargeTypeListBinding)bind(component, view, R.layout.item_recharge_type_list);
  }
}
