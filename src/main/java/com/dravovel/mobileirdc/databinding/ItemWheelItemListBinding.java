/*
 * Typed view holder for the wheel item list layout. It exposes the id'd FrameLayout wheelDelete,
 * keeps the CustomRoundView the layout binds to, and offers static inflate and bind entry points.
 * All inflate overloads end in ViewDataBinding.inflateInternal with R.layout.item_wheel_item_list,
 * and both bind overloads end in the library bind call with that layout. The setter is left to
 * subclasses.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView;

public abstract class ItemWheelItemListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout wheelDelete;

  /**
   * The binding variable is a view object rather than plain data; it is null until the setter
   * runs, and the getter returns it unchanged.
   */
  @Bindable
  protected CustomRoundView mCustomRoundView;

  /**
   * The frame arrives already resolved from the mapped hierarchy, so the public field can be
   * final.
   */
  protected ItemWheelItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout wheelDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wheelDelete = wheelDelete;
  }

  public abstract void setCustomRoundView(@Nullable CustomRoundView customRoundView);

  @Nullable
  public CustomRoundView getCustomRoundView() {
    return mCustomRoundView;
  }

  @NonNull
  public static ItemWheelItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWheelItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWheelItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWheelItemListBinding>inflateInternal(inflater, R.layout.item_wheel_item_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWheelItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWheelItemListBinding>inflateInternal(inflater, R.layout.item_wheel_item_list, null, false, component);
  }

  public static ItemWheelItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWheelItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout; the one-argument form above passes the
    // default component.
    return (ItemWheelItemListBinding)bind(component, view, R.layout.item_wheel_item_list);
  }
}
