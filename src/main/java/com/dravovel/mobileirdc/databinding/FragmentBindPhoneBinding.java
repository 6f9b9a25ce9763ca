/*
 * Declares the view references for the phone-binding fragment layout and the static factories that
 * produce them. The non-deprecated inflate and bind overloads pass DataBindingUtil's default
 * component to their deprecated counterparts, which inflate or bind R.layout.fragment_bind_phone
 * through ViewDataBinding. The layout exposes ten views and no variables, so code drives the
 * screen through these fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPhoneLogin;

  @NonNull
  public final ConstraintLayout dialogRootLayout;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imageBindPhone;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final TextView textCodeState;

  @NonNull
  public final TextView textLoginState;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewTopBg;

  /**
   * Each field is final and set only here, so the references hold for the lifetime of the binding.
   */
  protected FragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPhoneLogin, ConstraintLayout dialogRootLayout, EditText editCode,
      EditText editPhone, ImageView imageBindPhone, ConstraintLayout layoutCode,
      TextView textCodeState, TextView textLoginState, TextView textTitle, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhoneLogin = btnPhoneLogin;
    this.dialogRootLayout = dialogRootLayout;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.imageBindPhone = imageBindPhone;
    this.layoutCode = layoutCode;
    this.textCodeState = textCodeState;
    this.textLoginState = textLoginState;
    this.textTitle = textTitle;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing a parent lets the inflater use its layout params; with attachToRoot true the root is
    // also added to that parent.
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, root, attachToRoot, bindingComponent);
  }

  public static FragmentBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindPhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from fragment_bind_phone for the cast to match the binding found for that
    // layout id.
    return (FragmentBindPhoneBinding)bind(bindingComponent, view, R.layout.fragment_bind_phone);
  }
}
