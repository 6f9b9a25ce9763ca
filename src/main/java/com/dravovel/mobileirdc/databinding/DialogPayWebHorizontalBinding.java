/*
 * Exposes the LinearLayout with id dialog_root_layout from the dialog_pay_web_horizontal layout.
 * The layout declares no variables, so the class holds only this view field and the factory
 * methods. The inflate overloads without a component use DataBindingUtil's default component, and
 * bind wraps a view that already exists instead of inflating one.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class DialogPayWebHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dialogRootLayout;

  /**
   * _localFieldCount is passed through unchanged; the subclass passes 0 because nothing in the
   * layout is observed.
   */
  protected DialogPayWebHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dialogRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogRootLayout = dialogRootLayout;
  }

  @NonNull
  public static DialogPayWebHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayWebHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the caller must attach the returned root view
    // itself.
    return (DialogPayWebHorizontalBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_pay_web_horizontal, null, false, component);
  }

  @NonNull
  public static DialogPayWebHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayWebHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPayWebHorizontalBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_pay_web_horizontal, root, attachToRoot, component);
  }

  /**
   * Works only on a view inflated from dialog_pay_web_horizontal; otherwise the cast fails.
   */
  public static DialogPayWebHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayWebHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPayWebHorizontalBinding)bind(component, view, R.layout.dialog_pay_web_horizontal);
  }
}
