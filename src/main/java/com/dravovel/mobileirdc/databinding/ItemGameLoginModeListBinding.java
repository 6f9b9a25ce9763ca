/*
 * Declares a binding for item_game_login_mode_list that has no view fields and no variables, so it
 * only wraps the inflated root. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart. That counterpart does the
 * actual work through inflateInternal or bind with this layout id.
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
 * Binding for item_game_login_mode_list. No code reads its views or sets its variables, so it
 * holds the root alone.
 */
public abstract class ItemGameLoginModeListBinding extends ViewDataBinding {
  /**
   * There are no views to pass, so the constructor takes only what ViewDataBinding itself needs.
   */
  protected ItemGameLoginModeListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGameLoginModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so this overload and the deprecated one inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameLoginModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as given, and it may be null.
    return ViewDataBinding.<ItemGameLoginModeListBinding>inflateInternal(inflater, R.layout.item_game_login_mode_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameLoginModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameLoginModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false, so the returned root is not
    // attached to any view group.
    return ViewDataBinding.<ItemGameLoginModeListBinding>inflateInternal(inflater, R.layout.item_game_login_mode_list, null, false, component);
  }

  public static ItemGameLoginModeListBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameLoginModeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result of bind is cast to this layout's binding type before it is returned.
    return (ItemGameLoginModeListBinding)bind(component, view, R.layout.item_game_login_mode_list);
  }
}
