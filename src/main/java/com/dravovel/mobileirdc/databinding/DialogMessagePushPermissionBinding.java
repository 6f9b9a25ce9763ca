/*
 * Declares typed fields for the push permission layout's confirm text and top close image, and the
 * listener both report to. It also provides the static ways to inflate or bind
 * R.layout.dialog_message_push_permission. Every overload without a component passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes the component as
 * Object. That overload calls inflateInternal or the base bind. The concrete subclass implements
 * setListener and wires the listener to both views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.MessagePushPermissionDialog;

/**
 * Binding for the push permission dialog: the confirm and close buttons report their clicks to the
 * listener.
 */
public abstract class DialogMessagePushPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView messagePushPermissionConfirm;

  @NonNull
  public final ImageView messagePushPermissionTopClose;

  @Bindable
  protected MessagePushPermissionDialog.OnClickViewEventListener mListener;

  /**
   * _localFieldCount is passed to ViewDataBinding; the concrete class gives 0.
   */
  protected DialogMessagePushPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messagePushPermissionConfirm, ImageView messagePushPermissionTopClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messagePushPermissionConfirm = messagePushPermissionConfirm;
    this.messagePushPermissionTopClose = messagePushPermissionTopClose;
  }

  /**
   * Abstract so the subclass can flag the change and schedule a rebind as it stores the listener.
   */
  public abstract void setListener(@Nullable MessagePushPermissionDialog.OnClickViewEventListener listener);

  @Nullable
  public MessagePushPermissionDialog.OnClickViewEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogMessagePushPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the root only supplies layout params and the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessagePushPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMessagePushPermissionBinding>inflateInternal(inflater, R.layout.dialog_message_push_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessagePushPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessagePushPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned view.
    return ViewDataBinding.<DialogMessagePushPermissionBinding>inflateInternal(inflater, R.layout.dialog_message_push_permission, null, false, component);
  }

  public static DialogMessagePushPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessagePushPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from this layout. The base result is cast to this type.
    return (DialogMessagePushPermissionBinding)bind(component, view, R.layout.dialog_message_push_permission);
  }
}
