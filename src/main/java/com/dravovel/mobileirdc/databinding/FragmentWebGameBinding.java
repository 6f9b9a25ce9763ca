/*
 * Gives typed, non-null handles to the two views of the fragment_web_game layout, a LinearLayout
 * and a plain View, which the protected constructor stores in final fields. Every static factory
 * ends in ViewDataBinding's bind or inflateInternal with that layout id. The overloads without a
 * component argument fill one in with DataBindingUtil.getDefaultComponent().
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class FragmentWebGameBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View viewTop;

  /**
   * Only subclasses call this, passing the views they have already located; _localFieldCount goes
   * to the superclass as the number of observed fields.
   */
  protected FragmentWebGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.viewTop = viewTop;
  }

  public static FragmentWebGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebGameBinding)bind(component, view, R.layout.fragment_web_game);
  }

  @NonNull
  public static FragmentWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated four-argument form does the actual inflation; root and attachToRoot reach the
    // inflater unchanged.
    return (FragmentWebGameBinding)inflateInternal(inflater, R.layout.fragment_web_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree without a parent and without
    // layout params taken from one.
    return (FragmentWebGameBinding)inflateInternal(inflater, R.layout.fragment_web_game, null, false, component);
  }
}
