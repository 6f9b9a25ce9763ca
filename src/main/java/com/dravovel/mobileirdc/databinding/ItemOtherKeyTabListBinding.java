/*
 * Declares the binding for one key tab row, which has a divider view, a title text view and a
 * KeyTabBean variable. The implementation writes the bean's tab title into otherKeyTabTitle on
 * each binding pass after the bean changes or the binding is invalidated. Instances come from the
 * inflate and bind overloads, and those without a component argument delegate to the deprecated
 * ones with DataBindingUtil's default component.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyTabBean;

/**
 * Row binding for a key tab: the bean gives the title; the adapter colours it and hides the
 * divider.
 */
public abstract class ItemOtherKeyTabListBinding extends ViewDataBinding {
  /**
   * Typed as a plain View. The binding exposes it to callers and never changes it itself.
   */
  @NonNull
  public final View otherKeyTabDivider;

  @NonNull
  public final TextView otherKeyTabTitle;

  @Bindable
  protected KeyTabBean mKeyTabBean;

  /**
   * The divider and title arrive from slots 1 and 2 of the subclass's mapped array, in that order.
   */
  protected ItemOtherKeyTabListBinding(Object _bindingComponent, View _root, int _localFieldCount, View otherKeyTabDivider, TextView otherKeyTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otherKeyTabDivider = otherKeyTabDivider;
    this.otherKeyTabTitle = otherKeyTabTitle;
  }

  /**
   * The subclass stores the bean, notifies observers and schedules a rebind; the title text
   * changes in the later pass, not in this call.
   */
  public abstract void setKeyTabBean(@Nullable KeyTabBean keyTabBean);

  @Nullable
  public KeyTabBean getKeyTabBean() {
    return mKeyTabBean;
  }

  @NonNull
  public static ItemOtherKeyTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherKeyTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOtherKeyTabListBinding>inflateInternal(inflater, R.layout.item_other_key_tab_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherKeyTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherKeyTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<ItemOtherKeyTabListBinding>inflateInternal(inflater, R.layout.item_other_key_tab_list, null, false, component);
  }

  public static ItemOtherKeyTabListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherKeyTabListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the generic result to this class.
    return (ItemOtherKeyTabListBinding)bind(component, view, R.layout.item_other_key_tab_list);
  }
}
