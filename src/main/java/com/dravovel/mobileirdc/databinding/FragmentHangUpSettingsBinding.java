/*
 * Exposes the views of the hang-up settings layout, namely the action texts and containers, the
 * duration seek bar with its plus and minus icons, the standby-time list and the time label, as
 * public final fields, together with a bindable click listener of type
 * HangUpSettingsFragment.HangUpClickHandler. Static methods inflate fragment_hang_up_settings or
 * bind an existing view of it through the ViewDataBinding helpers and cast the result to this
 * type. The concrete subclass fills the fields from the located views and implements
 * setClickListener so that a new listener reaches the clickable views at the next rebind.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.HangUpSettingsFragment;

public abstract class FragmentHangUpSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView hangUp;

  @NonNull
  public final TextView hangUpTime;

  @NonNull
  public final LinearLayout leaveTemporarily;

  @NonNull
  public final TextView rechargeImmediately;

  @NonNull
  public final AppCompatSeekBar settingAdjust;

  @NonNull
  public final LinearLayout settingDismount;

  @NonNull
  public final ImageView settingDurationPlus;

  @NonNull
  public final ImageView settingDurationReduction;

  @NonNull
  public final RecyclerView standbyTimeList;

  /**
   * Read by the subclass during a rebind; while it is null the clickable views get no listener, so
   * clicks reach no handler.
   */
  @Bindable
  protected HangUpSettingsFragment.HangUpClickHandler clickListener;

  /**
   * Each argument is stored in the field of the same name. The subclass must pass its located
   * views in exactly this order; two same-typed arguments swapped, such as two of the TextViews or
   * the two ImageViews, would still compile but store the wrong view under each name.
   */
  protected FragmentHangUpSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hangUp, TextView hangUpTime, LinearLayout leaveTemporarily,
      TextView rechargeImmediately, AppCompatSeekBar settingAdjust, LinearLayout settingDismount,
      ImageView settingDurationPlus, ImageView settingDurationReduction,
      RecyclerView standbyTimeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hangUp = hangUp;
    this.hangUpTime = hangUpTime;
    this.leaveTemporarily = leaveTemporarily;
    this.rechargeImmediately = rechargeImmediately;
    this.settingAdjust = settingAdjust;
    this.settingDismount = settingDismount;
    this.settingDurationPlus = settingDurationPlus;
    this.settingDurationReduction = settingDurationReduction;
    this.standbyTimeList = standbyTimeList;
  }

  public abstract void setClickListener(@Nullable HangUpSettingsFragment.HangUpClickHandler clickListener);

  @Nullable
  public HangUpSettingsFragment.HangUpClickHandler getClickListener() {
    return clickListener;
  }

  @NonNull
  public static FragmentHangUpSettingsBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller adds the returned root view to its
    // container.
    return inflateViewWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHangUpSettingsBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot go to the inflater unchanged.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHangUpSettingsBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentHangUpSettingsBinding)inflateInternal(inflater, R.layout.fragment_hang_up_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHangUpSettingsBinding inflateViewWithoutRoot(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentHangUpSettingsBinding)inflateInternal(inflater, R.layout.fragment_hang_up_settings, null, false, component);
  }

  public static FragmentHangUpSettingsBinding bindView(@NonNull View view) {
    // For a view already inflated from fragment_hang_up_settings; no new views are created.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHangUpSettingsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHangUpSettingsBinding)bind(component, view, R.layout.fragment_hang_up_settings);
  }
}
