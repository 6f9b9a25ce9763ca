/*
 * Declares the view references and the listener slot for the cloud-game operation-settings layout,
 * plus the static ways to get a binding for it. inflate builds a new view tree from
 * R.layout.fragment_operation_settings_for_cloud_game, and bind attaches to an existing tree. The
 * non-deprecated overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which hand off to ViewDataBinding. A concrete subclass must supply setListener, the only
 * path by which mListener reaches the views; getListener just reads the field back.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.OperationSettingsForCloudGameFragment;

public abstract class FragmentOperationSettingsForCloudGameBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView equipmentOperationModeList;

  @NonNull
  public final RecyclerView gameOperationModeList;

  @NonNull
  public final AppCompatCheckBox hideKeyboardSwitch;

  @NonNull
  public final AppCompatSeekBar keyTransparencyAdjust;

  @NonNull
  public final AppCompatSeekBar mouseSensitivityAdjust;

  @NonNull
  public final AppCompatTextView mouseSensitivityPercentage;

  @NonNull
  public final AppCompatTextView transparencyPercentage;

  @NonNull
  public final AppCompatCheckBox vibrationSwitch;

  @NonNull
  public final TextView viewOperationDemonstration;

  /**
   * Written by the subclass's setListener and read by getListener; it stays null until a handler
   * is set.
   */
  @Bindable
  protected OperationSettingsForCloudGameFragment.OnClickViewEventListener mListener;

  /**
   * Each view reference is final and assigned once here from views the subclass has already found;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentOperationSettingsForCloudGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView equipmentOperationModeList,
      RecyclerView gameOperationModeList, AppCompatCheckBox hideKeyboardSwitch,
      AppCompatSeekBar keyTransparencyAdjust, AppCompatSeekBar mouseSensitivityAdjust,
      AppCompatTextView mouseSensitivityPercentage, AppCompatTextView transparencyPercentage,
      AppCompatCheckBox vibrationSwitch, TextView viewOperationDemonstration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equipmentOperationModeList = equipmentOperationModeList;
    this.gameOperationModeList = gameOperationModeList;
    this.hideKeyboardSwitch = hideKeyboardSwitch;
    this.keyTransparencyAdjust = keyTransparencyAdjust;
    this.mouseSensitivityAdjust = mouseSensitivityAdjust;
    this.mouseSensitivityPercentage = mouseSensitivityPercentage;
    this.transparencyPercentage = transparencyPercentage;
    this.vibrationSwitch = vibrationSwitch;
    this.viewOperationDemonstration = viewOperationDemonstration;
  }

  public abstract void setListener(
      @Nullable OperationSettingsForCloudGameFragment.OnClickViewEventListener listener);

  @Nullable
  public OperationSettingsForCloudGameFragment.OnClickViewEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentOperationSettingsForCloudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when root is null the layout
    // parameters of the layout's root element are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOperationSettingsForCloudGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOperationSettingsForCloudGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationSettingsForCloudGameBinding>inflateInternal(inflater, R.layout.fragment_operation_settings_for_cloud_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOperationSettingsForCloudGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentOperationSettingsForCloudGameBinding>inflateInternal(inflater, R.layout.fragment_operation_settings_for_cloud_game, null, false, component);
  }

  public static FragmentOperationSettingsForCloudGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOperationSettingsForCloudGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a tree inflated from this same
    // layout.
    return (FragmentOperationSettingsForCloudGameBinding)bind(component, view, R.layout.fragment_operation_settings_for_cloud_game);
  }
}
