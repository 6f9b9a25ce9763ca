/*
 * Holds references to the reward icon and the two text views of
 * item_game_detail_welfare_reward_list, along with the bound WelfareRewordBean. It offers static
 * helpers that inflate the layout or attach to a view built from it. The overloads without a
 * component fetch the default component and delegate to the deprecated forms, which pass this
 * layout id to inflateInternal or to the base bind. The subclass implements setWelfareReward and
 * supplies the views through the protected constructor, in declared order.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemGameDetailWelfareRewardListBinding extends ViewDataBinding {
  @NonNull
  public final TextView rewardDes;

  @NonNull
  public final TextView welfareRewardAcquisitionTip;

  @NonNull
  public final RoundedImageView welfareRewardIcon;

  /**
   * Stays null until setWelfareReward runs; getWelfareReward returns it unchanged.
   */
  @Bindable
  protected WelfareRewordBean mWelfareReward;

  /**
   * The subclass passes 0 as _localFieldCount, so the bean is not observed and edits to it reach
   * the views only when setWelfareReward is called again.
   */
  protected ItemGameDetailWelfareRewardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rewardDes, TextView welfareRewardAcquisitionTip,
      RoundedImageView welfareRewardIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardDes = rewardDes;
    this.welfareRewardAcquisitionTip = welfareRewardAcquisitionTip;
    this.welfareRewardIcon = welfareRewardIcon;
  }

  public abstract void setWelfareReward(@Nullable WelfareRewordBean welfareReward);

  @Nullable
  public WelfareRewordBean getWelfareReward() {
    return mWelfareReward;
  }

  @NonNull
  public static ItemGameDetailWelfareRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameDetailWelfareRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards the parent and the attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameDetailWelfareRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied, and the
    // caller must add the view itself.
    return ViewDataBinding.<ItemGameDetailWelfareRewardListBinding>inflateInternal(inflater, R.layout.item_game_detail_welfare_reward_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemGameDetailWelfareRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params; attachToRoot decides whether the view is added to it now.
    return ViewDataBinding.<ItemGameDetailWelfareRewardListBinding>inflateInternal(inflater, R.layout.item_game_detail_welfare_reward_list, root, attachToRoot, component);
  }

  public static ItemGameDetailWelfareRewardListBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameDetailWelfareRewardListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_game_detail_welfare_reward_list, because bind
    // resolves the binding by that layout id.
    return (ItemGameDetailWelfareRewardListBinding)bind(component, view, R.layout.item_game_detail_welfare_reward_list);
  }
}
