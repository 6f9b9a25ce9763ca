/*
 * Typed handle for the VIP screen-setting item. It exposes the TextView settingTitle and a
 * bindable ScreenSettingForVipBean slot that subclasses fill through setScreenSettingForVipBean.
 * The inflate overloads create R.layout.item_screen_setting_for_vip_list, and the bind overloads
 * wrap a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipBean;

public abstract class ItemScreenSettingForVipListBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingTitle;

  /**
   * Last bean given to the setter, possibly null. getScreenSettingForVipBean returns it.
   */
  @Bindable
  protected ScreenSettingForVipBean mScreenSettingForVipBean;

  protected ItemScreenSettingForVipListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingTitle = settingTitle;
  }

  /**
   * Implementations must store the bean and request a rebind so the title and icon refresh.
   */
  public abstract void setScreenSettingForVipBean(@Nullable ScreenSettingForVipBean screenSettingForVipBean);

  @Nullable
  public ScreenSettingForVipBean getScreenSettingForVipBean() {
    return mScreenSettingForVipBean;
  }

  @NonNull
  public static ItemScreenSettingForVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScreenSettingForVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root whose XML layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ItemScreenSettingForVipListBinding>inflateInternal(inflater, R.layout.item_screen_setting_for_vip_list, null, false, component);
  }

  @NonNull
  public static ItemScreenSettingForVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A supplied parent lets layout params resolve for it. attachToRoot decides whether the view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScreenSettingForVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScreenSettingForVipListBinding>inflateInternal(inflater, R.layout.item_screen_setting_for_vip_list, root, attachToRoot, component);
  }

  public static ItemScreenSettingForVipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScreenSettingForVipListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from item_screen_setting_for_vip_list,
    // since the base bind picks the class by layout id.
    return (ItemScreenSettingForVipListBinding)bind(component, view, R.layout.item_screen_setting_for_vip_list);
  }
}
