/*
 * Abstract holder for the two TextView buttons and the RecyclerView of
 * fragment_have_fun_full_child, filled once by the subclass constructor. The six static factories
 * come in pairs. Each plain form passes the default binding component to its deprecated twin,
 * which takes the component explicitly. Those twins call inflateInternal or the parent's bind with
 * this layout's id. inflate builds a new view tree, while bind wraps a tree that was already
 * inflated.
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
 * Binding for fragment_have_fun_full_child: the "have fun" panel page of one tag, with the not-bought / bought switch over the mod grid.
 */
public abstract class FragmentHaveFunFullChildBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAlreadyBuy;

  @NonNull
  public final android.widget.TextView btnNotBuy;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The three views arrive in slot order from the subclass. _localFieldCount is 0 there because
   * nothing is observed.
   */
  protected FragmentHaveFunFullChildBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnAlreadyBuy, android.widget.TextView btnNotBuy, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlreadyBuy = btnAlreadyBuy;
    this.btnNotBuy = btnNotBuy;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHaveFunFullChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only adds the default component; the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHaveFunFullChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentHaveFunFullChildBinding>inflateInternal(inflater, R.layout.fragment_have_fun_full_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHaveFunFullChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHaveFunFullChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters and is left
    // detached.
    return ViewDataBinding.<FragmentHaveFunFullChildBinding>inflateInternal(inflater, R.layout.fragment_have_fun_full_child, null, false, component);
  }

  public static FragmentHaveFunFullChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHaveFunFullChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_have_fun_full_child tree, and the cast assumes the
    // binding found for it is of this type.
    return (FragmentHaveFunFullChildBinding)bind(component, view, R.layout.fragment_have_fun_full_child);
  }
}
