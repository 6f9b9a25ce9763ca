/*
 * Binding type for the item_task_center_daily2 layout. It exposes a card, a RecyclerView and a
 * TextView as public final fields. It also holds four bindable values: a
 * TaskCenterActivity.ProxyClick click proxy and three task center data entities. Each bindable has
 * a getter here and an abstract setter that the concrete subclass implements. All inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id, supplying DataBindingUtil's default component when the caller gives none.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.entity.TaskCenterMultiple1Data;
import com.dravovel.mobileirdc.data.model.entity.TaskCenterMultiple2Data;
import com.dravovel.mobileirdc.data.model.entity.TaskCenterMultiple3Data;
import com.dravovel.mobileirdc.ui.activity.TaskCenterActivity;

public abstract class ItemTaskCenterDaily2Binding extends ViewDataBinding {
  /**
   * Assigned once from the constructor; in the concrete binding this card is also the layout root.
   */
  @NonNull
  public final CardView itemTaskCenterCd;

  /**
   * Public, so callers can configure the list directly; the concrete binding never touches it.
   */
  @NonNull
  public final RecyclerView itemTaskCenterDailyRv;

  @NonNull
  public final TextView taskCenterDailyTv;

  /**
   * Stays null until setClickProxy runs; getClickProxy returns it unchanged.
   */
  @Bindable
  protected TaskCenterActivity.ProxyClick mClickProxy;

  /**
   * The three data fields are independent of one another, so setting one does not clear the
   * others.
   */
  @Bindable
  protected TaskCenterMultiple1Data mTaskCenterMultiple1Data;

  @Bindable
  protected TaskCenterMultiple2Data mTaskCenterMultiple2Data;

  @Bindable
  protected TaskCenterMultiple3Data mTaskCenterMultiple3Data;

  protected ItemTaskCenterDaily2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemTaskCenterCd, RecyclerView itemTaskCenterDailyRv, TextView taskCenterDailyTv) {
    // The super call runs first; the final view fields are then each assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTaskCenterCd = itemTaskCenterCd;
    this.itemTaskCenterDailyRv = itemTaskCenterDailyRv;
    this.taskCenterDailyTv = taskCenterDailyTv;
  }

  public abstract void setClickProxy(@Nullable TaskCenterActivity.ProxyClick clickProxy);

  @Nullable
  public TaskCenterActivity.ProxyClick getClickProxy() {
    return mClickProxy;
  }

  public abstract void setTaskCenterMultiple1Data(@Nullable TaskCenterMultiple1Data taskCenterMultiple1Data);

  @Nullable
  public TaskCenterMultiple1Data getTaskCenterMultiple1Data() {
    return mTaskCenterMultiple1Data;
  }

  public abstract void setTaskCenterMultiple2Data(@Nullable TaskCenterMultiple2Data taskCenterMultiple2Data);

  @Nullable
  public TaskCenterMultiple2Data getTaskCenterMultiple2Data() {
    return mTaskCenterMultiple2Data;
  }

  public abstract void setTaskCenterMultiple3Data(@Nullable TaskCenterMultiple3Data taskCenterMultiple3Data);

  @Nullable
  public TaskCenterMultiple3Data getTaskCenterMultiple3Data() {
    return mTaskCenterMultiple3Data;
  }

  @NonNull
  public static ItemTaskCenterDaily2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, so the view is inflated without a parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskCenterDaily2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskCenterDaily2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on inflateInternal building the binding class registered for
    // item_task_center_daily2; root and attachToRoot pass through unchanged.
    return (ItemTaskCenterDaily2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_task_center_daily2,
        root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTaskCenterDaily2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTaskCenterDaily2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_task_center_daily2,
        null, false, component);
  }

  public static ItemTaskCenterDaily2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskCenterDaily2Binding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from this layout; the cast assumes the view belongs to it.
    return (ItemTaskCenterDaily2Binding) ViewDataBinding.bind(component, view, R.layout.item_task_center_daily2);
  }
}
