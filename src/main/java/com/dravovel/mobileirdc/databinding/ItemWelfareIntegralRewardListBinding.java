/*
 * Declares the view handles and the bindable IntegralShopItem for the
 * item_welfare_integral_reward_list layout. It also provides static factories that inflate that
 * layout or bind an existing view. Each factory funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id and casts the result to this type. setRewardItem is
 * abstract, so the concrete binding stores the item and schedules a rebind. getRewardItem returns
 * the protected field, which is null until first set.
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
import com.dravovel.mobileirdc.data.model.bean.IntegralShopItem;
import com.dravovel.mobileirdc.ui.view.StrokeTextView;

public abstract class ItemWelfareIntegralRewardListBinding extends ViewDataBinding {
  @NonNull
  public final TextView acquisitionTip;

  @NonNull
  public final StrokeTextView rewardDes;

  @NonNull
  public final ImageView rewardIcon;

  @Bindable
  protected IntegralShopItem mRewardItem;

  /**
   * Parameters run description, acquisition tip, icon, which differs from the field order above.
   * The concrete constructor must pass views in this order, and the welfareReward-prefixed
   * parameters fill the shorter-named fields.
   */
  protected ItemWelfareIntegralRewardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StrokeTextView rewardDes, TextView welfareRewardAcquisitionTip,
      ImageView welfareRewardIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardDes = rewardDes;
    this.acquisitionTip = welfareRewardAcquisitionTip;
    this.rewardIcon = welfareRewardIcon;
  }

  public abstract void setRewardItem(@Nullable IntegralShopItem rewardItem);

  @Nullable
  public IntegralShopItem getRewardItem() {
    return mRewardItem;
  }

  @NonNull
  public static ItemWelfareIntegralRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareIntegralRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareIntegralRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemWelfareIntegralRewardListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare_integral_reward_list, null, false, component);
  }

  /**
   * The component-taking overloads are deprecated. The other factories delegate to them with
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemWelfareIntegralRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemWelfareIntegralRewardListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare_integral_reward_list, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from this layout, such as a recycled row, rather than
   * inflating a new one.
   */
  public static ItemWelfareIntegralRewardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareIntegralRewardListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemWelfareIntegralRewardListBinding)ViewDataBinding.bind(component, view, R.layout.item_welfare_integral_reward_list);
  }
}
