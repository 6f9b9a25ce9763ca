/*
 * Declares the typed handles for the dialog_game_speed_measurement layout's indicator image and
 * progress text, with static factories that inflate the layout or bind a view already inflated
 * from it. All the factories pass the layout id to ViewDataBinding.inflateInternal or bind, which
 * returns the concrete subclass. The layout has no bindable variables, so callers reach the two
 * views directly through the public fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;

/**
 * Binding for the network speed test dialog: the rotating indicator and the progress text.
 */
public abstract class DialogGameSpeedMeasurementBinding extends ViewDataBinding {
  /**
   * Image view found by the id in_speed; final, so it is the same view for the binding's whole
   * life.
   */
  @NonNull
  public final ImageView inSpeed;

  /**
   * Text view found by the id speed_measurement_progress; the binding never writes to it, so any
   * text comes from the layout or the caller.
   */
  @NonNull
  public final TextView speedMeasurementProgress;

  /**
   * Takes views the subclass has already resolved from its bindings array, in the same order.
   */
  protected DialogGameSpeedMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView inSpeed, TextView speedMeasurementProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inSpeed = inSpeed;
    this.speedMeasurementProgress = speedMeasurementProgress;
  }

  /**
   * The default component is the app-wide one; root supplies layout parameters and is the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static DialogGameSpeedMeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameSpeedMeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameSpeedMeasurementBinding>inflateInternal(inflater, R.layout.dialog_game_speed_measurement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameSpeedMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and no attach, so the returned tree is detached until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static DialogGameSpeedMeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameSpeedMeasurementBinding>inflateInternal(inflater, R.layout.dialog_game_speed_measurement, null, false, component);
  }

  /**
   * Requires a root inflated from this layout, since bind chooses the implementation by that
   * layout id.
   */
  public static DialogGameSpeedMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameSpeedMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameSpeedMeasurementBinding)bind(component, view, R.layout.dialog_game_speed_measurement);
  }
}
