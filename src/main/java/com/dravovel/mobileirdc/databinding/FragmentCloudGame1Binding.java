/*
 * Declares the typed view holder for fragment_cloud_game_1: four final view references set once by
 * the constructor, plus static factories that either bind an existing view or inflate the layout.
 * Each overload without a component argument forwards to the one that takes DataBindingUtil's
 * default component. Those overloads resolve the concrete binding from
 * R.layout.fragment_cloud_game_1 and cast it to this type.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCloudGame1Binding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks;
   * FragmentCloudGame1BindingImpl passes 0.
   */
  protected FragmentCloudGame1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCloudGame1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudGame1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of fragment_cloud_game_1, because the binding class
    // is looked up by that layout id.
    return (FragmentCloudGame1Binding)bind(component, view, R.layout.fragment_cloud_game_1);
  }

  @NonNull
  public static FragmentCloudGame1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCloudGame1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, root supplies layout params, and the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudGame1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCloudGame1Binding)inflateInternal(inflater, R.layout.fragment_cloud_game_1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCloudGame1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is attached nowhere and gets no parent
    // layout params.
    return (FragmentCloudGame1Binding)inflateInternal(inflater, R.layout.fragment_cloud_game_1, null, false, component);
  }
}
