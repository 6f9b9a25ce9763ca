/*
 * Holds typed references to the views of the dialog_off_machine_settlement layout and a listener
 * variable. It offers static factories that either inflate that layout or bind to a view already
 * inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id, so the library picks the concrete subclass that fills the fields. setListener is left
 * abstract for that subclass to implement.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog;

public abstract class DialogOffMachineSettlementBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final CardView cancel;

  @NonNull
  public final CardView confirm;

  @NonNull
  public final TextView currentControlOnlineTime;

  @NonNull
  public final FrameLayout layoutContent;

  @Bindable
  protected OffMachineSettlementDialog.OnClickViewEventListener mListener;

  /**
   * Receives views the subclass has already located; because the fields are final, these
   * references stay fixed for the life of the binding.
   */
  protected DialogOffMachineSettlementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, CardView cancel, CardView confirm,
      TextView currentControlOnlineTime, FrameLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.cancel = cancel;
    this.confirm = confirm;
    this.currentControlOnlineTime = currentControlOnlineTime;
    this.layoutContent = layoutContent;
  }

  /**
   * In the shown implementation this stores the listener and schedules a rebind; null ends with
   * both cards losing their click handlers.
   */
  public abstract void setListener(
      @Nullable OffMachineSettlementDialog.OnClickViewEventListener listener);

  @Nullable
  public OffMachineSettlementDialog.OnClickViewEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogOffMachineSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, and the inflated tree gets no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOffMachineSettlementBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, also receives the inflated tree,
    // as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOffMachineSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root gets no parent layout params.
    return ViewDataBinding.<DialogOffMachineSettlementBinding>inflateInternal(inflater, R.layout.dialog_off_machine_settlement, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogOffMachineSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOffMachineSettlementBinding>inflateInternal(inflater, R.layout.dialog_off_machine_settlement, root, attachToRoot, component);
  }

  public static DialogOffMachineSettlementBinding bind(@NonNull View view) {
    // The view must come from dialog_off_machine_settlement, because the two-argument form casts
    // the result to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOffMachineSettlementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogOffMachineSettlementBinding)bind(component, view, R.layout.dialog_off_machine_settlement);
  }
}
