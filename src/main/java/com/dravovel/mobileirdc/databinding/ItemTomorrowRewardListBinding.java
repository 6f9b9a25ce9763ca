/*
 * Binding type for the item_tomorrow_reward_list layout. It carries one bindable
 * SingleSignRewardBean, with a getter here and an abstract setter for subclasses to implement. The
 * static inflate overloads build the layout through ViewDataBinding.inflateInternal. The bind
 * overloads attach to an existing view through ViewDataBinding.bind. Each overload passes
 * DataBindingUtil's default component when none is given.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean;

public abstract class ItemTomorrowRewardListBinding extends ViewDataBinding {
  /**
   * Stays null until the subclass setter stores a bean; the getter returns it unchanged.
   */
  @Bindable
  protected SingleSignRewardBean mSingleSignRewardBean;

  protected ItemTomorrowRewardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSingleSignRewardBean(@Nullable SingleSignRewardBean singleSignRewardBean);

  @Nullable
  public SingleSignRewardBean getSingleSignRewardBean() {
    return mSingleSignRewardBean;
  }

  @NonNull
  public static ItemTomorrowRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, so the view has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTomorrowRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTomorrowRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding registered for
    // item_tomorrow_reward_list.
    return (ItemTomorrowRewardListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_tomorrow_reward_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTomorrowRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTomorrowRewardListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_tomorrow_reward_list, null, false, component);
  }

  public static ItemTomorrowRewardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTomorrowRewardListBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from this layout; the cast assumes the view belongs to it.
    return (ItemTomorrowRewardListBinding) ViewDataBinding.bind(component, view, R.layout.item_tomorrow_reward_list);
  }
}
