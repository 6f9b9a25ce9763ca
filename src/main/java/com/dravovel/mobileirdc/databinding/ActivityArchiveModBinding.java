/*
 * Keeps typed references to the toolbar, back icon, title and list of the activity_archive_mod
 * layout, and offers static methods that either inflate that layout or bind a view already
 * inflated from it. Every overload ends in ViewDataBinding's bind or inflateInternal with this
 * layout id, using DataBindingUtil's default component when none is passed, and casts the result
 * to this type.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;

public abstract class ActivityArchiveModBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The views arrive already located by a subclass, in this exact parameter order;
   * _localFieldCount is passed on as the number of observable fields the binding tracks.
   */
  protected ActivityArchiveModBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The view must be the root of an inflated activity_archive_mod layout.
   */
  public static ActivityArchiveModBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArchiveModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArchiveModBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityArchiveModBinding)bind(component, view, R.layout.activity_archive_mod);
  }

  @NonNull
  public static ActivityArchiveModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArchiveModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityArchiveModBinding)inflateInternal(inflater, R.layout.activity_archive_mod, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityArchiveModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return (ActivityArchiveModBinding)inflateInternal(inflater, R.layout.activity_archive_mod, null, false, component);
  }
}
