/*
 * Abstract view binding for the withdrawal security verification dialog layout. It exposes five of
 * its views and one bindable listener of type SecurityVerificationListener. The static methods
 * inflate that layout or bind an existing view against its resource id. They use the default
 * binding component unless one is passed. A subclass passes the views in constructor order and
 * implements setClickListener, which is how the listener reaches the views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.WithdrawalSecurityVerificationDialog;

public abstract class DialogWithdrawalSecurityVerificationBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final AppCompatTextView codeAcquisition;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView securityNotice;

  @NonNull
  public final AppCompatEditText verificationCodeInput;

  /**
   * Holds the last listener passed to setClickListener. It may be null, and getClickListener
   * returns it unchanged.
   */
  @Bindable
  protected WithdrawalSecurityVerificationDialog.SecurityVerificationListener mClickListener;

  /**
   * The parameter order is cancelButton, securityNotice, verificationCodeInput, codeAcquisition,
   * confirmButton, which differs from the field declaration order. A subclass must pass the views
   * in exactly this sequence.
   */
  protected DialogWithdrawalSecurityVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelButton, TextView securityNotice,
      AppCompatEditText verificationCodeInput, AppCompatTextView codeAcquisition,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.securityNotice = securityNotice;
    this.verificationCodeInput = verificationCodeInput;
    this.codeAcquisition = codeAcquisition;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogWithdrawalSecurityVerificationBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the inflated view is returned
    // detached.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawalSecurityVerificationBinding inflateLayoutWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated hierarchy is added to root.
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawalSecurityVerificationBinding inflateLayoutWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawalSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_withdrawal_security_verification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawalSecurityVerificationBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false give a view with no parent.
    return ViewDataBinding.<DialogWithdrawalSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_withdrawal_security_verification, null, false, component);
  }

  public static DialogWithdrawalSecurityVerificationBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawalSecurityVerificationBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // Looks up the binding of an already inflated view against this layout id and casts it to this
    // type.
    return (DialogWithdrawalSecurityVerificationBinding)bind(component, view, R.layout.dialog_withdrawal_security_verification);
  }

  @Nullable
  public WithdrawalSecurityVerificationDialog.SecurityVerificationListener getClickListener() {
    return mClickListener;
  }

  /**
   * The concrete binding decides how the listener is stored and when the views pick it up.
   */
  public abstract void setClickListener(
      @Nullable WithdrawalSecurityVerificationDialog.SecurityVerificationListener clickListener);
}
