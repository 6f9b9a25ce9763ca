/*
 * Declares the abstract binding for the start-game schedule layout. It holds final references to
 * the progress view, the three phase images, the status texts and the container frame, all handed
 * over once by a subclass constructor. It also holds a bindable showProgress flag, which the
 * subclass's setShowProgress writes and getShowProgress reads. The static inflate overloads
 * inflate R.layout.layout_start_game_schedule through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an existing root view. The overloads without a component fall back to
 * DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.view.GameLoadingProgressView;

public abstract class LayoutStartGameScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView configureNetworkEnvironment;

  @NonNull
  public final GameLoadingProgressView currentProgressbar;

  @NonNull
  public final TextView dataLoading;

  @NonNull
  public final ImageView firstPhase;

  @NonNull
  public final FrameLayout layoutStartGameSchedule;

  @NonNull
  public final TextView loadingGameTips;

  @NonNull
  public final ImageView secondPhase;

  @NonNull
  public final TextView startGames;

  @NonNull
  public final ImageView thirdPhase;

  /**
   * Stays false until setShowProgress assigns it; getShowProgress returns this stored value, not
   * any state read from the views.
   */
  @Bindable
  protected boolean showProgress;

  protected LayoutStartGameScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView configureNetworkEnvironment,
      GameLoadingProgressView currentProgressbar, TextView dataLoading, ImageView firstPhase,
      FrameLayout layoutStartGameSchedule, TextView loadingGameTips, ImageView secondPhase,
      TextView startGames, ImageView thirdPhase) {
    // _localFieldCount comes from the subclass and tells the base class how many observed values
    // it will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.configureNetworkEnvironment = configureNetworkEnvironment;
    this.currentProgressbar = currentProgressbar;
    this.dataLoading = dataLoading;
    this.firstPhase = firstPhase;
    this.layoutStartGameSchedule = layoutStartGameSchedule;
    this.loadingGameTips = loadingGameTips;
    this.secondPhase = secondPhase;
    this.startGames = startGames;
    this.thirdPhase = thirdPhase;
  }

  /**
   * Abstract here; the subclass decides how a new value reaches the views.
   */
  public abstract void setShowProgress(boolean showProgress);

  public boolean getShowProgress() {
    return showProgress;
  }

  @NonNull
  public static LayoutStartGameScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStartGameScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStartGameScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and attachToRoot only matters when root is not
    // null.
    return ViewDataBinding.<LayoutStartGameScheduleBinding>inflateInternal(inflater, R.layout.layout_start_game_schedule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutStartGameScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStartGameScheduleBinding>inflateInternal(inflater, R.layout.layout_start_game_schedule, null, false, component);
  }

  public static LayoutStartGameScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStartGameScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of a layout_start_game_schedule hierarchy, because the binding
    // lookup is keyed by that layout id, and the result is cast to this type.
    return (LayoutStartGameScheduleBinding)bind(component, view, R.layout.layout_start_game_schedule);
  }
}
