/*
 * Base binding for the account-delete confirmation dialog layout: it exposes the cancel and
 * confirm TextViews and holds a bindable AccountDeleteConfirmDialog.OnClickEventListener. A caller
 * gets an instance from one of the inflate or bind factories, then passes the listener through the
 * abstract setListener. The subclass wires that listener onto both buttons at the next rebind, and
 * getListener returns whatever was last stored.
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

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountDeleteConfirmDialog;

public abstract class DialogAccountDeleteConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameDeleteCancel;

  @NonNull
  public final TextView gameDeleteConfirm;

  /**
   * Written only through setListener; when it is null, the next rebind leaves both buttons without
   * a click handler.
   */
  @Bindable
  protected AccountDeleteConfirmDialog.OnClickEventListener mListener;

  protected DialogAccountDeleteConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gameDeleteCancel, TextView gameDeleteConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameDeleteCancel = gameDeleteCancel;
    this.gameDeleteConfirm = gameDeleteConfirm;
  }

  @NonNull
  public static DialogAccountDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and gives the same result as inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAccountDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to dialog_account_delete_confirm; the generic type argument
    // fixes the return type.
    return ViewDataBinding.<DialogAccountDeleteConfirmBinding>inflateInternal(inflater, R.layout.dialog_account_delete_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAccountDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is returned unattached, so the dialog code must set it as
    // its content view.
    return ViewDataBinding.<DialogAccountDeleteConfirmBinding>inflateInternal(inflater, R.layout.dialog_account_delete_confirm, null, false, component);
  }

  public static DialogAccountDeleteConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountDeleteConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_account_delete_confirm.
    return (DialogAccountDeleteConfirmBinding)bind(component, view, R.layout.dialog_account_delete_confirm);
  }

  /**
   * The subclass stores the value in mListener, sets dirty bit 0x1 and requests a rebind, so the
   * buttons change only when executeBindings runs.
   */
  public abstract void setListener(@Nullable AccountDeleteConfirmDialog.OnClickEventListener listener);

  @Nullable
  public AccountDeleteConfirmDialog.OnClickEventListener getListener() {
    return mListener;
  }
}
