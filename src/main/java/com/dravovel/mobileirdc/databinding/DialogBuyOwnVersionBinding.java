/*
 * Declares the typed binding for the buy-own-version dialog layout. It exposes the cancel and
 * to-buy text views and a bindable click listener that the concrete subclass attaches to both.
 * Every static inflate or bind overload ends in ViewDataBinding with
 * R.layout.dialog_buy_own_version, and DataBindingUtil's default component is used when the caller
 * passes none.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.BuyOwnVersionDialog;

public abstract class DialogBuyOwnVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView toBuy;

  /**
   * Set this through the subclass's setListener so the dirty bit and the rebind follow; a direct
   * assignment leaves the views' old handlers in place.
   */
  @Bindable
  protected BuyOwnVersionDialog.OnClickEventListener listener;

  /**
   * Stores views that were already found in the inflated layout; no lookup happens here.
   */
  protected DialogBuyOwnVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView toBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.toBuy = toBuy;
  }

  public abstract void setListener(@Nullable BuyOwnVersionDialog.OnClickEventListener listener);

  @Nullable
  public BuyOwnVersionDialog.OnClickEventListener getListener() {
    return listener;
  }

  @NonNull
  public static DialogBuyOwnVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBuyOwnVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBuyOwnVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBuyOwnVersionBinding>inflateInternal(inflater, R.layout.dialog_buy_own_version, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBuyOwnVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBuyOwnVersionBinding>inflateInternal(inflater, R.layout.dialog_buy_own_version, null, false, component);
  }

  /**
   * The view must come from the dialog_buy_own_version layout for the binding to match it.
   */
  public static DialogBuyOwnVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuyOwnVersionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBuyOwnVersionBinding)bind(component, view, R.layout.dialog_buy_own_version);
  }
}
