/*
 * Abstract binding type for item_equipment_operation_mode_list that exposes two TextViews,
 * settingSetMouse and title, and a bindable EquipmentOperationModeBean with its getter, while the
 * setter is left to the subclass. Static factories inflate the layout or bind a view that is
 * already inflated. The ones without a component use DataBindingUtil's default component and call
 * the deprecated overloads, which pass the layout id to ViewDataBinding.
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
 * Row binding for a device operation mode: the title and the mouse setting entry.
 */
public abstract class ItemEquipmentOperationModeListBinding extends ViewDataBinding {
  /**
   * The subclass finds this view by id and never writes to it; only the title receives bound data.
   */
  @NonNull
  public final TextView settingSetMouse;

  @NonNull
  public final TextView title;

  /**
   * Stored by the subclass setter before a rebind is scheduled; the title shows its name.
   */
  @Bindable
  protected EquipmentOperationModeBean mEquipmentOperationModeBean;

  /**
   * Both views come from the subclass's bindings array, settingSetMouse from slot 1 and title from
   * slot 2.
   */
  protected ItemEquipmentOperationModeListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView settingSetMouse, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingSetMouse = settingSetMouse;
    this.title = title;
  }

  public abstract void setEquipmentOperationModeBean(@Nullable EquipmentOperationModeBean equipmentOperationModeBean);

  @Nullable
  public EquipmentOperationModeBean getEquipmentOperationModeBean() {
    return mEquipmentOperationModeBean;
  }

  @NonNull
  public static ItemEquipmentOperationModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEquipmentOperationModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEquipmentOperationModeListBinding>inflateInternal(inflater, R.layout.item_equipment_operation_mode_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEquipmentOperationModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEquipmentOperationModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no parent layout parameters.
    return ViewDataBinding.<ItemEquipmentOperationModeListBinding>inflateInternal(inflater, R.layout.item_equipment_operation_mode_list, null, false, component);
  }

  public static ItemEquipmentOperationModeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEquipmentOperationModeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEquipmentOperationModeListBinding)bind(component, view, R.layout.item_equipment_operation_mode_list);
  }
}
