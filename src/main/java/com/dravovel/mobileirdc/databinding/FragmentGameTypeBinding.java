/*
 * Holds typed references to the banner container and the left and right lists of the game-type
 * layout, plus a bindable click handler, and offers static entry points that either inflate that
 * layout or bind a view already inflated from it. Every inflate and bind path ends in a
 * ViewDataBinding helper given fragment_game_type, and the result is cast to this type, so callers
 * receive the concrete subclass registered for that layout. Subclasses supply setClickHandler, and
 * the getter returns whatever they stored.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.game.GameTypeActivity;

public abstract class FragmentGameTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutTdBanner;

  @NonNull
  public final RecyclerView rlLeft;

  @NonNull
  public final RecyclerView rlRight;

  @Bindable
  protected GameTypeActivity.GameTypeClickHandler clickHandler;

  /**
   * The views arrive already located by the subclass and are stored as they are; _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected FragmentGameTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutTdBanner, RecyclerView rlLeft, RecyclerView rlRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTdBanner = layoutTdBanner;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
  }

  public abstract void setClickHandler(@Nullable GameTypeActivity.GameTypeClickHandler clickHandler);

  @Nullable
  public GameTypeActivity.GameTypeClickHandler getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static FragmentGameTypeBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so no parent layout params are applied and
    // the caller must add the returned root view itself.
    return inflateViewWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameTypeBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout params.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameTypeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGameTypeBinding)inflateInternal(inflater, R.layout.fragment_game_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameTypeBinding inflateViewWithoutRoot(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentGameTypeBinding)inflateInternal(inflater, R.layout.fragment_game_type, null, false, component);
  }

  public static FragmentGameTypeBinding bindView(@NonNull View view) {
    // Binds to a view already inflated from fragment_game_type instead of creating new views.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameTypeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGameTypeBinding)bind(component, view, R.layout.fragment_game_type);
  }
}
