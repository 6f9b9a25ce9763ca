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
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.GameWelfareRewardAcquisitionDialog;

/**
 * Base binding for the game welfare reward dialog: the reward list and the reward text, which
 * takes the rewards.
 */
public abstract class DialogGameWelfareRewardAcquisitionBinding extends ViewDataBinding {
  @NonNull
  public final TextView rewardDes;

  @NonNull
  public final RecyclerView rewardList;

  /**
   * The Impl attaches this handler to the reward text.
   */
  @Bindable
  protected GameWelfareRewardAcquisitionDialog.RewardDesClickListener mListener;

  protected DialogGameWelfareRewardAcquisitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rewardDes, RecyclerView rewardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardDes = rewardDes;
    this.rewardList = rewardList;
  }

  @NonNull
  public static DialogGameWelfareRewardAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameWelfareRewardAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated unattached, so its layout params are resolved without a parent.
    return ViewDataBinding.<DialogGameWelfareRewardAcquisitionBinding>inflateInternal(inflater, R.layout.dialog_game_welfare_reward_acquisition, null, false, component);
  }

  @NonNull
  public static DialogGameWelfareRewardAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameWelfareRewardAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameWelfareRewardAcquisitionBinding>inflateInternal(inflater, R.layout.dialog_game_welfare_reward_acquisition, root, attachToRoot, component);
  }

  public static DialogGameWelfareRewardAcquisitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameWelfareRewardAcquisitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed here must be the root inflated from dialog_game_welfare_reward_acquisition.
    return (DialogGameWelfareRewardAcquisitionBinding)ViewDataBinding.bind(component, view, R.layout.dialog_game_welfare_reward_acquisition);
  }

  @Nullable
  public GameWelfareRewardAcquisitionDialog.RewardDesClickListener getListener() {
    return mListener;
  }

  /**
   * In the Impl, passing null detaches the click listener on the next rebind.
   */
  public abstract void setListener(
      @Nullable GameWelfareRewardAcquisitionDialog.RewardDesClickListener listener);
}
