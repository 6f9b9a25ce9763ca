/*
 * Typed holder for the ten views and two bindable variables of the activity_welfare layout. The
 * protected constructor stores the views passed in by the concrete subclass, renaming the
 * welfare-prefixed parameters to shorter fields. The variables toolbarData and clickHandler live
 * in protected fields; the subclass's setters write them and the public getters read them. Callers
 * create an instance through inflate or bind, then supply a click handler so the icon clicks have
 * something to call.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.data.model.bean.ToolbarData;
import com.dravovel.mobileirdc.ui.activity.WelfareActivity;

public abstract class ActivityWelfareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout bottomContentArea;

  @NonNull
  public final LinearLayout coinArea;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView integralCount;

  @NonNull
  public final ImageView integralIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout topArea;

  @NonNull
  public final ImageView topBackground;

  /**
   * Written only by the subclass's setToolbarData; getToolbarData returns it unchanged.
   */
  @Bindable
  protected ToolbarData toolbarData;

  /**
   * The subclass reads this at click time, so replacing the handler takes effect on the next click
   * without reattaching listeners.
   */
  @Bindable
  protected WelfareActivity.WelfareActions clickHandler;

  /**
   * Argument order matters: welfareBack becomes backIcon, welfareTopBg becomes topBackground, and
   * the subclass must pass the views in exactly this sequence.
   */
  protected ActivityWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView welfareAddIcon, ImageView welfareBack, FrameLayout welfareBottomContentArea,
      LinearLayout welfareCoinArea, TextView welfareDate, TextView welfareIntegralCount,
      ImageView welfareIntegralIcon, RecyclerView welfareList, LinearLayout welfareTopArea,
      ImageView welfareTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = welfareAddIcon;
    this.backIcon = welfareBack;
    this.bottomContentArea = welfareBottomContentArea;
    this.coinArea = welfareCoinArea;
    this.date = welfareDate;
    this.integralCount = welfareIntegralCount;
    this.integralIcon = welfareIntegralIcon;
    this.list = welfareList;
    this.topArea = welfareTopArea;
    this.topBackground = welfareTopBg;
  }

  /**
   * Abstract, so the concrete binding decides whether a change marks the binding dirty.
   */
  public abstract void setToolbarData(@Nullable ToolbarData toolbarData);

  @Nullable
  public ToolbarData getToolbarData() {
    return toolbarData;
  }

  /**
   * A null handler is accepted, and clicks then do nothing.
   */
  public abstract void setClickHandler(@Nullable WelfareActivity.WelfareActions clickHandler);

  @Nullable
  public WelfareActivity.WelfareActions getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Passes a null parent and attachToRoot false, so the root is returned unattached.
    return ViewDataBinding.<ActivityWelfareBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.activity_welfare, null, false, dataBindingComponent);
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityWelfareBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.activity_welfare, root, attachToRoot, dataBindingComponent);
  }

  public static ActivityWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The view must be the root of an inflated activity_welfare layout for the cast to hold.
    return (ActivityWelfareBinding)bind(dataBindingComponent, view, com.dravovel.mobileirdc.R.layout.activity_welfare);
  }
}
