/*
 * Exposes the thirteen views of the activity_authentication_info layout and holds the ProxyClick
 * variable the layout binds. The views are a toolbar with back button and title, name and card
 * texts with their description labels, an info text, three update cards with an update-info text,
 * and a space. Callers get an instance through the static inflate or bind methods, all of which
 * target R.layout.activity_authentication_info and can default to DataBindingUtil's component.
 * Subclasses must provide setClickListener, while getClickListener simply reads the protected
 * field.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dravovel.mobileirdc.ui.activity.AuthenticationInfoActivity;

public abstract class ActivityAuthenticationInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView authenticationInfoCardDesTv;

  @NonNull
  public final TextView authenticationInfoCardTv;

  @NonNull
  public final TextView authenticationInfoNameDesTv;

  @NonNull
  public final TextView authenticationInfoNameTv;

  @NonNull
  public final TextView authenticationInfoTv;

  @NonNull
  public final CardView authenticationUpdateCardCd;

  @NonNull
  public final CardView authenticationUpdateCd;

  @NonNull
  public final TextView authenticationUpdateInfoTv;

  @NonNull
  public final CardView authenticationUpdateNameCd;

  @NonNull
  public final Space space;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected AuthenticationInfoActivity.ProxyClick mClickListener;

  /**
   * Takes thirteen views in declaration order. Several share the TextView or CardView type, so
   * swapped arguments would compile and bind the wrong views.
   */
  protected ActivityAuthenticationInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authenticationInfoCardDesTv, TextView authenticationInfoCardTv,
      TextView authenticationInfoNameDesTv, TextView authenticationInfoNameTv,
      TextView authenticationInfoTv, CardView authenticationUpdateCardCd,
      CardView authenticationUpdateCd, TextView authenticationUpdateInfoTv,
      CardView authenticationUpdateNameCd, Space space, Toolbar toolbar, ImageView toolbarBack,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticationInfoCardDesTv = authenticationInfoCardDesTv;
    this.authenticationInfoCardTv = authenticationInfoCardTv;
    this.authenticationInfoNameDesTv = authenticationInfoNameDesTv;
    this.authenticationInfoNameTv = authenticationInfoNameTv;
    this.authenticationInfoTv = authenticationInfoTv;
    this.authenticationUpdateCardCd = authenticationUpdateCardCd;
    this.authenticationUpdateCd = authenticationUpdateCd;
    this.authenticationUpdateInfoTv = authenticationUpdateInfoTv;
    this.authenticationUpdateNameCd = authenticationUpdateNameCd;
    this.space = space;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations decide how a new handler reaches the views. This class only holds the field
   * that the getter returns.
   */
  public abstract void setClickListener(
      @Nullable AuthenticationInfoActivity.ProxyClick proxyClick);

  @Nullable
  public AuthenticationInfoActivity.ProxyClick getClickListener() {
    return mClickListener;
  }

  /**
   * Passing a viewGroup lets the inflater use its layout params, and attachToRoot decides whether
   * the new root is also added to it.
   */
  @Deprecated
  @NonNull
  public static ActivityAuthenticationInfoBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(layoutInflater, R.layout.activity_authentication_info, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationInfoBinding inflateWithRoot(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflateWithRootAndComponent(layoutInflater, viewGroup, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationInfoBinding inflateWithComponent(
      @NonNull LayoutInflater layoutInflater, @Nullable Object component) {
    // Always inflates with no parent and attachToRoot false, then casts the result to this binding
    // type.
    return (ActivityAuthenticationInfoBinding)inflateInternal(layoutInflater, R.layout.activity_authentication_info, null, false, component);
  }

  @NonNull
  public static ActivityAuthenticationInfoBinding inflateView(
      @NonNull LayoutInflater layoutInflater) {
    return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationInfoBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind recognising view as the root of activity_authentication_info.
    return (ActivityAuthenticationInfoBinding)bind(component, view, R.layout.activity_authentication_info);
  }

  /**
   * Non-deprecated form of bindViewWithComponent that uses DataBindingUtil's default component.
   */
  public static ActivityAuthenticationInfoBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
