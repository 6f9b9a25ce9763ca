/*
 * Holds typed references to the views of the item_have_fun_modifier layout and the Modifier bound
 * to them, and provides the static entry points that create such a binding. Callers get an
 * instance from inflate, which builds a fresh view tree from the layout, or from bind, which wraps
 * a view already inflated. Both resolve to the concrete subclass registered for that layout id.
 * After that, setModifier stores the item and schedules a rebind, and getModifier returns whatever
 * was last stored.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.fragment.Modifier;
import com.dravovel.mobileirdc.ui.view.SearchEditText;

public abstract class ItemHaveFunModifierBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText searchEditText;

  @NonNull
  public final FrameLayout layoutSwitch;

  @NonNull
  public final Switch switchCompat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBlock;

  @Bindable
  protected Modifier mModifier;

  /**
   * Subclasses pass in views already located in the inflated tree. The fields are final, so the
   * set of views is fixed for the life of the binding and only the bound Modifier changes.
   */
  protected ItemHaveFunModifierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEditText searchEditText, FrameLayout layoutSwitch, Switch switchCompat, TextView tvTitle,
      View viewBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = searchEditText;
    this.layoutSwitch = layoutSwitch;
    this.switchCompat = switchCompat;
    this.tvTitle = tvTitle;
    this.viewBlock = viewBlock;
  }

  /**
   * The subclass implements this, registering for the item's change events and requesting a
   * rebind. The abstract form lets callers hold this type without knowing the subclass.
   */
  public abstract void setModifier(@Nullable Modifier modifier);

  @Nullable
  public Modifier getModifier() {
    return mModifier;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil. When attachToRoot is
   * true the new tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemHaveFunModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ItemHaveFunModifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHaveFunModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemHaveFunModifierBinding)ViewDataBinding.<ItemHaveFunModifierBinding>inflateInternal(inflater, R.layout.item_have_fun_modifier, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemHaveFunModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHaveFunModifierBinding)ViewDataBinding.<ItemHaveFunModifierBinding>inflateInternal(inflater, R.layout.item_have_fun_modifier, root, attachToRoot, component);
  }

  /**
   * Wraps a view inflated from item_have_fun_modifier. The view must come from that layout,
   * because the lookup is keyed on its layout id.
   */
  public static ItemHaveFunModifierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHaveFunModifierBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHaveFunModifierBinding)bind(component, view, R.layout.item_have_fun_modifier);
  }
}
