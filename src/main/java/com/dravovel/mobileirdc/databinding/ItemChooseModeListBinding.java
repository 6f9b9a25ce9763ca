/*
 * Gives the item_choose_mode_list layout a bindable GuideItemBean field with a getter and an
 * abstract setter, and exposes no public view fields. The static inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with
 * R.layout.item_choose_mode_list. DataBindingUtil.getDefaultComponent() is used when no component
 * is passed.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.banner.GuideItemBean;

public abstract class ItemChooseModeListBinding extends ViewDataBinding {
  @Bindable
  protected GuideItemBean mChooseModel;

  /**
   * Takes no views, since the concrete subclass keeps the layout's views in its own private
   * fields.
   */
  protected ItemChooseModeListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding stores the value and schedules a rebind that reads its title, description
   * and image resource.
   */
  public abstract void setChooseModel(@Nullable GuideItemBean chooseModel);

  @Nullable
  public GuideItemBean getChooseModel() {
    // Null until setChooseModel is first called.
    return mChooseModel;
  }

  @NonNull
  public static ItemChooseModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end of the three- and four-argument inflate paths.
    return ViewDataBinding.<ItemChooseModeListBinding>inflateInternal(inflater, R.layout.item_choose_mode_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChooseModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChooseModeListBinding>inflateInternal(inflater, R.layout.item_choose_mode_list, null, false, component);
  }

  public static ItemChooseModeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseModeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for item_choose_mode_list.
    return (ItemChooseModeListBinding)bind(component, view, R.layout.item_choose_mode_list);
  }
}
