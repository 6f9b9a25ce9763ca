/*
 * Declares the typed holder for the dialog_sign_in_succeeded layout: a confirm text, a close
 * image, a reward list, a halo image and a tips text. It also holds a bindable variable of the
 * dialog's click-listener type. Inflate and bind overloads create or attach the binding through
 * the layout id, and the shorter overloads supply the default component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInSucceededDialog;

public abstract class DialogSignInSucceededBinding extends ViewDataBinding {
  @NonNull
  public final TextView gotIt;

  @NonNull
  public final ImageView signClose;

  @NonNull
  public final RecyclerView signInSucceededRewardListFirst;

  @NonNull
  public final ImageView signWhiteHalo;

  @NonNull
  public final TextView tips;

  /**
   * Null until the setter runs; this is a binding variable, not a listener on any single view.
   */
  @Bindable
  protected SignInSucceededDialog.OnClickViewEventListener mOnClickListener;

  /**
   * The subclass must pass views in exactly this parameter order.
   */
  protected DialogSignInSucceededBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gotIt, ImageView signClose,
      RecyclerView signInSucceededRewardListFirst, ImageView signWhiteHalo, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotIt = gotIt;
    this.signClose = signClose;
    this.signInSucceededRewardListFirst = signInSucceededRewardListFirst;
    this.signWhiteHalo = signWhiteHalo;
    this.tips = tips;
  }

  /**
   * Sets the binding variable, not a View click listener, since this class is not a View;
   * implementations store it and request a rebind.
   */
  public abstract void setOnClickListener(
      @Nullable SignInSucceededDialog.OnClickViewEventListener onClickListener);

  @Nullable
  public SignInSucceededDialog.OnClickViewEventListener getOnClickListener() {
    // Returns whatever the setter stored last, possibly null.
    return mOnClickListener;
  }

  @NonNull
  public static DialogSignInSucceededBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSignInSucceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignInSucceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the root only supplies layout params.
    return ViewDataBinding.<DialogSignInSucceededBinding>inflateInternal(inflater, R.layout.dialog_sign_in_succeeded, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSignInSucceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach getRoot() itself.
    return ViewDataBinding.<DialogSignInSucceededBinding>inflateInternal(inflater, R.layout.dialog_sign_in_succeeded, null, false, component);
  }

  public static DialogSignInSucceededBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignInSucceededBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_sign_in_succeeded.
    return (DialogSignInSucceededBinding)bind(component, view, R.layout.dialog_sign_in_succeeded);
  }
}
