/*
 * Gives typed access to the dialog_guide_suspended_bar layout, exposing its startUse TextView and
 * one bindable SuspendedBarListener. Callers get an instance from the static inflate or bind
 * methods, each keyed by this layout's resource id, and then set the listener so the subclass can
 * wire clicks on startUse.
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

import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideSuspendedBarDialog;

public abstract class DialogGuideSuspendedBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView startUse;

  /**
   * Holds whatever setListener last stored. The subclass reads it on every binding pass to decide
   * what click handler startUse gets.
   */
  @Bindable
  protected GuideSuspendedBarDialog.SuspendedBarListener mListener;

  /**
   * startUse is passed in already located from slot 1 of the subclass's bindings array.
   */
  protected DialogGuideSuspendedBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView startUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startUse = startUse;
  }

  /**
   * Implementations set dirty bit 0x1 and schedule a rebind. A null listener removes the startUse
   * click handler on that rebind.
   */
  public abstract void setListener(@Nullable GuideSuspendedBarDialog.SuspendedBarListener listener);

  @Nullable
  public GuideSuspendedBarDialog.SuspendedBarListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogGuideSuspendedBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGuideSuspendedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and attachToRoot is false, so the returned root view is detached until
    // the caller adds it somewhere.
    return ViewDataBinding.<DialogGuideSuspendedBarBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_guide_suspended_bar, null, false, bindingComponent);
  }

  @NonNull
  public static DialogGuideSuspendedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGuideSuspendedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogGuideSuspendedBarBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_guide_suspended_bar, root, attachToRoot, bindingComponent);
  }

  public static DialogGuideSuspendedBarBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating. The view must carry this layout's binding tag
    // for the cast to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuideSuspendedBarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogGuideSuspendedBarBinding)bind(bindingComponent, view, com.dravovel.mobileirdc.R.layout.dialog_guide_suspended_bar);
  }
}
