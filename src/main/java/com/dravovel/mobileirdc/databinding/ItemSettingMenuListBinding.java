/*
 * Declares the bindable bean for the item_setting_menu_list row and the static ways to create the
 * binding; no views are exposed as fields. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated siblings, which call inflateInternal
 * or bind with R.layout.item_setting_menu_list. A subclass must implement setSettingMenuBean;
 * getSettingMenuBean returns whatever it stored.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingMenuBean;

/**
 * Row binding for a setting menu entry; the bean is kept for the row.
 */
public abstract class ItemSettingMenuListBinding extends ViewDataBinding {
  @Bindable
  protected SettingMenuBean mSettingMenuBean;

  /**
   * _localFieldCount is the count of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected ItemSettingMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the subclass decides which views the bean fills and which dirty bit it raises.
   */
  public abstract void setSettingMenuBean(@Nullable SettingMenuBean settingMenuBean);

  @Nullable
  public SettingMenuBean getSettingMenuBean() {
    // Null until a bean is set, or after null is set.
    return mSettingMenuBean;
  }

  @NonNull
  public static ItemSettingMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false, as a list adapter needs, uses root only for layout params; true also
    // adds the row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingMenuListBinding>inflateInternal(inflater, R.layout.item_setting_menu_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params are not taken from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingMenuListBinding>inflateInternal(inflater, R.layout.item_setting_menu_list, null, false, component);
  }

  public static ItemSettingMenuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_setting_menu_list; a view from another layout gives
    // another binding class and the cast throws.
    return (ItemSettingMenuListBinding)bind(component, view, R.layout.item_setting_menu_list);
  }
}
