/*
 * Declares the views of the activity_teenagers_password layout, including an InputCodeLayout, as
 * final fields, and holds the bindable ProxyClick that a subclass stores through setClick. The
 * static inflate and bind methods reach ViewDataBinding with that layout id. The non-deprecated
 * forms supply DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersPasswordActivity;
import com.dravovel.mobileirdc.ui.view.InputCodeLayout;

public abstract class ActivityTeenagersPasswordBinding extends ViewDataBinding {

  @NonNull
  public final TextView buttonForgetPassword;

  @NonNull
  public final InputCodeLayout inputCodeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read through getClick. A subclass writes it in setClick.
   */
  @Bindable
  protected TeenagersPasswordActivity.ProxyClick mClick;

  /**
   * The seven views are kept exactly as passed. _localFieldCount is forwarded to the base class.
   */
  protected ActivityTeenagersPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonForgetPassword, InputCodeLayout inputCodeLayout,
      Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle, TextView tvMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonForgetPassword = buttonForgetPassword;
    this.inputCodeLayout = inputCodeLayout;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * ActivityTeenagersPasswordBindingImpl stores the value and sets a dirty bit.
   */
  public abstract void setClick(@Nullable TeenagersPasswordActivity.ProxyClick click);

  @Nullable
  public TeenagersPasswordActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityTeenagersPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeenagersPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagersPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityTeenagersPasswordBinding>inflateInternal(inflater, R.layout.activity_teenagers_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagersPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeenagersPasswordBinding>inflateInternal(inflater, R.layout.activity_teenagers_password, null, false, component);
  }

  public static ActivityTeenagersPasswordBinding bind(@NonNull View view) {
    // For a view already inflated from activity_teenagers_password.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenagersPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns a general binding for the layout id, cast to this type.
    return (ActivityTeenagersPasswordBinding)bind(component, view, R.layout.activity_teenagers_password);
  }
}
