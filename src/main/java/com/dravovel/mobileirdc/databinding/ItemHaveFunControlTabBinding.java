/*
 * Declares the container view, the tagCount and tagName labels, and the HaveFunFullTag variable
 * for the item_have_fun_control_tab layout, with the static inflate and bind entry points. The
 * overloads without a component supply DataBindingUtil's default component and pass this layout id
 * to inflateInternal or bind. The concrete subclass implements setFunTag and keeps mFunTag, which
 * getFunTag returns.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.HaveFunFullTag;

public abstract class ItemHaveFunControlTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tagCount;

  @NonNull
  public final TextView tagName;

  @Bindable
  protected HaveFunFullTag mFunTag;

  /**
   * The parameters tvTagCount and tvTagName are stored as tagCount and tagName. The subclass
   * passes views in the order of its own slots.
   */
  protected ItemHaveFunControlTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item, TextView tvTagCount, TextView tvTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tagCount = tvTagCount;
    this.tagName = tvTagName;
  }

  public abstract void setFunTag(@Nullable HaveFunFullTag funTag);

  @Nullable
  public HaveFunFullTag getFunTag() {
    return mFunTag;
  }

  @NonNull
  public static ItemHaveFunControlTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHaveFunControlTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHaveFunControlTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<ItemHaveFunControlTabBinding>inflateInternal(inflater, R.layout.item_have_fun_control_tab, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemHaveFunControlTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHaveFunControlTabBinding>inflateInternal(inflater, R.layout.item_have_fun_control_tab, root, attachToRoot, component);
  }

  public static ItemHaveFunControlTabBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHaveFunControlTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of item_have_fun_control_tab.
    return (ItemHaveFunControlTabBinding)bind(component, view, R.layout.item_have_fun_control_tab);
  }
}
