/*
 * Declares the typed binding for the in-game authentication dialog layout. It exposes three views
 * as final fields and holds one bindable click listener, which the concrete subclass attaches to
 * those views. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.dialog_authentication_in_game. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.AuthenticationInGameDialog;

public abstract class DialogAuthenticationInGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutTeenagersAntiAddiction;

  @NonNull
  public final CardView certifiedNow;

  @NonNull
  public final CardView nextTime;

  /**
   * Write this through the subclass's setListener, which also sets a dirty bit and requests a
   * rebind. Assigning the field directly would skip the pass that attaches click handlers to the
   * views.
   */
  @Bindable
  protected AuthenticationInGameDialog.AuthClickListener listener;

  /**
   * The views come already resolved from the inflated hierarchy; this constructor only stores
   * them.
   */
  protected DialogAuthenticationInGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aboutTeenagersAntiAddiction, CardView certifiedNow,
      CardView nextTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTeenagersAntiAddiction = aboutTeenagersAntiAddiction;
    this.certifiedNow = certifiedNow;
    this.nextTime = nextTime;
  }

  public abstract void setListener(@Nullable AuthenticationInGameDialog.AuthClickListener listener);

  @Nullable
  public AuthenticationInGameDialog.AuthClickListener getListener() {
    return listener;
  }

  @NonNull
  public static DialogAuthenticationInGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAuthenticationInGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAuthenticationInGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAuthenticationInGameBinding>inflateInternal(inflater, R.layout.dialog_authentication_in_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAuthenticationInGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAuthenticationInGameBinding>inflateInternal(inflater, R.layout.dialog_authentication_in_game, null, false, component);
  }

  /**
   * Expects a view inflated from the dialog_authentication_in_game layout, not any arbitrary view.
   */
  public static DialogAuthenticationInGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuthenticationInGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogAuthenticationInGameBinding)bind(component, view, R.layout.dialog_authentication_in_game);
  }
}
