/*
 * Declares the bindable WelfareMenuBean and the only public view handle, redDot, for the
 * item_welfare_list layout. Static factories inflate that layout or bind an existing view, and
 * cast the result to this type. setWelfareMenu is abstract, so the concrete binding stores the
 * menu and schedules a rebind. getWelfareMenu returns the stored value, which is null until first
 * set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.WelfareMenuBean;

public abstract class ItemWelfareListBinding extends ViewDataBinding {
  /**
   * The red dot is the only view exposed; the icon view is kept private in the concrete binding.
   */
  @NonNull
  public final ImageView redDot;

  @Bindable
  protected WelfareMenuBean mWelfareMenu;

  /**
   * The welfareMsgRedDot argument is stored in the redDot field.
   */
  protected ItemWelfareListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView welfareMsgRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redDot = welfareMsgRedDot;
  }

  public abstract void setWelfareMenu(@Nullable WelfareMenuBean welfareMenu);

  @Nullable
  public WelfareMenuBean getWelfareMenu() {
    return mWelfareMenu;
  }

  @NonNull
  public static ItemWelfareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, attachToRoot false and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemWelfareListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare_list, null, false, component);
  }

  /**
   * The component-taking overloads are deprecated. The other inflate factories delegate to them
   * with the default component.
   */
  @Deprecated
  @NonNull
  public static ItemWelfareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemWelfareListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare_list, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from item_welfare_list, such as a recycled row.
   */
  public static ItemWelfareListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemWelfareListBinding)ViewDataBinding.bind(component, view, R.layout.item_welfare_list);
  }
}
