/*
 * Declares the typed binding for item_open_member_type_list, which exposes one TextView and a
 * RechargeTypesBean slot. Every inflate overload ends in ViewDataBinding.inflateInternal, and
 * every bind overload ends in ViewDataBinding.bind with that layout id. The concrete subclass
 * supplies the TextView through the constructor and implements setMemberType, which fills
 * mMemberType for getMemberType to return.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeTypesBean;

public abstract class ItemOpenMemberTypeListBinding extends ViewDataBinding {
  /**
   * Final, and set once in the constructor from the view the subclass found during mapping.
   */
  @NonNull
  public final TextView payWeChatText;

  /**
   * Null until setMemberType runs; getMemberType returns it unchanged.
   */
  @Bindable
  protected RechargeTypesBean mMemberType;

  /**
   * The fourth argument becomes the public TextView field; the first three go unchanged to
   * ViewDataBinding.
   */
  protected ItemOpenMemberTypeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogPayWeChatTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payWeChatText = dialogPayWeChatTv;
  }

  /**
   * Null is accepted, as the annotation allows.
   */
  public abstract void setMemberType(@Nullable RechargeTypesBean memberType);

  @Nullable
  public RechargeTypesBean getMemberType() {
    return mMemberType;
  }

  @NonNull
  public static ItemOpenMemberTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean) } instead,
   *     and use {@link DataBindingUtil#getDefaultComponent()} to get a default component.
   */
  @Deprecated
  @NonNull
  public static ItemOpenMemberTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is not added to any ViewGroup.
    return ViewDataBinding.<ItemOpenMemberTypeListBinding>inflateInternal(inflater, R.layout.item_open_member_type_list, null, false, component);
  }

  @NonNull
  public static ItemOpenMemberTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean) } instead,
   *     and use {@link DataBindingUtil#getDefaultComponent()} to get a default component.
   */
  @Deprecated
  @NonNull
  public static ItemOpenMemberTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, still supplies layout parameters even if attachToRoot is false.
    return ViewDataBinding.<ItemOpenMemberTypeListBinding>inflateInternal(inflater, R.layout.item_open_member_type_list, root, attachToRoot, component);
  }

  public static ItemOpenMemberTypeListBinding bind(@NonNull View view) {
    // Binds an existing view from this layout rather than inflating a new one, using
    // DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View) } instead,
   *     and use {@link DataBindingUtil#getDefaultComponent()} to get a default component.
   */
  @Deprecated
  public static ItemOpenMemberTypeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOpenMemberTypeListBinding)bind(component, view, R.layout.item_open_member_type_list);
  }
}
