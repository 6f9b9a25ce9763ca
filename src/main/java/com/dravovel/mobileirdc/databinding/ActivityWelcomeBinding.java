/*
 * Exposes the activity_welcome layout's five id-bearing views as typed final fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.activity_welcome. The default binding component is used when the caller passes none. A
 * concrete subclass resolves the views and hands them in through the protected constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravovel.mobileirdc.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnToMain;

  @NonNull
  public final LinearLayout inLl;

  @NonNull
  public final ImageView ivLightDots;

  @NonNull
  public final RelativeLayout rlDots;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive already resolved from the layout; the constructor only stores them, so each
   * field is set exactly once per binding instance.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnToMain, LinearLayout inLl, ImageView ivLightDots, RelativeLayout rlDots,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToMain = btnToMain;
    this.inLl = inLl;
    this.ivLightDots = ivLightDots;
    this.rlDots = rlDots;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false, reached
    // through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only matters when root is non-null; with a null root the inflated layout is
    // returned unattached.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned binding's root is not added to any
    // container; the caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, so the cast holds
    // only if the view was inflated from activity_welcome.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
