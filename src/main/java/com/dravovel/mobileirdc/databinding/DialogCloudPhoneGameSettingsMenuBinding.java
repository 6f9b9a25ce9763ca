/*
 * Declares the typed binding for the cloud phone game settings menu layout. It exposes thirteen
 * views: buttons, VIP status texts and icons, a remaining-duration text, a definition-mode list
 * and a voice checkbox. It also holds one bindable listener, which the concrete subclass attaches
 * to the clickable views. All inflate and bind overloads resolve through ViewDataBinding with
 * R.layout.dialog_cloud_phone_game_settings_menu, using DataBindingUtil's default component when
 * none is supplied.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.CloudPhoneGameSettingsDialog;

public abstract class DialogCloudPhoneGameSettingsMenuBinding extends ViewDataBinding {
  /**
   * The binding does no adapter setup, so items for this list must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView definitionModeList;

  @NonNull
  public final LinearLayout leaveTemporarily;

  /**
   * A container that is exposed for direct access; the binding attaches nothing to it.
   */
  @NonNull
  public final FrameLayout operationSettingsListArea;

  @NonNull
  public final TextView remainDuration;

  @NonNull
  public final LinearLayout rightContent;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final LinearLayout settingDismount;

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
   * The listener given to setListener is not attached to this checkbox by the binding.
   */
  @NonNull
  public final AppCompatCheckBox voiceSwitch;

  /**
   * Only set through setListener in the subclass, which flags the change and requests a rebind;
   * otherwise the five clickable views keep their previous handlers.
   */
  @Bindable
  protected CloudPhoneGameSettingsDialog.OnClickViewEventListener listener;

  /**
   * Parameters follow field-name order rather than layout order. Several share a type, so a view
   * passed in the wrong position would still compile.
   */
  protected DialogCloudPhoneGameSettingsMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView definitionModeList, LinearLayout leaveTemporarily,
      FrameLayout operationSettingsListArea, TextView remainDuration, LinearLayout rightContent,
      ImageView settingClose, LinearLayout settingDismount, ImageView toAddDuration,
      ImageView toOpenVip, TextView tvVipType, ImageView vipIcon, TextView vipStatusInfo,
      AppCompatCheckBox voiceSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.definitionModeList = definitionModeList;
    this.leaveTemporarily = leaveTemporarily;
    this.operationSettingsListArea = operationSettingsListArea;
    this.remainDuration = remainDuration;
    this.rightContent = rightContent;
    this.settingClose = settingClose;
    this.settingDismount = settingDismount;
    this.toAddDuration = toAddDuration;
    this.toOpenVip = toOpenVip;
    this.tvVipType = tvVipType;
    this.vipIcon = vipIcon;
    this.vipStatusInfo = vipStatusInfo;
    this.voiceSwitch = voiceSwitch;
  }

  public abstract void setListener(
      @Nullable CloudPhoneGameSettingsDialog.OnClickViewEventListener listener);

  @Nullable
  public CloudPhoneGameSettingsDialog.OnClickViewEventListener getListener() {
    return listener;
  }

  @NonNull
  public static DialogCloudPhoneGameSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCloudPhoneGameSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCloudPhoneGameSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCloudPhoneGameSettingsMenuBinding>inflateInternal(inflater, R.layout.dialog_cloud_phone_game_settings_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCloudPhoneGameSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCloudPhoneGameSettingsMenuBinding>inflateInternal(inflater, R.layout.dialog_cloud_phone_game_settings_menu, null, false, component);
  }

  /**
   * The view has to come from the dialog_cloud_phone_game_settings_menu layout.
   */
  public static DialogCloudPhoneGameSettingsMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCloudPhoneGameSettingsMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCloudPhoneGameSettingsMenuBinding)bind(component, view, R.layout.dialog_cloud_phone_game_settings_menu);
  }
}
