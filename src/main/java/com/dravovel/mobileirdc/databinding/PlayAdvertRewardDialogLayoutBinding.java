/*
 * Typed handle for the reward dialog layout: it holds one final reference per named view and
 * offers static factories that either inflate the layout or wrap a view tree that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.play_advert_reward_dialog_layout, and both bind overloads end in ViewDataBinding.bind.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent(). A concrete
 * subclass finds the views and passes them to the protected constructor, so each public field is
 * set once and never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class PlayAdvertRewardDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout dialogAdvertCommonClickLayout;

  @NonNull
  public final ImageView imageviewBg;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRewardTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that a subclass has already located and stores each one unchanged. The base
   * class keeps the binding component and the root, and the local field count sizes the observer
   * slots it tracks.
   */
  protected PlayAdvertRewardDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, LinearLayout dialogAdvertCommonClickLayout,
      ImageView imageviewBg, TextView tvAllTime, TextView tvCancel, TextView tvNum,
      TextView tvRewardTime, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dialogAdvertCommonClickLayout = dialogAdvertCommonClickLayout;
    this.imageviewBg = imageviewBg;
    this.tvAllTime = tvAllTime;
    this.tvCancel = tvCancel;
    this.tvNum = tvNum;
    this.tvRewardTime = tvRewardTime;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PlayAdvertRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached. The call goes through the
    // deprecated component overload, which passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayAdvertRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAdvertRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayAdvertRewardDialogLayoutBinding>inflateInternal(inflater, R.layout.play_advert_reward_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayAdvertRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayAdvertRewardDialogLayoutBinding>inflateInternal(inflater, R.layout.play_advert_reward_dialog_layout, null, false, component);
  }

  public static PlayAdvertRewardDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAdvertRewardDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout, because the result of ViewDataBinding.bind is cast
    // straight to this type.
    return (PlayAdvertRewardDialogLayoutBinding)bind(component, view, R.layout.play_advert_reward_dialog_layout);
  }
}
