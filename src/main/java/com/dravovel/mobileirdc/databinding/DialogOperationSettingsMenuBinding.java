/*
 * Exposes the views of the dialog_operation_settings_menu layout as final fields and holds the
 * click listener that the layout's clickable views forward to. Callers get an instance only
 * through inflate or bind. Those methods ask ViewDataBinding to build the binding for this layout
 * id and cast the result to this type. setClickListener is abstract so that the subclass can both
 * store the listener and schedule the rebind that wires it to the views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog;

public abstract class DialogOperationSettingsMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView operationSettingsList;

  @NonNull
  public final FrameLayout operationSettingsListArea;

  @NonNull
  public final TextView remainDuration;

  @NonNull
  public final FrameLayout rightContent;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final ImageView toAddDuration;

  @NonNull
  public final ImageView toOpenVip;

  @NonNull
  public final TextView tvVipType;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView vipStatusInfo;

  /**
   * Written by the subclass's setClickListener and read back by getClickListener; null means the
   * views get no click listener on the next binding pass.
   */
  @Bindable
  protected OperationSettingsDialog.OnClickViewEventListener mClickListener;

  /**
   * Each view parameter is assigned to the field of the same position, so callers must pass the
   * views in exactly this order; a swapped pair would compile whenever the two view types match,
   * for example two ImageViews.
   */
  protected DialogOperationSettingsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView operationSettingsList, FrameLayout operationSettingsListArea, TextView remainDuration,
      FrameLayout rightContent, ImageView settingClose, ImageView toAddDuration, ImageView toOpenVip,
      TextView tvVipType, ImageView vipIcon, TextView vipStatusInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.operationSettingsList = operationSettingsList;
    this.operationSettingsListArea = operationSettingsListArea;
    this.remainDuration = remainDuration;
    this.rightContent = rightContent;
    this.settingClose = settingClose;
    this.toAddDuration = toAddDuration;
    this.toOpenVip = toOpenVip;
    this.tvVipType = tvVipType;
    this.vipIcon = vipIcon;
    this.vipStatusInfo = vipStatusInfo;
  }

  /**
   * The implementation stores the value in mClickListener, sets a dirty bit and requests a rebind,
   * so the views pick up the listener on the next pass rather than at once.
   */
  public abstract void setClickListener(@Nullable OperationSettingsDialog.OnClickViewEventListener clickListener);

  @Nullable
  public OperationSettingsDialog.OnClickViewEventListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogOperationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload with the default component: root is null and attachToRoot is
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOperationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the view tree is built detached, and the caller has
    // to place binding.getRoot() somewhere, for example as dialog content.
    return (DialogOperationSettingsMenuBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_operation_settings_menu, null, false, component);
  }

  @NonNull
  public static DialogOperationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOperationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DialogOperationSettingsMenuBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_operation_settings_menu, root, attachToRoot, component);
  }

  public static DialogOperationSettingsMenuBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOperationSettingsMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds when the view was inflated from dialog_operation_settings_menu; a
    // view from another layout yields a different binding type.
    return (DialogOperationSettingsMenuBinding)bind(component, view, R.layout.dialog_operation_settings_menu);
  }
}
