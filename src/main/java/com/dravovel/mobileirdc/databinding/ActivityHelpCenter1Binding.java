/*
 * Declares the typed handle for a help screen layout made of a root linear layout and a toolbar
 * with back icon, title and right-hand text. It has no bindable variables. The static inflate and
 * bind methods resolve the layout resource and return the concrete subclass, which fills the five
 * fields through the protected constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class ActivityHelpCenter1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBackIcon;

  @NonNull
  public final TextView toolbarRightText;

  @NonNull
  public final TextView toolbarTitleText;

  /**
   * Parameter names differ from the fields: linearLayout becomes rootLayout, toolbarBack becomes
   * toolbarBackIcon, and toolbarTitle becomes toolbarTitleText, so callers must keep this order.
   */
  protected ActivityHelpCenter1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, Toolbar toolbar, ImageView toolbarBack, TextView toolbarRightText,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = linearLayout;
    this.toolbar = toolbar;
    this.toolbarBackIcon = toolbarBack;
    this.toolbarRightText = toolbarRightText;
    this.toolbarTitleText = toolbarTitle;
  }

  @NonNull
  public static ActivityHelpCenter1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpCenter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpCenter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id selects the concrete binding class for this layout.
    return ViewDataBinding.<ActivityHelpCenter1Binding>inflateInternal(inflater, R.layout.activity_help_center_1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHelpCenter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached tree; the caller adds the root view where it belongs.
    return ViewDataBinding.<ActivityHelpCenter1Binding>inflateInternal(inflater, R.layout.activity_help_center_1, null, false, component);
  }

  public static ActivityHelpCenter1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpCenter1Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id back to this type.
    return (ActivityHelpCenter1Binding)bind(component, view, R.layout.activity_help_center_1);
  }
}
