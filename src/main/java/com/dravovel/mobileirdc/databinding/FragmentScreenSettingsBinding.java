/*
 * Declares the fragment_screen_settings views as public final fields, namely four RecyclerViews
 * and one LinearLayout title area, and offers static ways to get an instance. inflateView and
 * inflateViewAttached take the default component and delegate to their deprecated WithComponent
 * twins. Those twins inflate R.layout.fragment_screen_settings through
 * ViewDataBinding.inflateInternal, while bindView wraps a view already inflated from that layout.
 * FragmentScreenSettingsBindingImpl feeds the views from its slot array into the protected
 * constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;

public abstract class FragmentScreenSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView definitionModeList;

  @NonNull
  public final RecyclerView fpsModeList;

  @NonNull
  public final RecyclerView pictureSizeList;

  @NonNull
  public final RecyclerView resolutionList;

  @NonNull
  public final LinearLayout resolutionTitleArea;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * FragmentScreenSettingsBindingImpl passes 0.
   */
  protected FragmentScreenSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView definitionModeList, RecyclerView fpsModeList, RecyclerView pictureSizeList,
      RecyclerView resolutionList, LinearLayout resolutionTitleArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.definitionModeList = definitionModeList;
    this.fpsModeList = fpsModeList;
    this.pictureSizeList = pictureSizeList;
    this.resolutionList = resolutionList;
    this.resolutionTitleArea = resolutionTitleArea;
  }

  @NonNull
  public static FragmentScreenSettingsBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScreenSettingsBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScreenSettingsBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing root lets the inflated layout take its LayoutParams from that parent even when
    // attachToRoot is false.
    return (FragmentScreenSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_screen_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentScreenSettingsBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentScreenSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_screen_settings, null, false, component);
  }

  public static FragmentScreenSettingsBinding bindView(@NonNull View view) {
    // The view must be the root of a fragment_screen_settings layout, because the cast expects
    // that layout's binding back from bind.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenSettingsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentScreenSettingsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_screen_settings);
  }
}
