/*
 * Holds typed references to four views of the personalized-recommendation layout, plus one
 * bindable back-press handler. The constructor stores the views once. The static inflate and bind
 * factories all route through ViewDataBinding with
 * R.layout.activity_personalized_content_recommendation, passing
 * DataBindingUtil.getDefaultComponent() when no component is given. Callers change the handler
 * through the abstract setClickListener, whose subclass records the change and schedules a rebind.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.PersonalizedContentRecommendationActivity;

public abstract class ActivityPersonalizedContentRecommendationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox personalizedSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Read by the subclass each time the back view is clicked. It stays null until setClickListener
   * runs, and until then those clicks do nothing.
   */
  @Bindable
  protected PersonalizedContentRecommendationActivity.BackPressHandler clickListener;

  /**
   * The subclass looks up the views in its mapped bindings array and passes them in this order.
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected ActivityPersonalizedContentRecommendationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox personalizedSwitch, Toolbar toolbar,
      ImageView toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalizedSwitch = personalizedSwitch;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Nullable
  public PersonalizedContentRecommendationActivity.BackPressHandler getClickListener() {
    return clickListener;
  }

  public abstract void setClickListener(
      @Nullable PersonalizedContentRecommendationActivity.BackPressHandler Click);

  @NonNull
  public static ActivityPersonalizedContentRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so both inflate paths end at inflateInternal with
    // the same layout id.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalizedContentRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalizedContentRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned root view
    // is left unattached.
    return ViewDataBinding.<ActivityPersonalizedContentRecommendationBinding>inflateInternal(inflater, R.layout.activity_personalized_content_recommendation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalizedContentRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalizedContentRecommendationBinding>inflateInternal(inflater, R.layout.activity_personalized_content_recommendation, null, false, component);
  }

  public static ActivityPersonalizedContentRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalizedContentRecommendationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout, because the binding is looked
    // up by layout id.
    return (ActivityPersonalizedContentRecommendationBinding)bind(component, view, R.layout.activity_personalized_content_recommendation);
  }
}
