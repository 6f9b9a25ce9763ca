/*
 * Binding base for the fragment_operation_settings layout. It exposes two RecyclerViews, a check
 * box and a TextView as final fields, and holds one bindable click listener. The constructor
 * stores the views the concrete subclass resolves. setClickProxy is abstract so that subclass
 * decides how the listener reaches the views, and getClickProxy returns the stored field. Every
 * static inflate and bind overload resolves to a library call with
 * R.layout.fragment_operation_settings, using the default binding component when the caller passes
 * none.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsFragment;

public abstract class FragmentOperationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView equipmentOperationModeList;

  @NonNull
  public final RecyclerView gameOperationModeList;

  @NonNull
  public final AppCompatCheckBox vibrationSwitch;

  @NonNull
  public final TextView viewOperationDemonstration;

  /**
   * Null until setClickProxy is called. Subclasses store the listener here and read it back when
   * rebinding.
   */
  @Bindable
  protected OperationSettingsFragment.OnClickViewEventListener mClickProxy;

  /**
   * The views arrive already resolved by the subclass and are fixed for the life of this binding.
   */
  protected FragmentOperationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView equipmentOperationModeList,
      RecyclerView gameOperationModeList, AppCompatCheckBox vibrationSwitch,
      TextView viewOperationDemonstration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equipmentOperationModeList = equipmentOperationModeList;
    this.gameOperationModeList = gameOperationModeList;
    this.vibrationSwitch = vibrationSwitch;
    this.viewOperationDemonstration = viewOperationDemonstration;
  }

  /**
   * Abstract, so the concrete binding decides whether setting the listener also schedules a
   * rebind.
   */
  public abstract void setClickProxy(
      @Nullable OperationSettingsFragment.OnClickViewEventListener clickProxy);

  @Nullable
  public OperationSettingsFragment.OnClickViewEventListener getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FragmentOperationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOperationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentOperationSettingsBinding>inflateInternal(inflater, R.layout.fragment_operation_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOperationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationSettingsBinding>inflateInternal(inflater, R.layout.fragment_operation_settings, null, false, component);
  }

  /**
   * Wraps an already inflated hierarchy. The view is expected to be the root of
   * fragment_operation_settings.
   */
  public static FragmentOperationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOperationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library call returns the general binding type.
    return (FragmentOperationSettingsBinding)bind(component, view, R.layout.fragment_operation_settings);
  }
}
