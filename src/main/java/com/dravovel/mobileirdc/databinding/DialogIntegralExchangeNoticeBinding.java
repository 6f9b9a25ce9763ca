/*
 * Declares typed handles for the exchange notice layout's two text views and the listener they
 * report to. It also provides static factories that inflate or bind
 * R.layout.dialog_integral_exchange_notice with the default binding component. The library returns
 * the concrete subclass for that layout, which implements setListener and pushes the listener onto
 * both views on each rebind.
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

/**
 * Binding for the points-exchange confirm notice: cancel and sure report their clicks to the listener.
 */
public abstract class DialogIntegralExchangeNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  @Bindable
  protected com.dravovel.mobileirdc.ui.dialog.IntegralExchangeNoticeDialog.ExchangeNoticeListener mListener;

  /**
   * The subclass resolves the views before passing them in. _localFieldCount goes to
   * ViewDataBinding, and the subclass passes 0.
   */
  protected DialogIntegralExchangeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.sure = sure;
  }

  /**
   * Abstract so the subclass can also mark the binding dirty and schedule a rebind. A value stored
   * in mListener alone does not reach the views.
   */
  public abstract void setListener(@Nullable com.dravovel.mobileirdc.ui.dialog.IntegralExchangeNoticeDialog.ExchangeNoticeListener listener);

  @Nullable
  public com.dravovel.mobileirdc.ui.dialog.IntegralExchangeNoticeDialog.ExchangeNoticeListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogIntegralExchangeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogIntegralExchangeNoticeBinding>inflateInternal(inflater, R.layout.dialog_integral_exchange_notice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogIntegralExchangeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned with no parent, so the caller must attach it, for example as a dialog's
    // content.
    return inflate(inflater, null, false);
  }

  public static DialogIntegralExchangeNoticeBinding bind(@NonNull View view) {
    return (DialogIntegralExchangeNoticeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_integral_exchange_notice);
  }
}
