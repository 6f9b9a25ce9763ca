/*
 * Declares the main layout's view references and its three bindable variables, plus static
 * factories that inflate the layout or bind an existing view. Each inflate and bind overload
 * without a component fetches DataBindingUtil's default component and delegates to the deprecated
 * overload, which passes the activity_main layout id to ViewDataBinding. Subclasses store the
 * variables through the abstract setters; the getters return the protected fields, null until set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel;
import com.dravovel.mobileirdc.event.AppViewModel;
import com.dravovel.mobileirdc.ui.activity.main.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final LinearLayout layoutCloudPc;

  @NonNull
  public final LinearLayout layoutDiscovery;

  @NonNull
  public final LinearLayout layoutGameMall;

  @NonNull
  public final LinearLayout layoutUserCenter;

  @NonNull
  public final TextView mineLabel;

  /**
   * Typed as plain View, so this slot accepts any view type the layout puts there.
   */
  @NonNull
  public final View meContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * These hold whatever the subclass setters stored and may be null; readers must check before
   * use.
   */
  @Bindable
  protected AppViewModel appViewModel;

  @Bindable
  protected MainActivityViewModel mainViewModel;

  @Bindable
  protected MainActivity.ClickProxy click;

  /**
   * Views arrive positionally, so argument order, not names, decides the field. The parameter mine
   * lands in mineLabel and rlMe lands in meContainer.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMe, LinearLayout layoutCloudPc, LinearLayout layoutDiscovery,
      LinearLayout layoutGameMall, LinearLayout layoutUserCenter, TextView mine,
      View rlMe, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMe = ivMe;
    this.layoutCloudPc = layoutCloudPc;
    this.layoutDiscovery = layoutDiscovery;
    this.layoutGameMall = layoutGameMall;
    this.layoutUserCenter = layoutUserCenter;
    this.mineLabel = mine;
    this.meContainer = rlMe;
    this.viewPager = viewPager;
  }

  public abstract void setAppViewModel(@Nullable AppViewModel appViewModel);

  @Nullable
  public AppViewModel getAppViewModel() {
    return appViewModel;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mainViewModel;
  }

  public abstract void setClick(@Nullable MainActivity.ClickProxy click);

  @Nullable
  public MainActivity.ClickProxy getClick() {
    return click;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * With attachToRoot true, the inflated view is added to root as LayoutInflater does; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * The cast assumes the view was inflated from activity_main.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
