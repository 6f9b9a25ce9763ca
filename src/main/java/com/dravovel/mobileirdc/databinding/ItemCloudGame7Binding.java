/*
 * Abstract binding type for the item_cloud_game_7 layout, with static factories that inflate that
 * layout or attach to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding and cast the result to this type.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;

/**
 * Binding for item_cloud_game_7. No code reads its views or sets its variables, so it holds the
 * root alone.
 */
public abstract class ItemCloudGame7Binding extends ViewDataBinding {
  /**
   * Only subclasses construct it; _localFieldCount is passed straight to ViewDataBinding as the
   * number of observed fields.
   */
  protected ItemCloudGame7Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCloudGame7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent still supplies layout parameters but
    // the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudGame7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudGame7Binding>inflateInternal(inflater, R.layout.item_cloud_game_7, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudGame7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudGame7Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from one.
    return ViewDataBinding.<ItemCloudGame7Binding>inflateInternal(inflater, R.layout.item_cloud_game_7, null, false, component);
  }

  public static ItemCloudGame7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudGame7Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view must be the root of.
    return (ItemCloudGame7Binding)bind(component, view, R.layout.item_cloud_game_7);
  }
}
