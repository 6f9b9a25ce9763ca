package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyTabBean;

public abstract class ItemKeyTabListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView keyTabTitle;

  @Bindable
  protected KeyTabBean mKeyTab;

  protected ItemKeyTabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView keyTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyTabTitle = keyTabTitle;
  }

  public abstract void setKeyTab(@Nullable KeyTabBean keyTab);

  @Nullable
  public KeyTabBean getKeyTab() {
    return mKeyTab;
  }

  @NonNull
  public static ItemKeyTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean) } instead,
   *     and use {@link DataBindingUtil#getDefaultComponent()} to get a default component.
   */
  @Deprecated
  @NonNull
  public static ItemKeyTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemKeyTabListBinding>inflateInternal(inflater, R.layout.item_key_tab_list, null, false, component);
  }

  @NonNull
  public static ItemKeyTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean) } instead,
   *     and use {@link DataBindingUtil#getDefaultComponent()} to get a default component.
   */
  @Deprecated
  @NonNull
  public static ItemKeyTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKeyTabListBinding>inflateInternal(inflater, R.layout.item_key_tab_list, root, attachToRoot, component);
  }

  public static ItemKeyTabListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View) } instead,
   *     and use {@link DataBindingUtil#getDefaultComponent()} to get a default component.
   */
  @Deprecated
  public static ItemKeyTabListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemKeyTabListBinding)bind(component, view, R.layout.item_key_tab_list);
  }
}
