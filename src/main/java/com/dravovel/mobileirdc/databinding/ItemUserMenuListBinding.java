/*
 * Typed view holder for the user menu list item layout. It exposes the layout's id'd LinearLayout,
 * keeps the menu bean the layout binds to, and offers static inflate and bind entry points. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_user_menu_list, and
 * both bind overloads end in the library bind call with the same layout. The setter is abstract,
 * so the concrete subclass decides how storing the bean schedules a rebind.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.UserCenterMenuBean;

public abstract class ItemUserMenuListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAdvert;

  /**
   * Written only through the abstract setter; the getter returns it unchanged, so it is null until
   * a bean is set.
   */
  @Bindable
  protected UserCenterMenuBean mUserCenterMenuBean;

  /**
   * The view arrives already found in the mapped hierarchy, so the field can be final;
   * _localFieldCount goes to the superclass unchanged.
   */
  protected ItemUserMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAdvert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAdvert = layoutAdvert;
  }

  public abstract void setUserCenterMenuBean(@Nullable UserCenterMenuBean userCenterMenuBean);

  @Nullable
  public UserCenterMenuBean getUserCenterMenuBean() {
    return mUserCenterMenuBean;
  }

  @NonNull
  public static ItemUserMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached to any container; the default component is
    // used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserMenuListBinding>inflateInternal(inflater, R.layout.item_user_menu_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemUserMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserMenuListBinding>inflateInternal(inflater, R.layout.item_user_menu_list, null, false, component);
  }

  public static ItemUserMenuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this same layout, using the given component.
    return (ItemUserMenuListBinding)bind(component, view, R.layout.item_user_menu_list);
  }
}
