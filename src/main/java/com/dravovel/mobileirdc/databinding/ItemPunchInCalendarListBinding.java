/*
 * Gives typed access to the reward image and the received-area frame of the
 * item_punch_in_calendar_list layout, and keeps the PunchInCalendarConfig shown in it. Instances
 * come from the inflate overloads, which create a new view tree, or from bind, which wraps an
 * existing one. Both end in the concrete subclass registered for that layout. The subclass
 * implements setPunchInConfig, and getPunchInConfig returns the last value it stored.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.PunchInCalendarConfig;

public abstract class ItemPunchInCalendarListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout receivedArea;

  @NonNull
  public final ImageView rewardImage;

  /**
   * Null until setPunchInConfig runs; each rebind passes this single value to every bound view of
   * the item.
   */
  @Bindable
  protected PunchInCalendarConfig mPunchInConfig;

  /**
   * Only the two views needed by callers are exposed here; the subclass holds the other bound
   * views of the layout.
   */
  protected ItemPunchInCalendarListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout receivedArea, ImageView rewardImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receivedArea = receivedArea;
    this.rewardImage = rewardImage;
  }

  public abstract void setPunchInConfig(@Nullable PunchInCalendarConfig punchInConfig);

  @Nullable
  public PunchInCalendarConfig getPunchInConfig() {
    return mPunchInConfig;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters for the new item view.
   */
  @NonNull
  public static ItemPunchInCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPunchInCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPunchInCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPunchInCalendarListBinding)ViewDataBinding.<ItemPunchInCalendarListBinding>inflateInternal(inflater, R.layout.item_punch_in_calendar_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPunchInCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPunchInCalendarListBinding)ViewDataBinding.<ItemPunchInCalendarListBinding>inflateInternal(inflater, R.layout.item_punch_in_calendar_list, root, attachToRoot, component);
  }

  /**
   * The view passed in must have been inflated from item_punch_in_calendar_list, because the
   * lookup is keyed on that layout id.
   */
  public static ItemPunchInCalendarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPunchInCalendarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPunchInCalendarListBinding)bind(component, view, R.layout.item_punch_in_calendar_list);
  }
}
