/*
 * Declares the abstract binding for the game item layout. It holds final references to the
 * layout's mall and play views, passed in once by the subclass constructor. It also holds the
 * bindable GameDetailViewModel, which the subclass's setViewModel stores and getViewModel returns.
 * The static inflate overloads inflate R.layout.layout_item_game through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component use DataBindingUtil's default component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.GameDetailViewModel;

public abstract class LayoutItemGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGameLogout;

  @NonNull
  public final TextView btnGamePlay;

  @NonNull
  public final TextView btnGameReconnect;

  @NonNull
  public final TextView btnMallGameBuy;

  @NonNull
  public final Group groupGameMall;

  @NonNull
  public final ConstraintLayout layoutGameMall1;

  @NonNull
  public final ConstraintLayout layoutGamePlay;

  @NonNull
  public final TextView payTag1;

  @NonNull
  public final TextView tvMallGameName;

  @NonNull
  public final TextView tvMallGamePreferentialPrice;

  @NonNull
  public final TextView tvMallGamePrice;

  @NonNull
  public final TextView tvPlayGameName;

  @NonNull
  public final TextView tvPlayGamePreferentialPrice;

  /**
   * Stays null until setViewModel assigns it; getViewModel returns it as is.
   */
  @Bindable
  protected GameDetailViewModel viewModel;

  protected LayoutItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGameLogout, TextView btnGamePlay, TextView btnGameReconnect,
      TextView btnMallGameBuy, Group groupGameMall, ConstraintLayout layoutGameMall1,
      ConstraintLayout layoutGamePlay, TextView payTag1, TextView tvMallGameName,
      TextView tvMallGamePreferentialPrice, TextView tvMallGamePrice, TextView tvPlayGameName,
      TextView tvPlayGamePreferentialPrice) {
    // _localFieldCount comes from the subclass and tells the base class how many observed values
    // it will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGameLogout = btnGameLogout;
    this.btnGamePlay = btnGamePlay;
    this.btnGameReconnect = btnGameReconnect;
    this.btnMallGameBuy = btnMallGameBuy;
    this.groupGameMall = groupGameMall;
    this.layoutGameMall1 = layoutGameMall1;
    this.layoutGamePlay = layoutGamePlay;
    this.payTag1 = payTag1;
    this.tvMallGameName = tvMallGameName;
    this.tvMallGamePreferentialPrice = tvMallGamePreferentialPrice;
    this.tvMallGamePrice = tvMallGamePrice;
    this.tvPlayGameName = tvPlayGameName;
    this.tvPlayGamePreferentialPrice = tvPlayGamePreferentialPrice;
  }

  /**
   * Abstract here; the subclass stores the model and schedules the rebind that applies it.
   */
  public abstract void setViewModel(@Nullable GameDetailViewModel viewModel);

  @Nullable
  public GameDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LayoutItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding for it; the view joins
    // root only when attachToRoot is true.
    return ViewDataBinding.<LayoutItemGameBinding>inflateInternal(inflater, R.layout.layout_item_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Performs the same inflation with a null parent and attachToRoot set to false.
    return ViewDataBinding.<LayoutItemGameBinding>inflateInternal(inflater, R.layout.layout_item_game, null, false, component);
  }

  public static LayoutItemGameBinding bind(@NonNull View view) {
    // view should be the root view of a layout_item_game hierarchy, because the lookup is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which matches the layout id passed to bind.
    return (LayoutItemGameBinding)bind(component, view, R.layout.layout_item_game);
  }
}
