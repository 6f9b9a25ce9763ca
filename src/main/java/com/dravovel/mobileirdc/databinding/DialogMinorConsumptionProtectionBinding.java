/*
 * Gives typed access to dialog_minor_consumption_protection, with no view fields or variables
 * beyond the root held by the base class. The inflate overloads reach inflateInternal with this
 * layout id and either the given component or DataBindingUtil.getDefaultComponent(). The bind
 * overloads do the same through the base bind and cast the result.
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
 * Binding for dialog_minor_consumption_protection. No code reads its views or sets its variables,
 * so it holds the root alone.
 */
public abstract class DialogMinorConsumptionProtectionBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
   */
  protected DialogMinorConsumptionProtectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogMinorConsumptionProtectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the root is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMinorConsumptionProtectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMinorConsumptionProtectionBinding>inflateInternal(inflater, R.layout.dialog_minor_consumption_protection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMinorConsumptionProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMinorConsumptionProtectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned view is unattached and the caller places it.
    return ViewDataBinding.<DialogMinorConsumptionProtectionBinding>inflateInternal(inflater, R.layout.dialog_minor_consumption_protection, null, false, component);
  }

  public static DialogMinorConsumptionProtectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMinorConsumptionProtectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from this layout.
    return (DialogMinorConsumptionProtectionBinding)bind(component, view, R.layout.dialog_minor_consumption_protection);
  }
}
