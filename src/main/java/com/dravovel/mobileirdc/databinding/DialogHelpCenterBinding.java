/*
 * Gives typed access to the dialog_help_center layout. It exposes a close ImageView, a helpContent
 * FrameLayout and a helpTabList RecyclerView, plus one bindable HelpCenterListener. The static
 * inflate and bind methods all use this layout's resource id. After creation, callers set the
 * listener, which the subclass attaches to the close view.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpCenterDialog;

public abstract class DialogHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout helpContent;

  @NonNull
  public final RecyclerView helpTabList;

  /**
   * Read by the subclass on each binding pass. Update it through setListener so the dirty flag and
   * property notification follow the new value.
   */
  @Bindable
  protected HelpCenterDialog.HelpCenterListener mListener;

  /**
   * The three views come from the subclass's bindings array: close from slot 1, helpTabList from
   * slot 2 and helpContent from slot 3.
   */
  protected DialogHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, FrameLayout helpContent, RecyclerView helpTabList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.helpContent = helpContent;
    this.helpTabList = helpTabList;
  }

  /**
   * Implementations set dirty bit 0x1 and request a rebind. A null listener leaves close with no
   * click handler after that rebind.
   */
  public abstract void setListener(@Nullable HelpCenterDialog.HelpCenterListener listener);

  @Nullable
  public HelpCenterDialog.HelpCenterListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent and not attached, so the caller decides where the root view goes.
    return ViewDataBinding.<DialogHelpCenterBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_help_center, null, false, bindingComponent);
  }

  @NonNull
  public static DialogHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogHelpCenterBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_help_center, root, attachToRoot, bindingComponent);
  }

  public static DialogHelpCenterBinding bind(@NonNull View view) {
    // Wraps an already inflated view. The cast relies on that view's binding tag naming
    // dialog_help_center.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHelpCenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogHelpCenterBinding)bind(bindingComponent, view, com.dravovel.mobileirdc.R.layout.dialog_help_center);
  }
}
