/*
 * Declares the views of the verification code layout and two bindable variables, a login view
 * model and a click proxy. It keeps the retry button, the code input layout, the back image and
 * the message text. Both setters are abstract, so a subclass decides how each value reaches the
 * views. inflate builds the layout with no parent, and bind wraps a root view that is already
 * inflated. Both use the default binding component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
 * Binding for the activity_verification_code layout with two bindable variables, viewModel and click.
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

  /**
   * Current view model, or null. Only the subclass setter writes it, and getViewModel reads it.
   */
  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Current click proxy, or null. It is written by the subclass setter and read by getClick.
   */
  @Bindable
  protected VerificationCodeActivity.ProxyClick click;

  /**
   * Stores the four views from the subclass in final public fields. The argument order must match
   * the subclass's casts.
   */
  protected ActivityVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetryGetCode, InputCodeLayout inputCodeLayout, ImageView ivBack,
      TextView tvVerificationCodeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetryGetCode = btnRetryGetCode;
    this.inputCodeLayout = inputCodeLayout;
    this.ivBack = ivBack;
    this.tvVerificationCodeMessage = tvVerificationCodeMessage;
  }

  /**
   * Implementations must store the model and request a rebind for any views that depend on it.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations must store the proxy and rebind so view listeners follow it.
   */
  public abstract void setClick(@Nullable VerificationCodeActivity.ProxyClick click);

  @Nullable
  public VerificationCodeActivity.ProxyClick getClick() {
    return click;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. This is the only inflate overload here, so
    // callers cannot pass a parent.
    return ViewDataBinding.<ActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_verification_code, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVerificationCodeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_verification_code layout for the cast to
    // succeed.
    return (ActivityVerificationCodeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_verification_code);
  }
}
