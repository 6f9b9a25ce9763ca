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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpMenuBean;

public abstract class ItemHelpCenterMenuListBinding extends ViewDataBinding {

  @Bindable
  protected HelpMenuBean mHelpMenu;

  protected ItemHelpCenterMenuListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHelpMenu(@Nullable HelpMenuBean helpMenu);

  @Nullable
  public HelpMenuBean getHelpMenu() {
    return mHelpMenu;
  }

  @NonNull
  public static ItemHelpCenterMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean) } instead,
   *     and use {@link DataBindingUtil#getDefaultComponent()} to get a default component.
   */
  @Deprecated
  @NonNull
  public static ItemHelpCenterMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHelpCenterMenuListBinding>inflateInternal(inflater, R.layout.item_help_center_menu_list, null, false, component);
  }

  @NonNull
  public static ItemHelpCenterMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean) } instead,
   *     and use {@link DataBindingUtil#getDefaultComponent()} to get a default component.
   */
  @Deprecated
  @NonNull
  public static ItemHelpCenterMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHelpCenterMenuListBinding>inflateInternal(inflater, R.layout.item_help_center_menu_list, root, attachToRoot, component);
  }

  public static ItemHelpCenterMenuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View) } instead,
   *     and use {@link DataBindingUtil#getDefaultComponent()} to get a default component.
   */
  @Deprecated
  public static ItemHelpCenterMenuListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHelpCenterMenuListBinding)bind(component, view, R.layout.item_help_center_menu_list);
  }
}
