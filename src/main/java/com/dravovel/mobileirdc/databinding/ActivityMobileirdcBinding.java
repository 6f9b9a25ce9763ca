/*
 * Declares typed references to the views of the activity_mobileirdc layout, plus static entry
 * points that inflate the layout or bind one already inflated. Each inflate or bind overload
 * without a component delegates to its sibling with DataBindingUtil's default component. That
 * sibling passes the layout id to the ViewDataBinding helpers, which build the layout-specific
 * subclass and fill these final fields through the protected constructor. The layout has no
 * bindable variables, so these view fields are all that callers get.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.app.utils.LimitScrollerView;
import com.dravovel.mobileirdc.ui.view.GameLoadingProgressView;

public abstract class ActivityMobileirdcBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnConfirmExit;

  @NonNull
  public final ConstraintLayout cltTips;

  @NonNull
  public final TextView configureNetworkEnvironment;

  /**
   * The layout's root. The subclass takes it from slot 0 of its bindings array and clears its tag.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * A custom progress view. This class only holds the reference, so progress is driven through the
   * view's own methods.
   */
  @NonNull
  public final GameLoadingProgressView currentProgressbar;

  @NonNull
  public final TextView dataLoading;

  @NonNull
  public final ImageView firstPhase;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivMobileirdcLoading;

  /**
   * A custom scrolling view, held here only as a reference.
   */
  @NonNull
  public final LimitScrollerView limitScroll;

  @NonNull
  public final TextView loadingGameTips;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final ImageView loadingImageViewTips;

  @NonNull
  public final FrameLayout mascotBg;

  @NonNull
  public final ImageView secondPhase;

  @NonNull
  public final TextView startGames;

  @NonNull
  public final ImageView thirdPhase;

  @NonNull
  public final TextView tvMobileirdcLoadingMessage;

  /**
   * Receives views already found in the inflated tree. The subclass passes them in this parameter
   * order, not in slot order, so reordering the parameters must be matched there. The subclass
   * passes 0 for _localFieldCount because nothing is observed.
   */
  protected ActivityMobileirdcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnConfirmExit, ConstraintLayout cltTips, TextView configureNetworkEnvironment,
      ConstraintLayout content, GameLoadingProgressView currentProgressbar, TextView dataLoading,
      ImageView firstPhase, FrameLayout frameLayout, ImageView ivMobileirdcLoading,
      LimitScrollerView limitScroll, TextView loadingGameTips, ImageView loadingImageView,
      ImageView loadingImageViewTips, FrameLayout mascotBg, ImageView secondPhase,
      TextView startGames, ImageView thirdPhase, TextView tvMobileirdcLoadingMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmExit = btnConfirmExit;
    this.cltTips = cltTips;
    this.configureNetworkEnvironment = configureNetworkEnvironment;
    this.content = content;
    this.currentProgressbar = currentProgressbar;
    this.dataLoading = dataLoading;
    this.firstPhase = firstPhase;
    this.frameLayout = frameLayout;
    this.ivMobileirdcLoading = ivMobileirdcLoading;
    this.limitScroll = limitScroll;
    this.loadingGameTips = loadingGameTips;
    this.loadingImageView = loadingImageView;
    this.loadingImageViewTips = loadingImageViewTips;
    this.mascotBg = mascotBg;
    this.secondPhase = secondPhase;
    this.startGames = startGames;
    this.thirdPhase = thirdPhase;
    this.tvMobileirdcLoadingMessage = tvMobileirdcLoadingMessage;
  }

  @NonNull
  public static ActivityMobileirdcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root with no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMobileirdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id decides which layout's binding the library builds. The component overloads are
    // deprecated, so prefer the ones without it.
    return ViewDataBinding.<ActivityMobileirdcBinding>inflateInternal(inflater, R.layout.activity_mobileirdc, null, false, component);
  }

  @NonNull
  public static ActivityMobileirdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMobileirdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileirdcBinding>inflateInternal(inflater, R.layout.activity_mobileirdc, root, attachToRoot, component);
  }

  /**
   * The view passed in is expected to be the root of an already inflated activity_mobileirdc
   * layout.
   */
  public static ActivityMobileirdcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileirdcBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's generic result to this type.
    return (ActivityMobileirdcBinding)bind(component, view, R.layout.activity_mobileirdc);
  }
}
