/*
 * Declares the typed handles for the dialog_game_welfare_reward_acquisition layout's reward list
 * and description text, plus the bindable click listener. Its factories offer only the default
 * component and pass the layout id to ViewDataBinding.inflateInternal or bind, which returns the
 * concrete subclass. The listener is stored here and wired to rewardDes by the subclass's
 * setListener and its binding pass.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dravovel.mobileirdc.R;

/**
 * Binding for the game welfare reward notice: the reward list, and the claim text whose click goes to the listener.
 */
public abstract class DialogGameWelfareRewardAcquisitionBinding extends ViewDataBinding {
  /**
   * RecyclerView found by the id reward_list; the binding sets no adapter, so the caller supplies
   * one.
   */
  @NonNull
  public final RecyclerView rewardList;

  /**
   * Text view found by the id reward_des; it is the view the listener's clicks are wired to.
   */
  @NonNull
  public final TextView rewardDes;

  /**
   * Listener for clicks on rewardDes; null until setListener is called.
   */
  @Bindable
  protected com.dravovel.mobileirdc.ui.dialog.GameWelfareRewardAcquisitionDialog.RewardDesClickListener mListener;

  protected DialogGameWelfareRewardAcquisitionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rewardList, TextView rewardDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardList = rewardList;
    this.rewardDes = rewardDes;
  }

  /**
   * The subclass stores the listener and schedules a rebind, so the handler changes only on the
   * next pass; null clears it.
   */
  public abstract void setListener(@Nullable com.dravovel.mobileirdc.ui.dialog.GameWelfareRewardAcquisitionDialog.RewardDesClickListener listener);

  @Nullable
  public com.dravovel.mobileirdc.ui.dialog.GameWelfareRewardAcquisitionDialog.RewardDesClickListener getListener() {
    return mListener;
  }

  /**
   * Inflates with the app-wide default component; root gives layout parameters and is the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static DialogGameWelfareRewardAcquisitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogGameWelfareRewardAcquisitionBinding>inflateInternal(inflater, R.layout.dialog_game_welfare_reward_acquisition, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with a null parent and no attach, so the tree is returned detached.
   */
  @NonNull
  public static DialogGameWelfareRewardAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of this layout; bind uses the layout id to pick the implementation.
   */
  public static DialogGameWelfareRewardAcquisitionBinding bind(@NonNull View view) {
    return (DialogGameWelfareRewardAcquisitionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_game_welfare_reward_acquisition);
  }
}
