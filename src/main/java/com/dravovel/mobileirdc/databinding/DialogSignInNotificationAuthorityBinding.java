/*
 * Declares the typed holder for the dialog_sign_in_notification_authority layout: two card views,
 * cancel and open, plus a bindable click-listener variable. The concrete subclass installs that
 * listener on both cards. Inflate and bind overloads create or attach the binding through the
 * layout id, and the shorter overloads supply the default component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInNotificationAuthorityDialog;

public abstract class DialogSignInNotificationAuthorityBinding extends ViewDataBinding {
  /**
   * Assigned from the constructor's cancel parameter, which the subclass takes from slot 1.
   */
  @NonNull
  public final CardView cancelCard;

  /**
   * Assigned from the open parameter, which the subclass takes from slot 2.
   */
  @NonNull
  public final CardView openCard;

  /**
   * Shared by both cards; null until the setter runs, in which case neither card gets a click
   * handler.
   */
  @Bindable
  protected SignInNotificationAuthorityDialog.OnClickViewEventListener mOnClickViewEventListener;

  /**
   * The parameter order cancel then open must match the subclass's slot order.
   */
  protected DialogSignInNotificationAuthorityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cancel, CardView open) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelCard = cancel;
    this.openCard = open;
  }

  /**
   * The concrete binding stores the value and requests a rebind; cards are updated in
   * executeBindings.
   */
  public abstract void setOnClickViewEventListener(
      @Nullable SignInNotificationAuthorityDialog.OnClickViewEventListener onClickViewEventListener);

  @Nullable
  public SignInNotificationAuthorityDialog.OnClickViewEventListener getOnClickViewEventListener() {
    return mOnClickViewEventListener;
  }

  @NonNull
  public static DialogSignInNotificationAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSignInNotificationAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignInNotificationAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the root only supplies layout params.
    return ViewDataBinding.<DialogSignInNotificationAuthorityBinding>inflateInternal(inflater, R.layout.dialog_sign_in_notification_authority, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSignInNotificationAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent; the caller adds getRoot() itself.
    return ViewDataBinding.<DialogSignInNotificationAuthorityBinding>inflateInternal(inflater, R.layout.dialog_sign_in_notification_authority, null, false, component);
  }

  public static DialogSignInNotificationAuthorityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignInNotificationAuthorityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is by layout id, so the cast holds only for a view inflated from this layout.
    return (DialogSignInNotificationAuthorityBinding)bind(component, view, R.layout.dialog_sign_in_notification_authority);
  }
}
