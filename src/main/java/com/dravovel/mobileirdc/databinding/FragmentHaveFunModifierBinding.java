/*
 * Abstract holder for the modifier page's unlock TextView, the LinearLayout around it and the
 * RecyclerView, assigned once by the subclass constructor. Its static factories come in pairs:
 * each plain inflate or bind hands DataBindingUtil's default component to a deprecated twin that
 * takes the component as an argument. The twins either inflate fragment_have_fun_modifier through
 * inflateInternal or wrap an existing tree through the parent's bind. Either way, the result is
 * returned as this type.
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

/**
 * Binding for fragment_have_fun_modifier: the modifier page: its switch list, and the unlock group with its button while the modifier is locked.
 */
public abstract class FragmentHaveFunModifierBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnUnlockModifier;

  @NonNull
  public final android.widget.LinearLayout groupUnlock;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The argument order matches slots 1 to 3 of the subclass's mapBindings array. _localFieldCount
   * arrives as 0.
   */
  protected FragmentHaveFunModifierBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnUnlockModifier, android.widget.LinearLayout groupUnlock, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlockModifier = btnUnlockModifier;
    this.groupUnlock = groupUnlock;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHaveFunModifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only supplies the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHaveFunModifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<FragmentHaveFunModifierBinding>inflateInternal(inflater, R.layout.fragment_have_fun_modifier, root, attachToRoot, component);
  }

  /**
   * This one-argument form uses DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentHaveFunModifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHaveFunModifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the inflated root is detached and carries no container layout
    // parameters.
    return ViewDataBinding.<FragmentHaveFunModifierBinding>inflateInternal(inflater, R.layout.fragment_have_fun_modifier, null, false, component);
  }

  public static FragmentHaveFunModifierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHaveFunModifierBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_have_fun_modifier tree for the cast to hold.
    return (FragmentHaveFunModifierBinding)bind(component, view, R.layout.fragment_have_fun_modifier);
  }
}
