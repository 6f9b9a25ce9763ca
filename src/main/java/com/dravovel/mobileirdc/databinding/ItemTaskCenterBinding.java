/*
 * Gives typed access to the play-video label of the item_task_center layout and holds the
 * TaskCenterItem bound to it. Callers obtain an instance through the inflate overloads, which
 * build a new view tree, or through bind, which wraps a view already inflated. Both yield the
 * concrete subclass registered for that layout. That subclass implements setTaskItem, and
 * getTaskItem returns the last item it stored.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.TaskCenterItem;
import com.dravovel.mobileirdc.ui.view.StrokeTextView;

public abstract class ItemTaskCenterBinding extends ViewDataBinding {
  /**
   * The only view given a field; other views of the layout are reached only through the root.
   */
  @NonNull
  public final StrokeTextView playVideo;

  @Bindable
  protected TaskCenterItem mTaskItem;

  /**
   * The subclass supplies the local field count, which sets how many observer slots the base class
   * reserves.
   */
  protected ItemTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrokeTextView playVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playVideo = playVideo;
  }

  public abstract void setTaskItem(@Nullable TaskCenterItem taskItem);

  @Nullable
  public TaskCenterItem getTaskItem() {
    return mTaskItem;
  }

  /**
   * Uses the default binding component. root gives layout parameters and becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTaskCenterBinding)ViewDataBinding.<ItemTaskCenterBinding>inflateInternal(inflater, R.layout.item_task_center, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTaskCenterBinding)ViewDataBinding.<ItemTaskCenterBinding>inflateInternal(inflater, R.layout.item_task_center, root, attachToRoot, component);
  }

  /**
   * The view must come from item_task_center, because the lookup is keyed on that layout id.
   */
  public static ItemTaskCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTaskCenterBinding)bind(component, view, R.layout.item_task_center);
  }
}
