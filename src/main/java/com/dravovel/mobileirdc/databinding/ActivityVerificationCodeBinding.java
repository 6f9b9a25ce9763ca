package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel;
import com.dravovel.mobileirdc.ui.activity.verificationCode.VerificationCodeActivity;
import com.dravovel.mobileirdc.ui.view.InputCodeLayout;

/**
 * Binding for the login verification code screen: back and retry call the click proxy; the view
 * model is kept for the screen.
 */
public abstract class ActivityVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetryGetCode;

  @NonNull
  public final InputCodeLayout inputCodeLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvVerificationCodeMessage;

  @Bindable
  protected VerificationCodeActivity.ProxyClick mClick;

  @Bindable
  protected LoginViewModel mViewModel;

  protected ActivityVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRetryGetCode, InputCodeLayout inputCodeLayout, ImageView ivBack, TextView tvVerificationCodeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetryGetCode = btnRetryGetCode;
    this.inputCodeLayout = inputCodeLayout;
    this.ivBack = ivBack;
    this.tvVerificationCodeMessage = tvVerificationCodeMessage;
  }

  public abstract void setClick(@Nullable VerificationCodeActivity.ProxyClick click);

  @Nullable
  public VerificationCodeActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_verification_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_verification_code, null, false, component);
  }

  public static ActivityVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerificationCodeBinding)bind(component, view, R.layout.activity_verification_code);
  }
}
