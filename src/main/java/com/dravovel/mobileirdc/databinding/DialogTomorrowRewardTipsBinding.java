/*
 * Abstract view binding for the tomorrow-reward tips dialog layout. It holds final references to
 * seven views of that layout and one bindable click listener. The static methods either inflate
 * the layout or bind a view that is already inflated, and each resolves the result through the
 * layout resource id. The variants without a component argument pass the default binding
 * component. A subclass supplies the views in constructor order and implements setClickListener,
 * which is the only way the listener reaches the views.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.view.TomorrowRewardProgressView;

public abstract class DialogTomorrowRewardTipsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView days;

  @NonNull
  public final AppCompatCheckBox noticeSwitch;

  @NonNull
  public final TomorrowRewardProgressView progressView;

  @NonNull
  public final LinearLayout rewardTipsBackground;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final ImageView whiteHalo;

  /**
   * Holds the last listener passed to setClickListener. It may be null, and getClickListener
   * returns it unchanged.
   */
  @Bindable
  protected TomorrowRewardTipsDialog.OnClickViewEventListener mClickListener;

  /**
   * The parameter order differs from the field order: days comes first and closeButton third. A
   * subclass must pass each view in exactly this position, or a field ends up holding the wrong
   * view.
   */
  protected DialogTomorrowRewardTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView days, TomorrowRewardProgressView progressView,
      ImageView closeButton, AppCompatCheckBox noticeSwitch, LinearLayout rewardTipsBackground,
      ImageView whiteHalo, RecyclerView rewardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.days = days;
    this.progressView = progressView;
    this.closeButton = closeButton;
    this.noticeSwitch = noticeSwitch;
    this.rewardTipsBackground = rewardTipsBackground;
    this.whiteHalo = whiteHalo;
    this.rewardList = rewardList;
  }

  @NonNull
  public static DialogTomorrowRewardTipsBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the inflated hierarchy is returned
    // detached.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTomorrowRewardTipsBinding inflateLayoutWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTomorrowRewardTipsBinding inflateLayoutWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout through the shared data binding path. When attachToRoot is true, the
    // inflated hierarchy is added to root.
    return ViewDataBinding.<DialogTomorrowRewardTipsBinding>inflateInternal(inflater, R.layout.dialog_tomorrow_reward_tips, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTomorrowRewardTipsBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned view has no parent and nothing is
    // attached for the caller.
    return ViewDataBinding.<DialogTomorrowRewardTipsBinding>inflateInternal(inflater, R.layout.dialog_tomorrow_reward_tips, null, false, component);
  }

  public static DialogTomorrowRewardTipsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTomorrowRewardTipsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for the given view against this layout id, and the result is cast
    // to this type.
    return (DialogTomorrowRewardTipsBinding)bind(component, view, R.layout.dialog_tomorrow_reward_tips);
  }

  @Nullable
  public TomorrowRewardTipsDialog.OnClickViewEventListener getClickListener() {
    return mClickListener;
  }

  /**
   * The implementation in this document does not touch views here. It stores the listener, sets a
   * dirty bit and schedules a rebind.
   */
  public abstract void setClickListener(
      @Nullable TomorrowRewardTipsDialog.OnClickViewEventListener clickListener);
}
