/*
 * Gives typed access to the dialog_long_time_no_operation layout, exposing its confirm TextView
 * and one bindable OnClickViewEventListener. Callers build an instance through the static inflate
 * or bind methods, each using this layout's resource id, and then set the listener through the
 * abstract setListener.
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

import com.dravovel.mobileirdc.ui.dialog.LongTimeNoOperationDialog;

public abstract class DialogLongTimeNoOperationBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  /**
   * Holds the listener last passed to setListener; getListener returns this field.
   */
  @Bindable
  protected LongTimeNoOperationDialog.OnClickViewEventListener mListener;

  /**
   * confirm arrives already located in the view tree by the concrete subclass.
   */
  protected DialogLongTimeNoOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
  }

  /**
   * Concrete subclasses decide how the listener reaches the views. Callers may pass null.
   */
  public abstract void setListener(@Nullable LongTimeNoOperationDialog.OnClickViewEventListener listener);

  @Nullable
  public LongTimeNoOperationDialog.OnClickViewEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogLongTimeNoOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLongTimeNoOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false: the returned root is not yet in any view hierarchy.
    return ViewDataBinding.<DialogLongTimeNoOperationBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_long_time_no_operation, null, false, bindingComponent);
  }

  @NonNull
  public static DialogLongTimeNoOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the overload below, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLongTimeNoOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogLongTimeNoOperationBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_long_time_no_operation, root, attachToRoot, bindingComponent);
  }

  public static DialogLongTimeNoOperationBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLongTimeNoOperationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects the view's binding tag to belong to dialog_long_time_no_operation.
    return (DialogLongTimeNoOperationBinding)bind(bindingComponent, view, com.dravovel.mobileirdc.R.layout.dialog_long_time_no_operation);
  }
}
