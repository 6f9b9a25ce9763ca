/*
 * Declares typed view references and a click-handler slot for the phone-authentication layout,
 * plus static factories that inflate that layout or bind a view already inflated from it. A
 * concrete subclass supplies the views through the protected constructor and implements
 * setClickHandler, while the getter returns the last stored handler. Each factory overload ends in
 * ViewDataBinding's inflateInternal or bind with the same layout resource; they differ only in
 * parent, attach flag and component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.AuthenticationPhoneActivity;

public abstract class ActivityAuthenticationPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView authenticationInfoText;

  @NonNull
  public final TextView authenticationPhoneGetText;

  @NonNull
  public final CardView authenticationPhoneNextCard;

  @NonNull
  public final TextView authenticationPhoneNextText;

  @NonNull
  public final CardView authenticationUpdateCard;

  @NonNull
  public final CardView authenticationUpdateNameCard;

  @NonNull
  public final EditText authenticationUpdateNameInput;

  @NonNull
  public final TextView authenticationUpdatePhoneText;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Marked bindable so a change can be announced to observers by property id. It holds null until
   * a handler is set.
   */
  @Bindable
  protected AuthenticationPhoneActivity.AuthenticationPhoneClickHandler mClickHandler;

  /**
   * Parameter names follow the layout's view ids, while the fields use longer names. The mapping
   * is purely positional, so a subclass must pass the views in exactly this order.
   */
  protected ActivityAuthenticationPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authenticationInfoTv, TextView authenticationPhoneGetTv,
      CardView authenticationPhoneNextCd, TextView authenticationPhoneNextTv,
      CardView authenticationUpdateCd, CardView authenticationUpdateNameCd,
      EditText authenticationUpdateNameEt, TextView authenticationUpdatePhoneTv,
      Space space, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle) {
    // _localFieldCount tells the base class how many observable fields it must watch for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticationInfoText = authenticationInfoTv;
    this.authenticationPhoneGetText = authenticationPhoneGetTv;
    this.authenticationPhoneNextCard = authenticationPhoneNextCd;
    this.authenticationPhoneNextText = authenticationPhoneNextTv;
    this.authenticationUpdateCard = authenticationUpdateCd;
    this.authenticationUpdateNameCard = authenticationUpdateNameCd;
    this.authenticationUpdateNameInput = authenticationUpdateNameEt;
    this.authenticationUpdatePhoneText = authenticationUpdatePhoneTv;
    this.spaceView = space;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The concrete implementation stores the handler in mClickHandler, marks a dirty bit and
   * requests a rebind.
   */
  public abstract void setClickHandler(@Nullable AuthenticationPhoneActivity.AuthenticationPhoneClickHandler clickHandler);

  @Nullable
  public AuthenticationPhoneActivity.AuthenticationPhoneClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityAuthenticationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthenticationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthenticationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params; when it is true, the
    // inflated view is also added to the parent.
    return ViewDataBinding.<ActivityAuthenticationPhoneBinding>inflateInternal(inflater, R.layout.activity_authentication_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAuthenticationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityAuthenticationPhoneBinding>inflateInternal(inflater, R.layout.activity_authentication_phone, null, false, component);
  }

  public static ActivityAuthenticationPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_authentication_phone; bind looks up or
    // creates the binding for that layout.
    return (ActivityAuthenticationPhoneBinding)bind(component, view, R.layout.activity_authentication_phone);
  }
}
