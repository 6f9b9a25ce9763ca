/*
 * Holds typed references to the views of the fragment_mobileirdc_by_kaopu layout, five nested
 * bindings for its included layouts, and one bindable flag, showBackgroundView. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * That call builds the binding object and passes the located views into the protected constructor.
 * Callers change the flag through the abstract setter and read it back through the getter, and the
 * subclass decides how a change reaches the views.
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

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.view.MobileirdcInsufficientBalanceLockView;
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView;
import com.dravovel.mobileirdc.ui.view.textkeyboard.DLKeyboardView;
import com.briteto.jyengine.JySurfaceView;

public abstract class FragmentMobileirdcByKaopuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout jkLayout;

  @NonNull
  public final View virtualKeyLayout;

  @NonNull
  public final DLKeyboardView fullTextKeyboard;

  @NonNull
  public final CheckBox handleSwitch;

  @NonNull
  public final AppCompatImageView helpButton;

  @NonNull
  public final ImageView gameBgImage;

  @Bindable
  protected boolean showBackgroundView;

  /**
   * Included layouts are exposed as their own binding objects rather than as views, so their inner
   * views are reached through these fields.
   */
  @NonNull
  public final LayoutStartGameScheduleBinding startGameScheduleBinding;

  @NonNull
  public final ImageView mouseImage;

  @NonNull
  public final JKeyBoardView keyboard;

  @NonNull
  public final RelativeLayout keyboardLayout;

  @NonNull
  public final MobileirdcInsufficientBalanceLockView insufficientBalanceLockView;

  @NonNull
  public final DialogNoviceGuideStrategyBinding noviceGuideStrategyBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final JySurfaceView videoRender;

  @NonNull
  public final ViewConnectedForMoreThan30MinutesBinding connectedOver30MinutesBinding;

  @NonNull
  public final ViewKeyEditingBinding keyEditingBinding;

  @NonNull
  public final ViewRemainingGameDurationBinding remainingGameDurationBinding;

  @NonNull
  public final View touchView;

  @NonNull
  public final View virtualHandleView;

  /**
   * Only stores references. The caller resolves every view and nested binding first and passes
   * _localFieldCount, the number of observable slots the superclass must reserve.
   */
  protected FragmentMobileirdcByKaopuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout jkLayout, View virtualKeyLayout,
      DLKeyboardView fullTextKeyboard, CheckBox handleSwitch, AppCompatImageView helpButton,
      ImageView gameBgImage, LayoutStartGameScheduleBinding startGameScheduleBinding,
      ImageView mouseImage, JKeyBoardView keyboard, RelativeLayout keyboardLayout,
      MobileirdcInsufficientBalanceLockView insufficientBalanceLockView,
      DialogNoviceGuideStrategyBinding noviceGuideStrategyBinding, ConstraintLayout rootLayout,
      JySurfaceView videoRender, ViewConnectedForMoreThan30MinutesBinding connectedOver30MinutesBinding,
      ViewKeyEditingBinding keyEditingBinding,
      ViewRemainingGameDurationBinding remainingGameDurationBinding, View touchView,
      View virtualHandleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jkLayout = jkLayout;
    this.virtualKeyLayout = virtualKeyLayout;
    this.fullTextKeyboard = fullTextKeyboard;
    this.handleSwitch = handleSwitch;
    this.helpButton = helpButton;
    this.gameBgImage = gameBgImage;
    this.startGameScheduleBinding = startGameScheduleBinding;
    this.mouseImage = mouseImage;
    this.keyboard = keyboard;
    this.keyboardLayout = keyboardLayout;
    this.insufficientBalanceLockView = insufficientBalanceLockView;
    this.noviceGuideStrategyBinding = noviceGuideStrategyBinding;
    this.rootLayout = rootLayout;
    this.videoRender = videoRender;
    this.connectedOver30MinutesBinding = connectedOver30MinutesBinding;
    this.keyEditingBinding = keyEditingBinding;
    this.remainingGameDurationBinding = remainingGameDurationBinding;
    this.touchView = touchView;
    this.virtualHandleView = virtualHandleView;
  }

  /**
   * Implementations store the value and schedule a rebind. The getter below returns what was last
   * stored, not what the views currently show.
   */
  public abstract void setShowBackgroundView(boolean showBackgroundView);

  public boolean getShowBackgroundView() {
    return showBackgroundView;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component, so the
   * caller must add the root view to a container itself.
   */
  @NonNull
  public static FragmentMobileirdcByKaopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but with an explicit binding component, passed straight through to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentMobileirdcByKaopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMobileirdcByKaopuBinding>inflateInternal(inflater, R.layout.fragment_mobileirdc_by_kaopu, null, false, component);
  }

  /**
   * Lets the parent supply layout parameters. When attachToRoot is true, the inflated root is also
   * added to root.
   */
  @NonNull
  public static FragmentMobileirdcByKaopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Full form that the other inflate overloads reach; the binding class is selected by the layout
   * id.
   */
  @Deprecated
  @NonNull
  public static FragmentMobileirdcByKaopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMobileirdcByKaopuBinding>inflateInternal(inflater, R.layout.fragment_mobileirdc_by_kaopu, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentMobileirdcByKaopuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, so the view must come from fragment_mobileirdc_by_kaopu.
   */
  @Deprecated
  public static FragmentMobileirdcByKaopuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMobileirdcByKaopuBinding)bind(component, view, R.layout.fragment_mobileirdc_by_kaopu);
  }
}
