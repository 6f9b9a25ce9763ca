/*
 * Binding base for the fragment_mobileirdc layout. It holds final references to the drawer,
 * surface renderer, keyboards, touch and handle views, four nested bindings for included layouts,
 * and three bindable variables. The constructor only stores what the subclass resolves. The
 * abstract setters for clickProxy, viewModel and useDetailData let the concrete class choose what
 * a change triggers, while the getters return the stored fields directly. Every static inflate and
 * bind overload ends in a library call with R.layout.fragment_mobileirdc, filling in the default
 * binding component when none is given.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.UseDetailData;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcFragment;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcViewModel;
import com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceLockView;
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView;
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardView;
import com.timmy.mylibrary.MySurfaceViewRenderer;

public abstract class FragmentMobileirdcBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flJklayout;

  /**
   * Typed as a plain View, so callers that need a narrower API must cast it.
   */
  @NonNull
  public final View flVkey;

  @NonNull
  public final DLKeyboardView fullTextKeyboard;

  @NonNull
  public final CheckBox handleSwitch;

  @NonNull
  public final AppCompatImageView help;

  @NonNull
  public final ImageView ivMouse;

  @NonNull
  public final JKeyBoardView keyboard;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RelativeLayout layoutKeyboard;

  @NonNull
  public final FrameLayout layoutSurfaceView;

  @NonNull
  public final MobileirdcInsufficientBalanceLockView mobileirdcInsufficientBalanceLockView;

  /**
   * A nested binding for an included layout rather than a view. Its own views are reached through
   * that binding's fields.
   */
  @NonNull
  public final DialogNoviceGuideStrategyBinding noviceGuideStrategy;

  @NonNull
  public final MySurfaceViewRenderer surfaceViewRenderer;

  @NonNull
  public final ViewConnectedForMoreThan30MinutesBinding viewConnectedForMoreThan30Minutes;

  @NonNull
  public final ViewKeyEditingBinding viewKeyEditing;

  @NonNull
  public final ViewRemainingGameDurationBinding viewRemainingGameDurationArea;

  @NonNull
  public final View viewTouch;

  @NonNull
  public final View virtualHandleView;

  /**
   * clickProxy, viewModel and useDetailData start null and hold whatever the last setter call
   * stored.
   */
  @Bindable
  protected MobileirdcFragment.ClickHandler clickProxy;

  @Bindable
  protected MobileirdcViewModel viewModel;

  @Bindable
  protected UseDetailData useDetailData;

  /**
   * The subclass passes every view already cast. _localFieldCount is the number of locally
   * observed fields the subclass watches.
   */
  protected FragmentMobileirdcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout flJklayout, View flVkey,
      DLKeyboardView fullTextKeyboard, CheckBox handleSwitch, AppCompatImageView help,
      ImageView ivMouse, JKeyBoardView keyboard, ConstraintLayout layout,
      RelativeLayout layoutKeyboard, FrameLayout layoutSurfaceView,
      MobileirdcInsufficientBalanceLockView mobileirdcInsufficientBalanceLockView,
      DialogNoviceGuideStrategyBinding noviceGuideStrategy, MySurfaceViewRenderer surfaceViewRenderer,
      ViewConnectedForMoreThan30MinutesBinding viewConnectedForMoreThan30Minutes,
      ViewKeyEditingBinding viewKeyEditing,
      ViewRemainingGameDurationBinding viewRemainingGameDurationArea, View viewTouch,
      View virtualHandleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.flJklayout = flJklayout;
    this.flVkey = flVkey;
    this.fullTextKeyboard = fullTextKeyboard;
    this.handleSwitch = handleSwitch;
    this.help = help;
    this.ivMouse = ivMouse;
    this.keyboard = keyboard;
    this.layout = layout;
    this.layoutKeyboard = layoutKeyboard;
    this.layoutSurfaceView = layoutSurfaceView;
    this.mobileirdcInsufficientBalanceLockView = mobileirdcInsufficientBalanceLockView;
    this.noviceGuideStrategy = noviceGuideStrategy;
    this.surfaceViewRenderer = surfaceViewRenderer;
    this.viewConnectedForMoreThan30Minutes = viewConnectedForMoreThan30Minutes;
    this.viewKeyEditing = viewKeyEditing;
    this.viewRemainingGameDurationArea = viewRemainingGameDurationArea;
    this.viewTouch = viewTouch;
    this.virtualHandleView = virtualHandleView;
  }

  /**
   * Abstract, so the concrete binding decides whether storing a variable also marks anything dirty
   * or schedules a rebind.
   */
  public abstract void setClickProxy(@Nullable MobileirdcFragment.ClickHandler clickProxy);

  public abstract void setViewModel(@Nullable MobileirdcViewModel viewModel);

  public abstract void setUseDetailData(@Nullable UseDetailData useDetailData);

  /**
   * Returns the stored field as is, including null when no setter has run.
   */
  @Nullable
  public MobileirdcFragment.ClickHandler getClickProxy() {
    return clickProxy;
  }

  @Nullable
  public MobileirdcViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public UseDetailData getUseDetailData() {
    return useDetailData;
  }

  @NonNull
  public static FragmentMobileirdcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller is responsible for adding the returned root to a
    // view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMobileirdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMobileirdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentMobileirdcBinding>inflateInternal(inflater, R.layout.fragment_mobileirdc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMobileirdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMobileirdcBinding>inflateInternal(inflater, R.layout.fragment_mobileirdc, null, false, component);
  }

  /**
   * Wraps an already inflated hierarchy instead of creating a new one.
   */
  public static FragmentMobileirdcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMobileirdcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library call returns the general binding type.
    return (FragmentMobileirdcBinding)bind(component, view, R.layout.fragment_mobileirdc);
  }
}
