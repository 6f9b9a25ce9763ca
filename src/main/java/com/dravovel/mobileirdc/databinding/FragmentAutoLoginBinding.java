/*
 * Declares the view references for the auto-login fragment layout and the static factories that
 * create them. The inflate overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which inflate R.layout.fragment_auto_login through
 * ViewDataBinding. bind works the same way on an existing view. The layout has no bindable
 * variables, so callers use the public final view fields directly.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class FragmentAutoLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPhoneLogin;

  @NonNull
  public final LinearLayout dialogRootLayout;

  @NonNull
  public final LinearLayout layoutQq;

  @NonNull
  public final LinearLayout layoutWeixin;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final CardView loginLogoArea;

  @NonNull
  public final AppCompatCheckBox tipsCheck;

  @NonNull
  public final TextView tvLoginServicePrivacy;

  /**
   * Receives views already resolved by the concrete binding; _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected FragmentAutoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPhoneLogin, LinearLayout dialogRootLayout, LinearLayout layoutQq,
      LinearLayout layoutWeixin, ImageView loginClose, ImageView loginLogo, CardView loginLogoArea,
      AppCompatCheckBox tipsCheck, TextView tvLoginServicePrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhoneLogin = btnPhoneLogin;
    this.dialogRootLayout = dialogRootLayout;
    this.layoutQq = layoutQq;
    this.layoutWeixin = layoutWeixin;
    this.loginClose = loginClose;
    this.loginLogo = loginLogo;
    this.loginLogoArea = loginLogoArea;
    this.tipsCheck = tipsCheck;
    this.tvLoginServicePrivacy = tvLoginServicePrivacy;
  }

  @NonNull
  public static FragmentAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the hierarchy is returned unattached and no
    // layout params from a container are applied.
    return ViewDataBinding.<FragmentAutoLoginBinding>inflateInternal(inflater, R.layout.fragment_auto_login, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAutoLoginBinding>inflateInternal(inflater, R.layout.fragment_auto_login, root, attachToRoot, bindingComponent);
  }

  public static FragmentAutoLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast to this type because bind is keyed by layout id, which is
    // fragment_auto_login here.
    return (FragmentAutoLoginBinding)bind(bindingComponent, view, R.layout.fragment_auto_login);
  }
}
