/*
 * Binding type for the item_switch_server_list layout. It exposes five views from that layout as
 * public final fields and holds one bindable ServerListBean. The constructor only stores the views
 * it is handed, and the concrete subclass supplies them from the inflated tree; the bean setter is
 * left abstract. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component when the caller passes none.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.ServerListBean;

public abstract class ItemSwitchServerListBinding extends ViewDataBinding {
  /**
   * These non-null view references are assigned once in the constructor; because the fields are
   * public, callers can update these views directly.
   */
  @NonNull
  public final AppCompatTextView cloudComputerSpeedDelayValue;

  @NonNull
  public final AppCompatTextView cloudComputerSpeedStatus;

  @NonNull
  public final CardView cloudComputerSpeedStatusTag;

  @NonNull
  public final ImageView cloudComputerSpeeding;

  @NonNull
  public final AppCompatTextView serverName;

  /**
   * Stays null until setServerListBean runs; getServerListBean returns it unchanged.
   */
  @Bindable
  protected ServerListBean mServerListBean;

  protected ItemSwitchServerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cloudComputerSpeedDelayValue, AppCompatTextView cloudComputerSpeedStatus,
      CardView cloudComputerSpeedStatusTag, ImageView cloudComputerSpeeding,
      AppCompatTextView serverName) {
    // The super call must come first; the final view fields are then each assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudComputerSpeedDelayValue = cloudComputerSpeedDelayValue;
    this.cloudComputerSpeedStatus = cloudComputerSpeedStatus;
    this.cloudComputerSpeedStatusTag = cloudComputerSpeedStatusTag;
    this.cloudComputerSpeeding = cloudComputerSpeeding;
    this.serverName = serverName;
  }

  public abstract void setServerListBean(@Nullable ServerListBean serverListBean);

  @Nullable
  public ServerListBean getServerListBean() {
    return mServerListBean;
  }

  @NonNull
  public static ItemSwitchServerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, so the view has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSwitchServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal building the binding registered for
    // item_switch_server_list.
    return (ItemSwitchServerListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_switch_server_list,
        root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSwitchServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSwitchServerListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_switch_server_list,
        null, false, component);
  }

  public static ItemSwitchServerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchServerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from this layout; the cast assumes the view belongs to it.
    return (ItemSwitchServerListBinding) ViewDataBinding.bind(component, view, R.layout.item_switch_server_list);
  }
}
