/*
 * Typed view holder for the dialog_network_abnormal layout, exposing its title, its message and
 * two action text views as final fields. Static inflate and bind entry points build an instance
 * from a LayoutInflater or from a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component on to the ones that take it, and those hand
 * the layout id to ViewDataBinding.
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

public abstract class DialogNetworkAbnormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView speedCancel;

  @NonNull
  public final TextView speedConfirm;

  /**
   * Fields are assigned in parameter order, and the implementation passes each view from its slot
   * in the mapped bindings array, so the order here must match that call.
   */
  protected DialogNetworkAbnormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogMessage, TextView dialogTitle, TextView speedCancel, TextView speedConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.speedCancel = speedCancel;
    this.speedConfirm = speedConfirm;
  }

  @NonNull
  public static DialogNetworkAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNetworkAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and the
    // caller then adds it to a window or dialog.
    return ViewDataBinding.<DialogNetworkAbnormalBinding>inflateInternal(inflater, R.layout.dialog_network_abnormal, null, false, component);
  }

  @NonNull
  public static DialogNetworkAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNetworkAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNetworkAbnormalBinding>inflateInternal(inflater, R.layout.dialog_network_abnormal, root, attachToRoot, component);
  }

  public static DialogNetworkAbnormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNetworkAbnormalBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for dialog_network_abnormal to this type.
    return (DialogNetworkAbnormalBinding)bind(component, view, R.layout.dialog_network_abnormal);
  }
}
