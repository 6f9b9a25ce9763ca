/*
 * Gives typed access to the views of the fragment_verify_phone layout through eleven public final
 * view fields, which the constructor sets once, plus static inflate and bind entry points. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_verify_phone.
 * Both bind overloads end in ViewDataBinding.bind with the same layout id. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The abstract class only stores
 * the views it is handed; the concrete subclass decides which located view fills each field.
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

public abstract class FragmentVerifyPhoneBinding extends ViewDataBinding {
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
  public final TextView textCodeErrorState;

  @NonNull
  public final TextView textCodeState;

  @NonNull
  public final TextView textPhoneErrorState;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewTopBg;

  /**
   * Each view is stored exactly as passed. Several parameters share the type TextView, so swapping
   * two arguments would compile and silently point a field at the wrong view.
   */
  protected FragmentVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPhoneLogin, ConstraintLayout dialogRootLayout, EditText editCode,
      EditText editPhone, ImageView imageBindPhone, ConstraintLayout layoutCode,
      TextView textCodeErrorState, TextView textCodeState, TextView textPhoneErrorState,
      TextView textTitle, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhoneLogin = btnPhoneLogin;
    this.dialogRootLayout = dialogRootLayout;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.imageBindPhone = imageBindPhone;
    this.layoutCode = layoutCode;
    this.textCodeErrorState = textCodeErrorState;
    this.textCodeState = textCodeState;
    this.textPhoneErrorState = textPhoneErrorState;
    this.textTitle = textTitle;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component, so the
    // caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All three-argument inflation ends here. With attachToRoot true the inflated view is added to
    // root, and with a null root the layout's own root layout params are not applied.
    return ViewDataBinding.<FragmentVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the path above with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_phone, null, false, component);
  }

  public static FragmentVerifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for fragment_verify_phone, so the view passed in
    // should be the root of that layout.
    return (FragmentVerifyPhoneBinding)bind(component, view, R.layout.fragment_verify_phone);
  }
}
