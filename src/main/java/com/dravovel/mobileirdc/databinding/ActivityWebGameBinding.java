/*
 * Typed holder for the views of the activity_web_game layout: a container frame, a toolbar, its
 * back icon and its title. Instances come from the inflate overloads, which go through
 * ViewDataBinding.inflateInternal, or from bind on an existing root view. In both cases the
 * concrete subclass fills the four public final fields through the protected constructor. No
 * bindable variables are declared, so callers use the fields directly.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebGameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The subclass must pass the four views in this parameter order.
   */
  protected ActivityWebGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutFrame, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFrame = layoutFrame;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityWebGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With no parent, the root takes no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityWebGameBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.activity_web_game, null, false, dataBindingComponent);
  }

  @NonNull
  public static ActivityWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityWebGameBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.activity_web_game, root, attachToRoot, dataBindingComponent);
  }

  public static ActivityWebGameBinding bind(@NonNull View view) {
    // The default component may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebGameBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The view must be the root of an inflated activity_web_game layout for the cast to hold.
    return (ActivityWebGameBinding)bind(dataBindingComponent, view, com.dravovel.mobileirdc.R.layout.activity_web_game);
  }
}
