/*
 * Holds typed references to the network-fluctuation dialog's views plus a bindable click listener.
 * Those views are continue and exit action texts, first and second delay and packet-loss texts,
 * and three warning images (my device, net, remote device). inflateView inflates the layout and
 * bindView wraps a view already inflated from it. Both return the concrete binding, which
 * implements setClickListener and attaches the listener to the two action texts. Nothing else in
 * the layout is bound; the delay, loss and warning views are exposed so callers set them directly.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NetworkFluctuationDialog;

public abstract class DialogNetworkFluctuationBinding extends ViewDataBinding {
  @NonNull
  public final TextView continueToPlay;

  @NonNull
  public final TextView exitTheGame;

  @NonNull
  public final TextView networkFluctuationFirstDelay;

  @NonNull
  public final TextView networkFluctuationFirstPacketLoss;

  @NonNull
  public final ImageView networkFluctuationMyDeviceWarning;

  @NonNull
  public final ImageView networkFluctuationNetWarning;

  @NonNull
  public final ImageView networkFluctuationRemoteDeviceWarning;

  @NonNull
  public final TextView networkFluctuationSecondDelay;

  @NonNull
  public final TextView networkFluctuationSecondPacketLoss;

  /**
   * Stays null until setClickListener stores a listener; getClickListener returns this field as
   * is.
   */
  @Bindable
  protected NetworkFluctuationDialog.ClickListener mClickListener;

  /**
   * The arguments arrive in alphabetical field order, not layout slot order. For example,
   * continueToPlay comes from slot 2 and exitTheGame from slot 1, so the concrete binding must
   * cast each slot to the matching view type.
   */
  protected DialogNetworkFluctuationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView continueToPlay, TextView exitTheGame,
      TextView networkFluctuationFirstDelay, TextView networkFluctuationFirstPacketLoss,
      ImageView networkFluctuationMyDeviceWarning, ImageView networkFluctuationNetWarning,
      ImageView networkFluctuationRemoteDeviceWarning, TextView networkFluctuationSecondDelay,
      TextView networkFluctuationSecondPacketLoss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueToPlay = continueToPlay;
    this.exitTheGame = exitTheGame;
    this.networkFluctuationFirstDelay = networkFluctuationFirstDelay;
    this.networkFluctuationFirstPacketLoss = networkFluctuationFirstPacketLoss;
    this.networkFluctuationMyDeviceWarning = networkFluctuationMyDeviceWarning;
    this.networkFluctuationNetWarning = networkFluctuationNetWarning;
    this.networkFluctuationRemoteDeviceWarning = networkFluctuationRemoteDeviceWarning;
    this.networkFluctuationSecondDelay = networkFluctuationSecondDelay;
    this.networkFluctuationSecondPacketLoss = networkFluctuationSecondPacketLoss;
  }

  /**
   * The concrete binding stores the listener and marks it dirty; the action texts receive it only
   * when the pending rebind runs.
   */
  public abstract void setClickListener(
      @Nullable NetworkFluctuationDialog.ClickListener clickListener);

  @Nullable
  public NetworkFluctuationDialog.ClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogNetworkFluctuationBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated tree is added
    // to root or root only supplies layout parameters.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetworkFluctuationBinding inflateView(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no parent layout parameters and is not attached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetworkFluctuationBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate overload ends here or in the next method, both calling inflateInternal with
    // this layout id.
    return ViewDataBinding.<DialogNetworkFluctuationBinding>inflateInternal(inflater, R.layout.dialog_network_fluctuation, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogNetworkFluctuationBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; inflateInternal receives it along with the layout id.
    return ViewDataBinding.<DialogNetworkFluctuationBinding>inflateInternal(inflater, R.layout.dialog_network_fluctuation, root, attachToRoot, component);
  }

  public static DialogNetworkFluctuationBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNetworkFluctuationBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout; bind maps it to that layout's
    // binding type.
    return (DialogNetworkFluctuationBinding)bind(component, view, R.layout.dialog_network_fluctuation);
  }
}
