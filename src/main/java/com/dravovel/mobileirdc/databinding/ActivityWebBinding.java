/*
 * Declares the views of the activity_web layout and a bindable ToolbarData for the concrete
 * binding to apply. The static inflate methods create the layout and its binding through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already holds that layout. The
 * overloads without a component use DataBindingUtil's default one. Subclasses fill the view fields
 * from the constructor and must implement setToolbarData.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.ToolbarData;

/**
 * Binding for the web pages (pay, mall, tasks, member privileges): the toolbar and the layout the
 * web view is added to.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  /**
   * Each public view field is final and set once by the constructor from the slot the subclass
   * mapped for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarRightText;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Written only by the subclass's setToolbarData; it is null until that runs.
   */
  @Bindable
  protected ToolbarData mToolbarData;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the view arguments must come in the
   * same order as the subclass's casts.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, Toolbar toolbar, ImageView toolbarBack, TextView toolbarRightText, TextView toolbarTitle, LinearLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarRightText = toolbarRightText;
    this.toolbarTitle = toolbarTitle;
    this.parentLayout = parentLayout;
  }

  /**
   * Implementations store the value and schedule a rebind that pushes it to the toolbar.
   */
  public abstract void setToolbarData(@Nullable ToolbarData toolbarData);

  /**
   * Returns the last value given to setToolbarData, or null.
   */
  @Nullable
  public ToolbarData getToolbarData() {
    return mToolbarData;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // An explicit component lets binding adapters come from it instead of the default.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_web layout; the returned binding is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
