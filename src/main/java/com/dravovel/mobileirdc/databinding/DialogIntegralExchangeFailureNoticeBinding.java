/*
 * Declares the typed handles for the dialog_integral_exchange_failure_notice layout's tips and
 * sure text views, plus the bindable confirm listener. The factories use only the default
 * component and pass the layout id to ViewDataBinding.inflateInternal or bind, which yields the
 * concrete subclass. The listener is stored here and attached to sure by the subclass's
 * setListener and its binding pass.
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
 * Binding for the points-exchange failure notice: the tips text and the sure button, whose click goes to the listener.
 */
public abstract class DialogIntegralExchangeFailureNoticeBinding extends ViewDataBinding {
  /**
   * Text view found by the id tips; the binding never writes it, so the caller sets any message.
   */
  @NonNull
  public final TextView tips;

  /**
   * Text view found by the id sure; the only view the listener is wired to.
   */
  @NonNull
  public final TextView sure;

  /**
   * Confirm listener, null until setListener is called.
   */
  @Bindable
  protected com.dravovel.mobileirdc.ui.dialog.IntegralExchangeFailureNoticeDialog.ConfirmClickListener mListener;

  protected DialogIntegralExchangeFailureNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tips, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tips = tips;
    this.sure = sure;
  }

  /**
   * The subclass stores the listener and requests a rebind, so the click handler changes on the
   * next pass; null removes it.
   */
  public abstract void setListener(@Nullable com.dravovel.mobileirdc.ui.dialog.IntegralExchangeFailureNoticeDialog.ConfirmClickListener listener);

  @Nullable
  public com.dravovel.mobileirdc.ui.dialog.IntegralExchangeFailureNoticeDialog.ConfirmClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default component; root supplies layout parameters and is the parent only if
   * attachToRoot is true.
   */
  @NonNull
  public static DialogIntegralExchangeFailureNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogIntegralExchangeFailureNoticeBinding>inflateInternal(inflater, R.layout.dialog_integral_exchange_failure_notice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogIntegralExchangeFailureNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  /**
   * Requires this layout's root view, since bind selects the implementation by layout id.
   */
  public static DialogIntegralExchangeFailureNoticeBinding bind(@NonNull View view) {
    return (DialogIntegralExchangeFailureNoticeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_integral_exchange_failure_notice);
  }
}
