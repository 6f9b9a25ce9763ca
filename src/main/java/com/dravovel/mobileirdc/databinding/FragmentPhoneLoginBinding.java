/*
 * Holds final references to the eleven views of the phone-login layout, with static inflate and
 * bind entry points for R.layout.fragment_phone_login. It declares no bindable variable and no
 * abstract setter, so this type has nothing to rebind and only exposes views. The non-deprecated
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * call ViewDataBinding.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class FragmentPhoneLoginBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnPhoneLogin;

  @NonNull
  public final ConstraintLayout dialogRootLayout;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final FrameLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final TextView textCodeState;

  @NonNull
  public final TextView textLoginState;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final AppCompatCheckBox tipsCheck;

  @NonNull
  public final TextView tvLoginServicePrivacy;

  /**
   * Parameters come in alphabetical order of field name; pairs of the same type, such as editCode
   * and editPhone or the two ConstraintLayouts, would still compile if swapped but would point at
   * the wrong views.
   */
  protected FragmentPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPhoneLogin, ConstraintLayout dialogRootLayout, EditText editCode,
      EditText editPhone, FrameLayout layoutClose, ConstraintLayout layoutCode,
      TextView textCodeState, TextView textLoginState, TextView textTitle,
      AppCompatCheckBox tipsCheck, TextView tvLoginServicePrivacy) {
    // _localFieldCount sizes the base class's tracking of observable fields before any view
    // reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhoneLogin = btnPhoneLogin;
    this.dialogRootLayout = dialogRootLayout;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.layoutClose = layoutClose;
    this.layoutCode = layoutCode;
    this.textCodeState = textCodeState;
    this.textLoginState = textLoginState;
    this.textTitle = textTitle;
    this.tipsCheck = tipsCheck;
    this.tvLoginServicePrivacy = tvLoginServicePrivacy;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; a null root means the layout's root element
    // parameters are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or below, passing the same layout id to ViewDataBinding.
    return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must place the returned root view in a hierarchy.
    return ViewDataBinding.<FragmentPhoneLoginBinding>inflateInternal(inflater, R.layout.fragment_phone_login, null, false, component);
  }

  public static FragmentPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a tree inflated from fragment_phone_login.
    return (FragmentPhoneLoginBinding)bind(component, view, R.layout.fragment_phone_login);
  }
}
