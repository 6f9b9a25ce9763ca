/*
 * Declares the typed view handles and the bindable listener for the
 * dialog_game_speed_measurement_abnormal layout, plus static factories that either inflate that
 * layout or attach to a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and data binding's generated mapper
 * then returns the concrete subclass. The listener is only stored here; the subclass's
 * setEventListener is what wires it to the two text views.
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
import com.dravovel.mobileirdc.ui.dialog.GameSpeedMeasurementAbnormalDialog;

/**
 * Binding for the abnormal speed test dialog: cancel and confirm report their clicks to the
 * listener.
 */
public abstract class DialogGameSpeedMeasurementAbnormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView speedCancel;

  @NonNull
  public final TextView speedConfirm;

  /**
   * Holds the listener that executeBindings turns into click handlers; null until setEventListener
   * is called.
   */
  @Bindable
  protected GameSpeedMeasurementAbnormalDialog.OnClickViewEventListener mEventListener;

  /**
   * Receives views the subclass has already looked up, so it does no searching of its own;
   * _localFieldCount tells the base class how many observable fields to watch.
   */
  protected DialogGameSpeedMeasurementAbnormalBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView speedCancel, TextView speedConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedCancel = speedCancel;
    this.speedConfirm = speedConfirm;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind, so the click handlers
   * change only on the next binding pass; passing null removes them.
   */
  public abstract void setEventListener(@Nullable GameSpeedMeasurementAbnormalDialog.OnClickViewEventListener eventListener);

  @Nullable
  public GameSpeedMeasurementAbnormalDialog.OnClickViewEventListener getEventListener() {
    return mEventListener;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogGameSpeedMeasurementAbnormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameSpeedMeasurementAbnormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameSpeedMeasurementAbnormalBinding>inflateInternal(inflater, R.layout.dialog_game_speed_measurement_abnormal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameSpeedMeasurementAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and no attach, so the caller gets a detached view tree and must add it to the
   * dialog itself.
   */
  @NonNull
  @Deprecated
  public static DialogGameSpeedMeasurementAbnormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameSpeedMeasurementAbnormalBinding>inflateInternal(inflater, R.layout.dialog_game_speed_measurement_abnormal, null, false, component);
  }

  /**
   * The view must be the root inflated from this layout, because bind uses the layout id to choose
   * the implementation.
   */
  public static DialogGameSpeedMeasurementAbnormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameSpeedMeasurementAbnormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameSpeedMeasurementAbnormalBinding)bind(component, view, R.layout.dialog_game_speed_measurement_abnormal);
  }
}
