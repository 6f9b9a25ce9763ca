/*
 * Declares the binding type for the item_standby_time_list layout. It holds one bindable
 * ScreenSettingForVipBean, exposes a getter for it, and leaves the setter abstract for the
 * concrete binding to implement. The static factories either inflate the layout or attach to a
 * view already inflated from it. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and DataBindingUtil's default component is used
 * whenever the caller passes none.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipBean;

public abstract class ItemStandbyTimeListBinding extends ViewDataBinding {
  /**
   * Only the concrete setter writes this field, so it stays null until a bean is set, and the
   * getter returns it unchanged.
   */
  @Bindable
  protected ScreenSettingForVipBean mScreenSettingForVipBean;

  protected ItemStandbyTimeListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setScreenSettingForVipBean(@Nullable ScreenSettingForVipBean screenSettingForVipBean);

  @Nullable
  public ScreenSettingForVipBean getScreenSettingForVipBean() {
    return mScreenSettingForVipBean;
  }

  @NonNull
  public static ItemStandbyTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, so the view is inflated without a parent
    // and is not attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStandbyTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStandbyTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class registered for this layout
    // id; root and attachToRoot pass through unchanged.
    return (ItemStandbyTimeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_standby_time_list,
        root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStandbyTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemStandbyTimeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_standby_time_list,
        null, false, component);
  }

  public static ItemStandbyTimeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStandbyTimeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from item_standby_time_list; the cast assumes the view
    // belongs to that layout.
    return (ItemStandbyTimeListBinding) ViewDataBinding.bind(component, view, R.layout.item_standby_time_list);
  }
}
