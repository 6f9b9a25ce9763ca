package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple4Data;

/**
 * Binding for item_cloud_game_4: icon, title, more link and list.
 */
public abstract class ItemCloudGame4Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView typeName;

  @Bindable
  protected CloudGameMultiple4Data mData;

  /**
   * Arguments must follow the Impl's bindings-array order.
   */
  protected ItemCloudGame4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout layoutMore, RecyclerView recyclerView,
      TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layoutMore = layoutMore;
    this.recyclerView = recyclerView;
    this.typeName = typeName;
  }

  /**
   * Schedules a rebind; null clears the title.
   */
  public abstract void setData(@Nullable CloudGameMultiple4Data data);

  @Nullable
  public CloudGameMultiple4Data getData() {
    // Null before any setData.
    return mData;
  }

  @NonNull
  public static ItemCloudGame4Binding inflate(@NonNull LayoutInflater inflater) {
    // Default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param bindingComponent The DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCloudGame4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated detached, with no parent layout params.
    return ViewDataBinding.<ItemCloudGame4Binding>inflateInternal(inflater, R.layout.item_cloud_game_4, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCloudGame4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In adapters pass the parent and false for attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent layout; the View is attached to it only if attachToRoot is true.
   * @param attachToRoot true to attach the View to the parent layout, false otherwise.
   * @param bindingComponent The DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCloudGame4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemCloudGame4Binding>inflateInternal(inflater, R.layout.item_cloud_game_4, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCloudGame4Binding bind(@NonNull View view) {
    // Fails unless the view was inflated from item_cloud_game_4.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   *
   * @param view The view to bind to
   * @param bindingComponent The DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCloudGame4Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemCloudGame4Binding)bind(bindingComponent, view, R.layout.item_cloud_game_4);
  }
}
