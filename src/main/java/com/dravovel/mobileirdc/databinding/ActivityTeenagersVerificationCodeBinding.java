/*
 * Declares the views of the teenager-mode verification code layout and its bindable click proxy.
 * The views are a get-code button, a check-code button, a code field, the toolbar and a back
 * control. The static inflate and bind methods create or attach the binding, with the
 * non-deprecated overloads using the default component. setClick is abstract, so changes to the
 * proxy go through the subclass that wires the view listeners.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersVerificationCodeActivity;

/**
 * Binding for the teenager-mode verification code screen: back, get code and check code call the
 * click proxy.
 */
public abstract class ActivityTeenagersVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView buttonCheckCode;

  @NonNull
  public final EditText edittextCode;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The back control is a TextView here, not an ImageView, so code that treats it as an image
   * needs a cast change.
   */
  @NonNull
  public final TextView toolbarBack;

  /**
   * Holds the current proxy, or null. getClick reads it and only the subclass setter writes it.
   */
  @Bindable
  protected TeenagersVerificationCodeActivity.ProxyClick mClick;

  /**
   * Stores each view passed by the subclass. The order must match the order of the subclass's slot
   * casts.
   */
  protected ActivityTeenagersVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView button, TextView buttonCheckCode, EditText edittextCode, Toolbar toolbar, TextView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonCheckCode = buttonCheckCode;
    this.edittextCode = edittextCode;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  /**
   * Implementations must store the proxy and request a rebind, so the listeners on the three
   * clickable views follow it.
   */
  public abstract void setClick(@Nullable TeenagersVerificationCodeActivity.ProxyClick click);

  @Nullable
  public TeenagersVerificationCodeActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityTeenagersVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component so any custom adapters set up for it apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagersVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_teenagers_verification_code into root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityTeenagersVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_teenagers_verification_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeenagersVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenagersVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller adds the root to the screen.
    return ViewDataBinding.<ActivityTeenagersVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_teenagers_verification_code, null, false, component);
  }

  public static ActivityTeenagersVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenagersVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_teenagers_verification_code layout for the
    // cast to succeed.
    return (ActivityTeenagersVerificationCodeBinding)bind(component, view, R.layout.activity_teenagers_verification_code);
  }
}
