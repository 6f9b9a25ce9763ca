/*
 * Abstract binding type for item_equipment_operation_mode_for_cloud_game_list that exposes the
 * title TextView and a bindable EquipmentOperationModeBean with a getter, leaving the setter to
 * the subclass. Static factories inflate the layout or bind an existing view. The overloads
 * without a component forward DataBindingUtil's default component to the deprecated overloads,
 * which pass the layout id to ViewDataBinding's inflateInternal or bind.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean;

/**
 * Row binding for a device operation mode in a cloud game; the adapter colours the title.
 */
public abstract class ItemEquipmentOperationModeForCloudGameListBinding extends ViewDataBinding {
  /**
   * Filled with the bean's name by the subclass on every pass that finds a dirty bit.
   */
  @NonNull
  public final TextView title;

  /**
   * Holds the row's mode; the subclass setter stores it here before scheduling a rebind, and
   * getOperationModeBean returns it as stored.
   */
  @Bindable
  protected EquipmentOperationModeBean mOperationModeBean;

  /**
   * title is the view the subclass found by its id, slot 1 of its bindings array.
   */
  protected ItemEquipmentOperationModeForCloudGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setOperationModeBean(@Nullable EquipmentOperationModeBean operationModeBean);

  @Nullable
  public EquipmentOperationModeBean getOperationModeBean() {
    return mOperationModeBean;
  }

  @NonNull
  public static ItemEquipmentOperationModeForCloudGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false with a parent gives the row the parent's layout parameters without adding
    // it, which is the form a list row needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEquipmentOperationModeForCloudGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEquipmentOperationModeForCloudGameListBinding>inflateInternal(inflater, R.layout.item_equipment_operation_mode_for_cloud_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEquipmentOperationModeForCloudGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEquipmentOperationModeForCloudGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEquipmentOperationModeForCloudGameListBinding>inflateInternal(inflater, R.layout.item_equipment_operation_mode_for_cloud_game_list, null, false, component);
  }

  public static ItemEquipmentOperationModeForCloudGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEquipmentOperationModeForCloudGameListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEquipmentOperationModeForCloudGameListBinding)bind(component, view, R.layout.item_equipment_operation_mode_for_cloud_game_list);
  }
}
