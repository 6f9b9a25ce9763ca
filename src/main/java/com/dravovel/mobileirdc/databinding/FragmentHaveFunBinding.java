/*
 * Exposes the MagicIndicator and the ViewPager2 in fragment_have_fun, found by id. The binding is
 * made by inflating the layout or by wrapping an already inflated view, and both paths pass
 * DataBindingUtil's default component and the layout's resource id to ViewDataBinding.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import androidx.viewpager2.widget.ViewPager2;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding of fragment_have_fun: the views its screen reads, by id; it binds no variable. */
public abstract class FragmentHaveFunBinding extends ViewDataBinding {
  /**
   * A MagicIndicator from the net.lucode.hackware library.
   */
  @NonNull
  public final MagicIndicator indicator;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses pass the indicator and the view pager in this order.
   */
  protected FragmentHaveFunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHaveFunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is attached to root.
    return ViewDataBinding.<FragmentHaveFunBinding>inflateInternal(inflater, R.layout.fragment_have_fun, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHaveFunBinding bind(@NonNull View view) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // fragment_have_fun.
    return (FragmentHaveFunBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_have_fun);
  }
}
