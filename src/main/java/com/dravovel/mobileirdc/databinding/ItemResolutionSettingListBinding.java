/*
 * Typed handle for the resolution setting item. It exposes its one TextView, settingTitle, and a
 * bindable ResolutionBean slot that subclasses fill through setResolutionBean. The static inflate
 * overloads create R.layout.item_resolution_setting_list, and the bind overloads wrap a view
 * already inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ResolutionBean;

public abstract class ItemResolutionSettingListBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingTitle;

  /**
   * Last bean passed to the setter, possibly null. getResolutionBean returns it unchanged.
   */
  @Bindable
  protected ResolutionBean mResolutionBean;

  protected ItemResolutionSettingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingTitle = settingTitle;
  }

  /**
   * Implementations must store the bean and request a rebind so settingTitle is updated.
   */
  public abstract void setResolutionBean(@Nullable ResolutionBean resolutionBean);

  @Nullable
  public ResolutionBean getResolutionBean() {
    return mResolutionBean;
  }

  @NonNull
  public static ItemResolutionSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResolutionSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose XML layout params are
    // not resolved against a parent.
    return ViewDataBinding.<ItemResolutionSettingListBinding>inflateInternal(inflater, R.layout.item_resolution_setting_list, null, false, component);
  }

  @NonNull
  public static ItemResolutionSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent lets layout params resolve for it. attachToRoot controls whether the view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResolutionSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemResolutionSettingListBinding>inflateInternal(inflater, R.layout.item_resolution_setting_list, root, attachToRoot, component);
  }

  public static ItemResolutionSettingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResolutionSettingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_resolution_setting_list, because the base bind
    // chooses the class by layout id.
    return (ItemResolutionSettingListBinding)bind(component, view, R.layout.item_resolution_setting_list);
  }
}
