/*
 * Base binding for dialog_anti_addiction, exposing the confirm TextView and a bindable
 * OnClickViewEventListener. The subclass implements setListener and attaches the listener to the
 * confirm view. The static inflate and bind methods create or wrap the layout and cast the result
 * to this type.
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
import com.dravovel.mobileirdc.ui.dialog.AntiAddictionDialog;

/**
 * Binding for the anti-addiction notice: the confirm button reports its click to the listener.
 */
public abstract class DialogAntiAddictionBinding extends ViewDataBinding {
  /**
   * Set once, from slot 1 of the bindings array.
   */
  @NonNull
  public final TextView antiAddictionConfirm;

  /**
   * Null until setListener runs; while it is null, the confirm view gets no click listener.
   */
  @Bindable
  protected AntiAddictionDialog.OnClickViewEventListener mListener;

  /**
   * Takes the confirm view already cast by the subclass.
   */
  protected DialogAntiAddictionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView antiAddictionConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.antiAddictionConfirm = antiAddictionConfirm;
  }

  public abstract void setListener(@Nullable AntiAddictionDialog.OnClickViewEventListener listener);

  /**
   * Returns the last listener passed to setListener, or null.
   */
  @Nullable
  public AntiAddictionDialog.OnClickViewEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogAntiAddictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAntiAddictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAntiAddictionBinding>inflateInternal(inflater, R.layout.dialog_anti_addiction, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAntiAddictionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAntiAddictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAntiAddictionBinding>inflateInternal(inflater, R.layout.dialog_anti_addiction, null, false, component);
  }

  public static DialogAntiAddictionBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_anti_addiction layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAntiAddictionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAntiAddictionBinding)bind(component, view, R.layout.dialog_anti_addiction);
  }
}
