package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple5Data;

/**
 * Binding for item_cloud_game_5: a ViewPager banner with title and online-time views.
 */
public abstract class ItemCloudGame5Binding extends ViewDataBinding {
  @NonNull
  public final ViewPager banner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView onlineTimeIcon;

  @NonNull
  public final TextView onlineTimeText;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView typeName;

  /**
   * Data bound to this layout through the generated subclass.
   */
  @Bindable
  protected CloudGameMultiple5Data mData;

  /**
   * Parameter names differ from the fields: newGameOnlineTimeImg fills onlineTimeIcon and
   * newGameOnlineTimeTv fills onlineTimeText. Argument order must match the subclass.
   */
  protected ItemCloudGame5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager banner, Guideline guideline, ImageView newGameOnlineTimeImg,
      TextView newGameOnlineTimeTv, Space space, TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.guideline = guideline;
    this.onlineTimeIcon = newGameOnlineTimeImg;
    this.onlineTimeText = newGameOnlineTimeTv;
    this.space = space;
    this.typeName = typeName;
  }

  /**
   * Schedules a rebind; null is allowed.
   */
  public abstract void setData(@Nullable CloudGameMultiple5Data data);

  @Nullable
  public CloudGameMultiple5Data getData() {
    // Null until setData has been called.
    return mData;
  }

  @NonNull
  public static ItemCloudGame5Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app's default binding component.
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
  public static ItemCloudGame5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflation; layout params from a parent are not applied.
    return ViewDataBinding.<ItemCloudGame5Binding>inflateInternal(inflater, R.layout.item_cloud_game_5, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCloudGame5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In lists pass the parent with attachToRoot false.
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
  public static ItemCloudGame5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemCloudGame5Binding>inflateInternal(inflater, R.layout.item_cloud_game_5, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCloudGame5Binding bind(@NonNull View view) {
    // Requires a view inflated from item_cloud_game_5.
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
  public static ItemCloudGame5Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is checked against the view's tag, so a mismatched view throws.
    return (ItemCloudGame5Binding)bind(bindingComponent, view, R.layout.item_cloud_game_5);
  }
}
