/*
 * Declares the typed binding of layout_teenagers_empty, exposing its button and inner
 * ConstraintLayout as public final fields. The static inflate and bind entry points all reach
 * ViewDataBinding with that layout id. There are no binding variables, so callers work with the
 * two views directly.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;

/**
 * Binding for the teenager-mode notice that covers a page, with its button to the teenager
 * settings.
 */
public abstract class LayoutTeenagersEmptyBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that the subclass found by id.
   */
  @NonNull
  public final TextView btnTeenagers;

  @NonNull
  public final ConstraintLayout layoutTeenagers;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected LayoutTeenagersEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnTeenagers, ConstraintLayout layoutTeenagers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTeenagers = btnTeenagers;
    this.layoutTeenagers = layoutTeenagers;
  }

  @NonNull
  public static LayoutTeenagersEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the notice is added to the given parent at once. With false, the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeenagersEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTeenagersEmptyBinding>inflateInternal(inflater, R.layout.layout_teenagers_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTeenagersEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeenagersEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are ignored until the caller adds it to a
    // container.
    return ViewDataBinding.<LayoutTeenagersEmptyBinding>inflateInternal(inflater, R.layout.layout_teenagers_empty, null, false, component);
  }

  public static LayoutTeenagersEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTeenagersEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_teenagers_empty.
    return (LayoutTeenagersEmptyBinding)bind(component, view, R.layout.layout_teenagers_empty);
  }
}
