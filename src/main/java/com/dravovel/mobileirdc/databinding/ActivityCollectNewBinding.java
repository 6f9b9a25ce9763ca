/*
 * Declares the bindings for the activity_collect_new layout. It holds final references to the
 * toolbar, the two tab headers with their labels and indicators, and the view pager, plus the view
 * model and click handler variables. The static inflate and bind methods pass the default
 * component to the deprecated overloads, which hand the layout id to ViewDataBinding. The abstract
 * setters are left to a subclass that also schedules rebinds.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.CollectGameAndRoomActivity;
import com.dravovel.mobileirdc.ui.activity.CollectViewNewModel;
import com.dravovel.mobileirdc.ui.view.CustomViewPager;

public abstract class ActivityCollectNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutTabCollectGame;

  @NonNull
  public final ConstraintLayout layoutTabCollectRoom;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The back button; the Impl attaches its back listener here.
   */
  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTabCollectGame;

  @NonNull
  public final TextView tvTabCollectRoom;

  @NonNull
  public final CustomViewPager viewPagerCollect;

  @NonNull
  public final View viewTabCollectGame;

  @NonNull
  public final View viewTabCollectRoom;

  /**
   * Set only through setViewModel; getViewModel returns the last value, which is null until one is
   * set.
   */
  @Bindable
  protected CollectViewNewModel mViewModel;

  /**
   * Receives back and tab clicks; the Impl's listeners read it at click time.
   */
  @Bindable
  protected CollectGameAndRoomActivity.ProxyClick mClickHandler;

  /**
   * _localFieldCount is the number of observables the subclass tracks by slot; the views arrive
   * already located and cast by the subclass.
   */
  protected ActivityCollectNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutTabCollectGame, ConstraintLayout layoutTabCollectRoom,
      ConstraintLayout layoutToolbar, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle,
      TextView tvTabCollectGame, TextView tvTabCollectRoom, CustomViewPager viewPagerCollect,
      View viewTabCollectGame, View viewTabCollectRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTabCollectGame = layoutTabCollectGame;
    this.layoutTabCollectRoom = layoutTabCollectRoom;
    this.layoutToolbar = layoutToolbar;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvTabCollectGame = tvTabCollectGame;
    this.tvTabCollectRoom = tvTabCollectRoom;
    this.viewPagerCollect = viewPagerCollect;
    this.viewTabCollectGame = viewTabCollectGame;
    this.viewTabCollectRoom = viewTabCollectRoom;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind so the tabs refresh.
   */
  public abstract void setViewModel(@Nullable CollectViewNewModel viewModel);

  @Nullable
  public CollectViewNewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable CollectGameAndRoomActivity.ProxyClick clickHandler);

  @Nullable
  public CollectGameAndRoomActivity.ProxyClick getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityCollectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added; with
    // true, the view is added to root.
    return ViewDataBinding.<ActivityCollectNewBinding>inflateInternal(inflater, R.layout.activity_collect_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root's layout_ attributes are not applied and the view is
    // not attached.
    return ViewDataBinding.<ActivityCollectNewBinding>inflateInternal(inflater, R.layout.activity_collect_new, null, false, component);
  }

  public static ActivityCollectNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_collect_new; the cast holds only for views of
    // this layout.
    return (ActivityCollectNewBinding)bind(component, view, R.layout.activity_collect_new);
  }
}
