/*
 * Abstract holder for the task centre page's two TextViews, task RecyclerView and banner
 * FrameLayout, each assigned once by the subclass. inflate builds fragment_welfare_task_center
 * through inflateInternal with DataBindingUtil's default component, and bind wraps a tree already
 * inflated from it. The views have no bound expressions, so screens fill them directly through
 * these fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dravovel.mobileirdc.R;

/**
 * Binding for the task centre page: today's progress line, the free-time line, the task list and the banner ad slot.
 */
public abstract class FragmentWelfareTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView topDes;

  @NonNull
  public final TextView des;

  @NonNull
  public final RecyclerView taskCenterList;

  @NonNull
  public final FrameLayout layoutAdBanner;

  /**
   * Arguments follow slots 1 to 4 of the subclass's mapBindings array; _localFieldCount is 0
   * because nothing is observed.
   */
  protected FragmentWelfareTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView topDes, TextView des, RecyclerView taskCenterList, FrameLayout layoutAdBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDes = topDes;
    this.des = des;
    this.taskCenterList = taskCenterList;
    this.layoutAdBanner = layoutAdBanner;
  }

  @NonNull
  public static FragmentWelfareTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is not added to root, which only lends layout
    // parameters.
    return ViewDataBinding.<FragmentWelfareTaskCenterBinding>inflateInternal(inflater, R.layout.fragment_welfare_task_center, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelfareTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static FragmentWelfareTaskCenterBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_welfare_task_center tree for the cast to hold.
    return (FragmentWelfareTaskCenterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_welfare_task_center);
  }
}
