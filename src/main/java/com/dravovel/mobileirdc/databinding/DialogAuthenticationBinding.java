/*
 * Base binding for dialog_authentication, exposing its authentication, cancel and teenagers
 * TextViews with no variables. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal and bind wraps an existing root, both casting to this type. The
 * overloads without a component use DataBindingUtil's default one.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;

/**
 * Binding for the real-name authentication dialog: its three buttons.
 */
public abstract class DialogAuthenticationBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once from the slot the subclass mapped for it.
   */
  @NonNull
  public final TextView authenticationButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView teenagersButton;

  /**
   * Argument order must match the subclass's casts: authentication, then cancel, then teenagers.
   */
  protected DialogAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authenticationButton, TextView cancelButton, TextView teenagersButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticationButton = authenticationButton;
    this.cancelButton = cancelButton;
    this.teenagersButton = teenagersButton;
  }

  @NonNull
  public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAuthenticationBinding>inflateInternal(inflater, R.layout.dialog_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAuthenticationBinding>inflateInternal(inflater, R.layout.dialog_authentication, null, false, component);
  }

  public static DialogAuthenticationBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_authentication layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAuthenticationBinding)bind(component, view, R.layout.dialog_authentication);
  }
}
