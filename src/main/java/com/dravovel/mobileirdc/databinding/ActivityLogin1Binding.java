/*
 * Holds typed references to the views of the login layout, such as the phone field, clear icon,
 * verification-code button and a checkbox. It also holds two bindable variables, a LoginViewModel
 * and a LoginActivity.ProxyClick handler. Instances come from the static helpers, which all pass
 * the activity_login1 layout id to ViewDataBinding, using the default component unless one is
 * given. Subclasses implement both setters, and the getters return the stored fields unchanged.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.login.LoginActivity;
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel;

public abstract class ActivityLogin1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnGetVerificationCode;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearEditText;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final AppCompatCheckBox tipsCheck;

  @NonNull
  public final TextView tvLoginMessage;

  @NonNull
  public final TextView tvLoginServicePrivacy;

  /**
   * Written by the subclass through setViewModel and returned as is by getViewModel.
   */
  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Written by the subclass through setClickHandler and returned as is by getClickHandler.
   */
  @Bindable
  protected LoginActivity.ProxyClick clickHandler;

  /**
   * Each view comes already cast from the subclass's lookup, in this parameter order.
   */
  protected ActivityLogin1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetVerificationCode, CardView cardView, EditText editPhone, ImageView ivAvatar,
      ImageView ivBack, ImageView ivClearEditText, Space marginspacer,
      AppCompatCheckBox tipsCheck, TextView tvLoginMessage, TextView tvLoginServicePrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.cardView = cardView;
    this.editPhone = editPhone;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivClearEditText = ivClearEditText;
    this.marginSpacer = marginspacer;
    this.tipsCheck = tipsCheck;
    this.tvLoginMessage = tvLoginMessage;
    this.tvLoginServicePrivacy = tvLoginServicePrivacy;
  }

  /**
   * Abstract, so the subclass decides how storing the model updates the views; null is allowed.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Also abstract and nullable, like setViewModel.
   */
  public abstract void setClickHandler(
      @Nullable LoginActivity.ProxyClick clickHandler);

  @Nullable
  public LoginActivity.ProxyClick getClickHandler() {
    return clickHandler;
  }

  /**
   * Default-component variant of the attached inflate; with attachToRoot true and a non-null root,
   * the layout is added to root.
   */
  @NonNull
  public static ActivityLogin1Binding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogin1Binding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogin1Binding>inflateInternal(inflater, R.layout.activity_login1, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches binding.getRoot() itself.
   */
  @NonNull
  public static ActivityLogin1Binding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogin1Binding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogin1Binding>inflateInternal(inflater, R.layout.activity_login1, null, false, component);
  }

  /**
   * Binds an already inflated activity_login1 view rather than inflating a new one.
   */
  public static ActivityLogin1Binding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogin1Binding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLogin1Binding)bind(component, view, R.layout.activity_login1);
  }
}
