/*
 * Declares the views of the activity_teenagers layout as final fields and holds the bindable
 * ProxyClick that a concrete subclass stores through setClick. The static inflate and bind methods
 * all reach ViewDataBinding with that layout id. The non-deprecated forms supply DataBindingUtil's
 * default component, and the single-argument inflate uses no parent and does not attach.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity;

public abstract class ActivityTeenagersBinding extends ViewDataBinding {

  @NonNull
  public final TextView buttonChangePassword;

  @NonNull
  public final CardView buttonOpenTeenagers;

  @NonNull
  public final ImageView ivTeenagersState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvTeenagersMessage;

  @NonNull
  public final TextView tvTeenagersState;

  /**
   * Read through getClick. It is written only by a subclass's setClick, which also flags the
   * binding for a rebind.
   */
  @Bindable
  protected TeenagersActivity.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The nine views are
   * stored exactly as the caller passes them.
   */
  protected ActivityTeenagersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonChangePassword, CardView buttonOpenTeenagers, ImageView ivTeenagersState,
      Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle, TextView tvButton,
      TextView tvTeenagersMessage, TextView tvTeenagersState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonChangePassword = buttonChangePassword;
    this.buttonOpenTeenagers = buttonOpenTeenagers;
    this.ivTeenagersState = ivTeenagersState;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvButton = tvButton;
    this.tvTeenagersMessage = tvTeenagersMessage;
    this.tvTeenagersState = tvTeenagersState;
  }

  /**
   * Implementations store the proxy and request a rebind; ActivityTeenagersBindingImpl does this
   * through a dirty bit.
   */
  public abstract void setClick(@Nullable TeenagersActivity.ProxyClick click);

  @Nullable
  public TeenagersActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityTeenagersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, which inflates with a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeenagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their usual LayoutInflater meaning: root supplies layout params,
    // and the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityTeenagersBinding>inflateInternal(inflater, R.layout.activity_teenagers, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeenagersBinding>inflateInternal(inflater, R.layout.activity_teenagers, null, false, component);
  }

  public static ActivityTeenagersBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from activity_teenagers, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenagersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general binding for the layout id, which is cast to this type.
    return (ActivityTeenagersBinding)bind(component, view, R.layout.activity_teenagers);
  }
}
