/*
 * Declares the base binding for a layout holding a description TextView, a RecyclerView and a
 * confirm ImageView, plus a bindable click handler from WelfareRewardAcquisitionDialog. Every
 * inflate and bind factory resolves to R.layout.dialog_welfare_reward_acquisition through
 * ViewDataBinding. The concrete subclass maps the inflated views into the constructor and
 * implements setListener.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.WelfareRewardAcquisitionDialog;

public abstract class DialogWelfareRewardAcquisitionBinding extends ViewDataBinding {
  @NonNull
  public final TextView rewardDes;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final ImageView welfareRewardAcquisitionSure;

  /**
   * The subclass reads this when wiring clicks, and getListener exposes it.
   */
  @Bindable
  protected WelfareRewardAcquisitionDialog.ClickHandler mListener;

  protected DialogWelfareRewardAcquisitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rewardDes, RecyclerView rewardList,
      ImageView welfareRewardAcquisitionSure) {
    // The local field count goes to ViewDataBinding, and the view arguments are stored as they
    // arrive.
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardDes = rewardDes;
    this.rewardList = rewardList;
    this.welfareRewardAcquisitionSure = welfareRewardAcquisitionSure;
  }

  @NonNull
  public static DialogWelfareRewardAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWelfareRewardAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the view comes back detached, and the caller must add
    // it to a container.
    return ViewDataBinding.<DialogWelfareRewardAcquisitionBinding>inflateInternal(inflater, R.layout.dialog_welfare_reward_acquisition, null, false, component);
  }

  @NonNull
  public static DialogWelfareRewardAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWelfareRewardAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWelfareRewardAcquisitionBinding>inflateInternal(inflater, R.layout.dialog_welfare_reward_acquisition, root, attachToRoot, component);
  }

  public static DialogWelfareRewardAcquisitionBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one; the cast expects a view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWelfareRewardAcquisitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogWelfareRewardAcquisitionBinding)ViewDataBinding.bind(component, view, R.layout.dialog_welfare_reward_acquisition);
  }

  @Nullable
  public WelfareRewardAcquisitionDialog.ClickHandler getListener() {
    return mListener;
  }

  /**
   * The concrete binding stores the handler and schedules a rebind that wires the confirm image.
   */
  public abstract void setListener(
      @Nullable WelfareRewardAcquisitionDialog.ClickHandler listener);
}
