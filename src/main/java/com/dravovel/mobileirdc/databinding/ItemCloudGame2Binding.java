package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple2Data;

/**
 * Binding for the item_cloud_game_2 layout; the Impl subclass fills the view fields and maps the
 * bound data onto typeName.
 */
public abstract class ItemCloudGame2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView typeName;

  /**
   * Only data property of this layout; the Impl subclass keeps it in step with the views through
   * setData.
   */
  @Bindable
  protected CloudGameMultiple2Data mData;

  /**
   * View arguments arrive already cast from the Impl's bindings array; the order here must match
   * the order it passes them in.
   */
  protected ItemCloudGame2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutMore, RecyclerView recyclerView, TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMore = layoutMore;
    this.recyclerView = recyclerView;
    this.typeName = typeName;
  }

  /**
   * Setting data schedules a rebind instead of updating typeName at once, and null is accepted and
   * clears the text.
   */
  public abstract void setData(@Nullable CloudGameMultiple2Data data);

  @Nullable
  public CloudGameMultiple2Data getData() {
    // Returns the last value passed to setData, or null before any call.
    return mData;
  }

  @NonNull
  public static ItemCloudGame2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default binding component, so custom adapters registered there
    // apply to this layout.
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
  public static ItemCloudGame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so layout params from a RecyclerView parent are
    // not applied.
    return ViewDataBinding.<ItemCloudGame2Binding>inflateInternal(inflater, R.layout.item_cloud_game_2, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCloudGame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent with attachToRoot false when inflating for a RecyclerView item, since the
    // adapter attaches the view itself.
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
  public static ItemCloudGame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemCloudGame2Binding>inflateInternal(inflater, R.layout.item_cloud_game_2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCloudGame2Binding bind(@NonNull View view) {
    // Throws if the view was not inflated from item_cloud_game_2, because the layout id is checked
    // against the view's tag.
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
  public static ItemCloudGame2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemCloudGame2Binding)bind(bindingComponent, view, R.layout.item_cloud_game_2);
  }
}
