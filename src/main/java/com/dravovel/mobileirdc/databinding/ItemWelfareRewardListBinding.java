/*
 * Declares the four view handles and the bindable WelfareRewordBean for the
 * item_welfare_reward_list layout. Static factories inflate that layout or bind an existing view,
 * and cast the result to this type. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_welfare_reward_list. setRewardBean is abstract, and
 * getRewardBean returns the protected field, which is null until set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean;

public abstract class ItemWelfareRewardListBinding extends ViewDataBinding {
  @NonNull
  public final TextView acquisitionTip;

  @NonNull
  public final ImageView rewardBg;

  @NonNull
  public final TextView rewardDes;

  @NonNull
  public final ImageView rewardIcon;

  @Bindable
  protected WelfareRewordBean mRewardBean;

  /**
   * Parameters run description, tip, background, icon, which is not the field order. Callers must
   * pass views in this order, and the welfareReward-prefixed parameters fill the shorter-named
   * fields.
   */
  protected ItemWelfareRewardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rewardDes, TextView welfareRewardAcquisitionTip, ImageView welfareRewardBg,
      ImageView welfareRewardIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardDes = rewardDes;
    this.acquisitionTip = welfareRewardAcquisitionTip;
    this.rewardBg = welfareRewardBg;
    this.rewardIcon = welfareRewardIcon;
  }

  public abstract void setRewardBean(@Nullable WelfareRewordBean rewardBean);

  @Nullable
  public WelfareRewordBean getRewardBean() {
    return mRewardBean;
  }

  @NonNull
  public static ItemWelfareRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemWelfareRewardListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare_reward_list, null, false, component);
  }

  /**
   * The component-taking overloads are deprecated. The other inflate factories delegate here with
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemWelfareRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemWelfareRewardListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare_reward_list, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from item_welfare_reward_list instead of inflating a new
   * one.
   */
  public static ItemWelfareRewardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareRewardListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemWelfareRewardListBinding)ViewDataBinding.bind(component, view, R.layout.item_welfare_reward_list);
  }
}
