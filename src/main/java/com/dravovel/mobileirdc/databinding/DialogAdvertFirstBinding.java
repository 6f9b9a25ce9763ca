/*
 * Base binding for dialog_advert_first that holds only the root. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and bind wraps an already inflated root. The
 * overloads without a component use DataBindingUtil's default.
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
 * Binding for dialog_advert_first. No code reads its views or sets its variables, so it holds the
 * root alone.
 */
public abstract class DialogAdvertFirstBinding extends ViewDataBinding {
  /**
   * Has no view fields; the subclass passes just the root and the local field count.
   */
  protected DialogAdvertFirstBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAdvertFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdvertFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdvertFirstBinding>inflateInternal(inflater, R.layout.dialog_advert_first, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdvertFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdvertFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAdvertFirstBinding>inflateInternal(inflater, R.layout.dialog_advert_first, null, false, component);
  }

  public static DialogAdvertFirstBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_advert_first layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdvertFirstBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAdvertFirstBinding)bind(component, view, R.layout.dialog_advert_first);
  }
}
