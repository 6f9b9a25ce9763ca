/*
 * Exposes the three TextViews of the dialog_queue_cancel layout: the message text, the button that
 * confirms cancelling the queue, and the button that declines. The layout declares no variables,
 * so any click handling has to be attached to these fields by the code that uses the binding.
 * Instances are created through the inflate overloads or through bind on a view that is already
 * inflated.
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

public abstract class DialogQueueCancelBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancelQueue;

  @NonNull
  public final TextView btnNoCancelQueue;

  @NonNull
  public final TextView ivDialogMessage;

  /**
   * Each view is assigned by position, so the subclass must pass them in this order: cancel
   * button, decline button, message.
   */
  protected DialogQueueCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelQueue, TextView btnNoCancelQueue, TextView ivDialogMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelQueue = btnCancelQueue;
    this.btnNoCancelQueue = btnNoCancelQueue;
    this.ivDialogMessage = ivDialogMessage;
  }

  @NonNull
  public static DialogQueueCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQueueCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is built detached because root is null, so the caller must place the root view
    // itself.
    return (DialogQueueCancelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_queue_cancel, null,
        false, component);
  }

  @NonNull
  public static DialogQueueCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQueueCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogQueueCancelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_queue_cancel, root,
        attachToRoot, component);
  }

  /**
   * Uses DataBindingUtil's default component; the cast fails for a view from any other layout.
   */
  public static DialogQueueCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQueueCancelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogQueueCancelBinding)bind(component, view, R.layout.dialog_queue_cancel);
  }
}
