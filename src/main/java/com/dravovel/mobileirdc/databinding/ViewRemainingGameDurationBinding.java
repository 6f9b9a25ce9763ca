/*
 * Holds typed references to the four views of the remaining-game-duration layout and offers static
 * factories that inflate or bind that layout through the data binding runtime. The overloads
 * without a component take the default component from DataBindingUtil and delegate to the
 * deprecated overloads. Those overloads call inflateInternal or bind with the
 * view_remaining_game_duration layout id. A concrete subclass supplies the view references through
 * the protected constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class ViewRemainingGameDurationBinding extends ViewDataBinding {
  @NonNull
  public final TextView remainingGameDuration;

  @NonNull
  public final LinearLayout remainingGameDurationArea;

  @NonNull
  public final ImageView remainingGameDurationClose;

  @NonNull
  public final TextView remainingGameDurationRecharge;

  /**
   * The four views are stored in final fields here once, so callers always see the same view
   * objects.
   */
  protected ViewRemainingGameDurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView remainingGameDuration, LinearLayout remainingGameDurationArea,
      ImageView remainingGameDurationClose, TextView remainingGameDurationRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remainingGameDuration = remainingGameDuration;
    this.remainingGameDurationArea = remainingGameDurationArea;
    this.remainingGameDurationClose = remainingGameDurationClose;
    this.remainingGameDurationRecharge = remainingGameDurationRecharge;
  }

  @NonNull
  public static ViewRemainingGameDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRemainingGameDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated on its own and the caller must
    // add the returned root to a container.
    return ViewDataBinding.<ViewRemainingGameDurationBinding>inflateInternal(inflater, R.layout.view_remaining_game_duration, null, false, component);
  }

  @NonNull
  public static ViewRemainingGameDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRemainingGameDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new root is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewRemainingGameDurationBinding>inflateInternal(inflater, R.layout.view_remaining_game_duration, root, attachToRoot, component);
  }

  public static ViewRemainingGameDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRemainingGameDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_remaining_game_duration, because the bind
    // call is made with that layout id.
    return (ViewRemainingGameDurationBinding)bind(component, view, R.layout.view_remaining_game_duration);
  }
}
