/*
 * Typed handle for the screen-setting list item. It exposes the TextView settingTitle and a
 * bindable ScreenSettingBean slot that subclasses fill through setScreenSettingBean. The static
 * inflate overloads create R.layout.item_screen_setting_list, and the bind overloads wrap a view
 * already inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component, so all paths use the same layout id.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingBean;

public abstract class ItemScreenSettingListBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingTitle;

  /**
   * Last bean passed to the setter, possibly null. getScreenSettingBean returns it as stored.
   */
  @Bindable
  protected ScreenSettingBean mScreenSettingBean;

  protected ItemScreenSettingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingTitle = settingTitle;
  }

  /**
   * Implementations must keep the bean in mScreenSettingBean and request a rebind.
   */
  public abstract void setScreenSettingBean(@Nullable ScreenSettingBean screenSettingBean);

  @Nullable
  public ScreenSettingBean getScreenSettingBean() {
    return mScreenSettingBean;
  }

  @NonNull
  public static ItemScreenSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScreenSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose XML layout params are
    // not resolved against a parent.
    return ViewDataBinding.<ItemScreenSettingListBinding>inflateInternal(inflater, R.layout.item_screen_setting_list, null, false, component);
  }

  @NonNull
  public static ItemScreenSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A supplied parent lets the root's layout params resolve for it. attachToRoot decides whether
    // the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScreenSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScreenSettingListBinding>inflateInternal(inflater, R.layout.item_screen_setting_list, root, attachToRoot, component);
  }

  public static ItemScreenSettingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScreenSettingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_screen_setting_list, since the base bind
    // chooses the class by layout id.
    return (ItemScreenSettingListBinding)bind(component, view, R.layout.item_screen_setting_list);
  }
}
