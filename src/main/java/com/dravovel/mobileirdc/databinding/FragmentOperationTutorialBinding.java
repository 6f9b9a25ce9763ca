/*
 * Declares the tutorial layout's Banner and two ImageViews together with the listener slot. It
 * also provides the static inflate and bind entry points for R.layout.fragment_operation_tutorial.
 * The convenience overloads add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which call ViewDataBinding. Pushing the listener onto the views is left to a
 * concrete subclass through setListener.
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

import com.qualaria.banner.Banner;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.OperationTutorialFragment;

public abstract class FragmentOperationTutorialBinding extends ViewDataBinding {

  @NonNull
  public final Banner guideContent;

  @NonNull
  public final ImageView helpSwitchLeft;

  @NonNull
  public final ImageView helpSwitchRight;

  /**
   * Set only through setListener and read back by getListener; it stays null until a handler is
   * given.
   */
  @Bindable
  protected OperationTutorialFragment.OnClickViewEventListener mListener;

  /**
   * The subclass passes views in this order; the two ImageView parameters share a type, so
   * swapping them would compile but bind the wrong views.
   */
  protected FragmentOperationTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner guideContent, ImageView helpSwitchLeft,
      ImageView helpSwitchRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideContent = guideContent;
    this.helpSwitchLeft = helpSwitchLeft;
    this.helpSwitchRight = helpSwitchRight;
  }

  public abstract void setListener(
      @Nullable OperationTutorialFragment.OnClickViewEventListener listener);

  @Nullable
  public OperationTutorialFragment.OnClickViewEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentOperationTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOperationTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOperationTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // to a hierarchy later.
    return ViewDataBinding.<FragmentOperationTutorialBinding>inflateInternal(inflater, R.layout.fragment_operation_tutorial, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOperationTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationTutorialBinding>inflateInternal(inflater, R.layout.fragment_operation_tutorial, null, false, component);
  }

  public static FragmentOperationTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOperationTutorialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of a tree inflated from this layout.
    return (FragmentOperationTutorialBinding)bind(component, view, R.layout.fragment_operation_tutorial);
  }
}
