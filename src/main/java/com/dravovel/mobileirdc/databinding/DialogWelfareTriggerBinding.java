/*
 * Declares the base binding for a layout with a close image, two description TextViews, a title
 * TextView and a trigger ImageView, plus a bindable WelfareTriggerDialog click handler. The static
 * inflate and bind factories all resolve to R.layout.dialog_welfare_trigger through
 * ViewDataBinding, which returns the concrete subclass. That subclass supplies the views and
 * implements setListener.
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
import com.dravovel.mobileirdc.ui.dialog.WelfareTriggerDialog;

public abstract class DialogWelfareTriggerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView firstDes;

  @NonNull
  public final TextView secondDes;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView welfareTriggerButton;

  /**
   * Holds the handler for the subclass, and getListener returns it.
   */
  @Bindable
  protected WelfareTriggerDialog.ClickHandler mListener;

  protected DialogWelfareTriggerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView firstDes, TextView secondDes, TextView title,
      ImageView welfareTriggerButton) {
    // ViewDataBinding receives the component, root and local field count; the views are stored as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.firstDes = firstDes;
    this.secondDes = secondDes;
    this.title = title;
    this.welfareTriggerButton = welfareTriggerButton;
  }

  @NonNull
  public static DialogWelfareTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWelfareTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not applied until the caller adds it to a
    // container.
    return ViewDataBinding.<DialogWelfareTriggerBinding>inflateInternal(inflater, R.layout.dialog_welfare_trigger, null, false, component);
  }

  @NonNull
  public static DialogWelfareTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWelfareTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWelfareTriggerBinding>inflateInternal(inflater, R.layout.dialog_welfare_trigger, root, attachToRoot, component);
  }

  public static DialogWelfareTriggerBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWelfareTriggerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from this layout.
    return (DialogWelfareTriggerBinding)ViewDataBinding.bind(component, view, R.layout.dialog_welfare_trigger);
  }

  @Nullable
  public WelfareTriggerDialog.ClickHandler getListener() {
    return mListener;
  }

  /**
   * The concrete binding decides how the handler is stored and when the views are rebound.
   */
  public abstract void setListener(@Nullable WelfareTriggerDialog.ClickHandler listener);
}
