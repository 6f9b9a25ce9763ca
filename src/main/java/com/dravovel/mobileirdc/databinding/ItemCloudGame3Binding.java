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
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple3Data;
import com.youth.banner.Banner;

/**
 * Binding for item_cloud_game_3: a banner under a typeName title.
 */
public abstract class ItemCloudGame3Binding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView typeName;

  /**
   * Bound value; the Impl reads only its module name.
   */
  @Bindable
  protected CloudGameMultiple3Data mData;

  /**
   * The view order must match the casts from the Impl's bindings array.
   */
  protected ItemCloudGame3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.typeName = typeName;
  }

  /**
   * Rebind is scheduled, not immediate; null clears the title.
   */
  public abstract void setData(@Nullable CloudGameMultiple3Data data);

  @Nullable
  public CloudGameMultiple3Data getData() {
    // Null until setData is first called.
    return mData;
  }

  @NonNull
  public static ItemCloudGame3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component registered for the app.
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
  public static ItemCloudGame3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Not attached to any parent; the caller adds the view.
    return ViewDataBinding.<ItemCloudGame3Binding>inflateInternal(inflater, R.layout.item_cloud_game_3, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCloudGame3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list items keep attachToRoot false; the adapter attaches the view itself.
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
  public static ItemCloudGame3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemCloudGame3Binding>inflateInternal(inflater, R.layout.item_cloud_game_3, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCloudGame3Binding bind(@NonNull View view) {
    // The view must come from item_cloud_game_3, or the tag check fails.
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
  public static ItemCloudGame3Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemCloudGame3Binding)bind(bindingComponent, view, R.layout.item_cloud_game_3);
  }
}
