/*
 * Abstract view binding for the withdrawal dialog layout, exposing seven of its views and two
 * bindable variables: WeChat user info and a click listener. The static methods inflate the layout
 * or bind an existing view against its resource id. They use the default binding component unless
 * one is given. Subclasses supply the views in constructor order and implement both setters. Each
 * setter marks its variable as changed and schedules an update of the views that depend on it.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.WithdrawalDialog;
import com.dravovel.mobileirdc.ui.activity.wechat.bean.WeChatAuthResult;

public abstract class DialogWithdrawalBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView immediateWithdrawal;

  @NonNull
  public final TextView myRevenue;

  @NonNull
  public final TextView withdrawalLimit;

  @NonNull
  public final AppCompatTextView withdrawalLimitAmount;

  @NonNull
  public final LinearLayoutCompat weChatUserInfoArea;

  @NonNull
  public final TextView wechatAuthorizationButton;

  /**
   * Holds the last value given to setWeChatUserInfo, which may be null. The implementation in this
   * document reads its head image and name into an avatar and a text view that have no public
   * fields here.
   */
  @Bindable
  protected WeChatAuthResult mWeChatUserInfo;

  /**
   * The implementation attaches this one listener to several buttons, so it must tell them apart
   * by the view passed to onClick.
   */
  @Bindable
  protected WithdrawalDialog.ClickListener mClickListener;

  /**
   * The parameter order does not match the field order: wechatAuthorizationButton is first and
   * cancelButton fourth. Subclasses must pass the views in exactly this sequence.
   */
  protected DialogWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView wechatAuthorizationButton, TextView immediateWithdrawal, TextView myRevenue,
      ImageView cancelButton, TextView withdrawalLimit, AppCompatTextView withdrawalLimitAmount,
      LinearLayoutCompat weChatUserInfoArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.immediateWithdrawal = immediateWithdrawal;
    this.myRevenue = myRevenue;
    this.withdrawalLimit = withdrawalLimit;
    this.withdrawalLimitAmount = withdrawalLimitAmount;
    this.weChatUserInfoArea = weChatUserInfoArea;
    this.wechatAuthorizationButton = wechatAuthorizationButton;
  }

  @NonNull
  public static DialogWithdrawalBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned hierarchy is detached.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawalBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawalBinding inflateLayoutWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root.
    return ViewDataBinding.<DialogWithdrawalBinding>inflateInternal(inflater, R.layout.dialog_withdrawal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawalBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false give a view with no parent.
    return ViewDataBinding.<DialogWithdrawalBinding>inflateInternal(inflater, R.layout.dialog_withdrawal, null, false, component);
  }

  public static DialogWithdrawalBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawalBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding of an already inflated view against this layout id and casts it to this
    // type.
    return (DialogWithdrawalBinding)bind(component, view, R.layout.dialog_withdrawal);
  }

  @Nullable
  public WeChatAuthResult getWeChatUserInfo() {
    return mWeChatUserInfo;
  }

  /**
   * Implementations store the value, set its dirty bit and request a rebind. Null is accepted.
   */
  public abstract void setWeChatUserInfo(@Nullable WeChatAuthResult weChatUserInfo);

  @Nullable
  public WithdrawalDialog.ClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implementations store the listener, set its own dirty bit and request a rebind, so view
   * updates happen later in executeBindings.
   */
  public abstract void setClickListener(@Nullable WithdrawalDialog.ClickListener clickListener);
}
