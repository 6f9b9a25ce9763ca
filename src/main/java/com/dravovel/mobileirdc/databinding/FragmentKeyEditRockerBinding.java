/*
 * Binds the fragment_key_edit_rocker layout. It exposes that layout's three LinearLayout children
 * as final fields and holds one bindable click proxy. Every static inflate and bind overload ends
 * in a library call with R.layout.fragment_key_edit_rocker, and supplies the default binding
 * component when the caller gives none. Setting the proxy is abstract, so the concrete subclass
 * decides how the proxy reaches the views. getClickProxy just reads the stored field.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditRockerFragment;

public abstract class FragmentKeyEditRockerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout keyEditingFourWayDisc;

  @NonNull
  public final LinearLayout keyEditingWsadDisc;

  @NonNull
  public final LinearLayout shootingKeyAddition;

  /**
   * Null until setClickProxy runs. Subclasses write it there and read it back when they rebind
   * listeners.
   */
  @Bindable
  protected KeyEditRockerFragment.KeyEditRockerClickProxy mClickProxy;

  /**
   * The views arrive already resolved and cast by the subclass. Because the fields are final, they
   * are fixed for the life of this binding instance.
   */
  protected FragmentKeyEditRockerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout keyEditingFourWayDisc, LinearLayout keyEditingWsadDisc,
      LinearLayout shootingKeyAddition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyEditingFourWayDisc = keyEditingFourWayDisc;
    this.keyEditingWsadDisc = keyEditingWsadDisc;
    this.shootingKeyAddition = shootingKeyAddition;
  }

  /**
   * Abstract, so the concrete binding decides whether storing the proxy also schedules a rebind.
   */
  public abstract void setClickProxy(@Nullable KeyEditRockerFragment.KeyEditRockerClickProxy clickProxy);

  @Nullable
  public KeyEditRockerFragment.KeyEditRockerClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FragmentKeyEditRockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload with no parent, so the returned root is not
    // attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKeyEditRockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyEditRockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated. The view fields above must keep matching that
    // layout's children.
    return ViewDataBinding.<FragmentKeyEditRockerBinding>inflateInternal(inflater, R.layout.fragment_key_edit_rocker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentKeyEditRockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKeyEditRockerBinding>inflateInternal(inflater, R.layout.fragment_key_edit_rocker, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one. The view is expected to be the root of
   * fragment_key_edit_rocker.
   */
  public static FragmentKeyEditRockerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyEditRockerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library call returns the general binding type.
    return (FragmentKeyEditRockerBinding)bind(component, view, R.layout.fragment_key_edit_rocker);
  }
}
