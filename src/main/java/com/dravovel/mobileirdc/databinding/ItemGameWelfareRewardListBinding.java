/*
 * Declares the public view handles and the WelfareRewordBean variable for the
 * item_game_welfare_reward_list layout, together with the static ways to obtain a binding. Each
 * inflate overload without a component supplies DataBindingUtil's default component and ends in
 * inflateInternal with this layout id. bind does the same for a view that is already inflated and
 * casts the result to this type. The concrete subclass implements setWelfareReward, which stores
 * the bean in mWelfareReward for getWelfareReward to return.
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
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean;

public abstract class ItemGameWelfareRewardListBinding extends ViewDataBinding {
  @NonNull
  public final TextView rewardDes;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final View spaceLine;

  @Bindable
  protected WelfareRewordBean mWelfareReward;

  /**
   * _localFieldCount is passed to the base class to size its observable slots. The subclass
   * supplies the three views in the order its slot mapping gives them.
   */
  protected ItemGameWelfareRewardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rewardDes, ImageView rewardIcon, View spaceLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardDes = rewardDes;
    this.rewardIcon = rewardIcon;
    this.spaceLine = spaceLine;
  }

  public abstract void setWelfareReward(@Nullable WelfareRewordBean welfareReward);

  @Nullable
  public WelfareRewordBean getWelfareReward() {
    return mWelfareReward;
  }

  @NonNull
  public static ItemGameWelfareRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach the view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameWelfareRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameWelfareRewardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameWelfareRewardListBinding>inflateInternal(inflater, R.layout.item_game_welfare_reward_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemGameWelfareRewardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameWelfareRewardListBinding>inflateInternal(inflater, R.layout.item_game_welfare_reward_list, root, attachToRoot, component);
  }

  public static ItemGameWelfareRewardListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameWelfareRewardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_game_welfare_reward_list layout, and the result is cast
    // to this type.
    return (ItemGameWelfareRewardListBinding)bind(component, view, R.layout.item_game_welfare_reward_list);
  }
}
