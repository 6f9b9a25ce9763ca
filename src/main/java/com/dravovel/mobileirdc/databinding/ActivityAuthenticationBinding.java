/*
 * Gives typed access to the sixteen views of the activity_authentication layout and holds the
 * BackClickHandler variable the layout binds. The views are a toolbar with back button and title,
 * then cards with name and card input fields, their labels, two remark texts, a submit card with
 * its text, and a space. Static inflate and bind methods create or attach an instance for that
 * layout. The one-argument versions supply DataBindingUtil's default component. The handler's
 * setter is abstract, and its getter only reads the protected field.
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
import com.dravovel.mobileirdc.ui.activity.AuthenticationActivity;

public abstract class ActivityAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final CardView authenticationContentCd;

  @NonNull
  public final CardView authenticationInputCardCd;

  @NonNull
  public final EditText authenticationInputCardEt;

  @NonNull
  public final TextView authenticationInputCardTv;

  @NonNull
  public final CardView authenticationInputCd;

  @NonNull
  public final CardView authenticationInputNameCd;

  @NonNull
  public final EditText authenticationInputNameEt;

  @NonNull
  public final TextView authenticationInputNameTv;

  @NonNull
  public final TextView authenticationInputRemarks2Cd;

  @NonNull
  public final TextView authenticationInputRemarksCd;

  @NonNull
  public final CardView authenticationSubmitCd;

  @NonNull
  public final TextView authenticationSubmitTv;

  @NonNull
  public final Space space;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Null until setClickListener stores a handler. getClickListener returns exactly this field.
   */
  @Bindable
  protected AuthenticationActivity.BackClickHandler mClickListener;

  /**
   * Receives every view already resolved by the subclass, in declaration order. Many parameters
   * share the CardView, TextView or EditText type, so swapped arguments would still compile and
   * silently assign views to the wrong fields.
   */
  protected ActivityAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView authenticationContentCd, CardView authenticationInputCardCd,
      EditText authenticationInputCardEt, TextView authenticationInputCardTv,
      CardView authenticationInputCd, CardView authenticationInputNameCd,
      EditText authenticationInputNameEt, TextView authenticationInputNameTv,
      TextView authenticationInputRemarks2Cd, TextView authenticationInputRemarksCd,
      CardView authenticationSubmitCd, TextView authenticationSubmitTv, Space space,
      Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticationContentCd = authenticationContentCd;
    this.authenticationInputCardCd = authenticationInputCardCd;
    this.authenticationInputCardEt = authenticationInputCardEt;
    this.authenticationInputCardTv = authenticationInputCardTv;
    this.authenticationInputCd = authenticationInputCd;
    this.authenticationInputNameCd = authenticationInputNameCd;
    this.authenticationInputNameEt = authenticationInputNameEt;
    this.authenticationInputNameTv = authenticationInputNameTv;
    this.authenticationInputRemarks2Cd = authenticationInputRemarks2Cd;
    this.authenticationInputRemarksCd = authenticationInputRemarksCd;
    this.authenticationSubmitCd = authenticationSubmitCd;
    this.authenticationSubmitTv = authenticationSubmitTv;
    this.space = space;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setClickListener(
      @Nullable AuthenticationActivity.BackClickHandler backClickHandler);

  @Nullable
  public AuthenticationActivity.BackClickHandler getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot true, the inflated root is added to viewGroup. With false, viewGroup only
   * supplies layout params and the root stays detached.
   */
  @Deprecated
  @NonNull
  public static ActivityAuthenticationBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(layoutInflater, R.layout.activity_authentication, viewGroup, attachToRoot, component);
  }

  /**
   * Non-deprecated entry point that fills in DataBindingUtil.getDefaultComponent() and forwards.
   */
  @NonNull
  public static ActivityAuthenticationBinding inflateWithRoot(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflateWithRootAndComponent(layoutInflater, viewGroup, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationBinding inflateWithComponent(
      @NonNull LayoutInflater layoutInflater, @Nullable Object component) {
    // Always inflates detached, with no parent, then casts the result to this binding type.
    return (ActivityAuthenticationBinding)inflateInternal(layoutInflater, R.layout.activity_authentication, null, false, component);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflateView(@NonNull LayoutInflater layoutInflater) {
    return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Use this when the layout was already inflated elsewhere. The view must be this layout's root
    // for bind to return this type.
    return (ActivityAuthenticationBinding)bind(component, view, R.layout.activity_authentication);
  }

  public static ActivityAuthenticationBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
