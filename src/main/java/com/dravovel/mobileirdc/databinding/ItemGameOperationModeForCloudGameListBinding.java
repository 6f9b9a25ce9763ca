/*
 * Declares the binding for one row of the cloud-game operation mode list. The row has two text
 * views, equipmentOperationModeSetting and title, and one GameOperationModeBean variable. The
 * subclass stores the bean and, on the next binding pass, writes its name into the title.
 * Instances come from the inflate and bind overloads, and those without a component argument pass
 * DataBindingUtil's default component to the deprecated versions.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.GameOperationModeBean;

/**
 * Row binding for a game operation mode in a cloud game: the title and its settings entry.
 */
public abstract class ItemGameOperationModeForCloudGameListBinding extends ViewDataBinding {
  /**
   * Exposed for code that holds the binding; the binding's implementation writes nothing to it.
   */
  @NonNull
  public final TextView equipmentOperationModeSetting;

  @NonNull
  public final TextView title;

  @Bindable
  protected GameOperationModeBean mGameOperationModeBean;

  /**
   * The subclass supplies these text views from slots 1 and 2 of its mapped array, in that order.
   */
  protected ItemGameOperationModeForCloudGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView equipmentOperationModeSetting, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equipmentOperationModeSetting = equipmentOperationModeSetting;
    this.title = title;
  }

  /**
   * The implementation does not change the title inside this call; it flags the bean and requests
   * a rebind, and the title follows on the binding pass.
   */
  public abstract void setGameOperationModeBean(@Nullable GameOperationModeBean gameOperationModeBean);

  @Nullable
  public GameOperationModeBean getGameOperationModeBean() {
    return mGameOperationModeBean;
  }

  @NonNull
  public static ItemGameOperationModeForCloudGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameOperationModeForCloudGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameOperationModeForCloudGameListBinding>inflateInternal(inflater, R.layout.item_game_operation_mode_for_cloud_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameOperationModeForCloudGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameOperationModeForCloudGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot set to false, so the caller gets a detached root.
    return ViewDataBinding.<ItemGameOperationModeForCloudGameListBinding>inflateInternal(inflater, R.layout.item_game_operation_mode_for_cloud_game_list, null, false, component);
  }

  public static ItemGameOperationModeForCloudGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameOperationModeForCloudGameListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an inflated view of this layout and casts the generic result to this type.
    return (ItemGameOperationModeForCloudGameListBinding)bind(component, view, R.layout.item_game_operation_mode_for_cloud_game_list);
  }
}
