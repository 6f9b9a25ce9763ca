/*
 * Gives typed access to the item_cloud_game_1 layout through four public view fields, a Banner, a
 * CloudGameBannerIndicator, a Space and a TextView, which the constructor sets once. There is no
 * bindable variable. The static inflate overloads end in ViewDataBinding.inflateInternal and the
 * bind overloads in ViewDataBinding.bind, both with R.layout.item_cloud_game_1.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is given.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.view.CloudGameBannerIndicator;
import com.youth.banner.Banner;

public abstract class ItemCloudGame1Binding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CloudGameBannerIndicator indicator;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Stores the four views as handed over. The subclass decides which bindings slot fills each
   * parameter.
   */
  protected ItemCloudGame1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, CloudGameBannerIndicator indicator, Space space, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
    this.space = space;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ItemCloudGame1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCloudGame1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudGame1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end of the three- and four-argument inflate paths. A null root means the layout's
    // root layout params are not applied.
    return ViewDataBinding.<ItemCloudGame1Binding>inflateInternal(inflater, R.layout.item_cloud_game_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCloudGame1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCloudGame1Binding>inflateInternal(inflater, R.layout.item_cloud_game_1, null, false, component);
  }

  public static ItemCloudGame1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudGame1Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for item_cloud_game_1.
    return (ItemCloudGame1Binding)bind(component, view, R.layout.item_cloud_game_1);
  }
}
