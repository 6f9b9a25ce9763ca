/*
 * Typed handle for a layout made of an outer LinearLayout and two ImageViews, held as final fields
 * that a subclass sets once. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_connected_for_more_than_30_minutes, and every bind overload ends in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used when the caller passes no
 * component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class ViewConnectedForMoreThan30MinutesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout connectedForMoreThan30MinutesArea;

  @NonNull
  public final ImageView connectedForMoreThan30MinutesClose;

  @NonNull
  public final ImageView connectedForMoreThan30MinutesImage;

  /**
   * Takes the area, close and image views in that order, and callers must keep that order. Close
   * and image are both ImageView, so swapping them would still compile.
   */
  protected ViewConnectedForMoreThan30MinutesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout connectedForMoreThan30MinutesArea,
      ImageView connectedForMoreThan30MinutesClose, ImageView connectedForMoreThan30MinutesImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectedForMoreThan30MinutesArea = connectedForMoreThan30MinutesArea;
    this.connectedForMoreThan30MinutesClose = connectedForMoreThan30MinutesClose;
    this.connectedForMoreThan30MinutesImage = connectedForMoreThan30MinutesImage;
  }

  @NonNull
  public static ViewConnectedForMoreThan30MinutesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewConnectedForMoreThan30MinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and it receives the inflated tree only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewConnectedForMoreThan30MinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewConnectedForMoreThan30MinutesBinding>inflateInternal(inflater, R.layout.view_connected_for_more_than_30_minutes, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewConnectedForMoreThan30MinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal directly with a null parent and attachToRoot false, which is the same
    // result the single-argument overload reaches.
    return ViewDataBinding.<ViewConnectedForMoreThan30MinutesBinding>inflateInternal(inflater, R.layout.view_connected_for_more_than_30_minutes, null, false, component);
  }

  public static ViewConnectedForMoreThan30MinutesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewConnectedForMoreThan30MinutesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewConnectedForMoreThan30MinutesBinding)bind(component, view, R.layout.view_connected_for_more_than_30_minutes);
  }
}
