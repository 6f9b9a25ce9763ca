/*
 * Exposes the views of a message dialog layout with two tappable controls as typed fields, and
 * holds one bindable value, the click proxy. The views are an icon, a message, a cancel text, a
 * success card with its text, and a spacer. Instances come from the inflate or bind factories. The
 * abstract setClickProxy is implemented by the subclass, which also calls the stored proxy when
 * either control is tapped.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.CommonMultiDialog;

public abstract class DialogMultiImageWordBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final CardView successLayout;

  @NonNull
  public final TextView successText;

  @NonNull
  public final Space spacer;

  /**
   * Both the success card and the cancel text call this on tap; while it is null, taps do nothing.
   */
  @Bindable
  protected CommonMultiDialog.CommonMultiDialogClickProxy clickProxy;

  /**
   * The parameters, named after layout ids, are stored under shorter field names; for example,
   * dialogMultiSuccessCv becomes successLayout and space becomes spacer.
   */
  protected DialogMultiImageWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogMultiCancelTv, ImageView dialogMultiIv, TextView dialogMultiMessageTv,
      CardView dialogMultiSuccessCv, TextView dialogMultiSuccessTv, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = dialogMultiCancelTv;
    this.icon = dialogMultiIv;
    this.messageText = dialogMultiMessageTv;
    this.successLayout = dialogMultiSuccessCv;
    this.successText = dialogMultiSuccessTv;
    this.spacer = space;
  }

  /**
   * Implemented in the subclass so that the change is flagged and notified; the getter only
   * returns the field.
   */
  public abstract void setClickProxy(@Nullable
      CommonMultiDialog.CommonMultiDialogClickProxy clickProxy);

  @Nullable
  public CommonMultiDialog.CommonMultiDialogClickProxy getClickProxy() {
    return clickProxy;
  }

  @NonNull
  public static DialogMultiImageWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMultiImageWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding resolves the class registered for dialog_multi_image_word, so the caller
    // gets that implementation.
    return ViewDataBinding.<DialogMultiImageWordBinding>inflateInternal(inflater, R.layout.dialog_multi_image_word, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMultiImageWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMultiImageWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned unattached.
    return ViewDataBinding.<DialogMultiImageWordBinding>inflateInternal(inflater, R.layout.dialog_multi_image_word, null, false, component);
  }

  public static DialogMultiImageWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMultiImageWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from dialog_multi_image_word, or the cast cannot hold.
    return (DialogMultiImageWordBinding)bind(component, view, R.layout.dialog_multi_image_word);
  }
}
