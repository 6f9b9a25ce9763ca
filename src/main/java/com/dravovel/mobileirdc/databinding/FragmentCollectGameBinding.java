/*
 * Declares the typed holder for fragment_collect_game: a refresh layout with a MaterialHeader, a
 * SwipeRecyclerView, a ViewStubProxy for a no-data stub, and a bindable CollectViewNewModel. The
 * bind and inflate overloads forward to DataBindingUtil's default component and resolve the
 * concrete binding from R.layout.fragment_collect_game, casting it to this type. A subclass
 * supplies setViewModel, and getViewModel returns whatever that subclass stored.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.CollectViewNewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentCollectGameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @Bindable
  protected CollectViewNewModel viewModel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Wraps a ViewStub, so its view and binding stay null until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy noDataStub;

  /**
   * Parameter names differ from the fields: swpRecyclerViewMessage is stored as recyclerView and
   * vsNodata as noDataStub.
   */
  protected FragmentCollectGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, SmartRefreshLayout refreshLayout, SwipeRecyclerView swpRecyclerViewMessage,
      ViewStubProxy vsNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.recyclerView = swpRecyclerViewMessage;
    this.noDataStub = vsNodata;
  }

  public static FragmentCollectGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of fragment_collect_game, because the binding class
    // is found by that layout id.
    return (FragmentCollectGameBinding)bind(component, view, R.layout.fragment_collect_game);
  }

  @NonNull
  public static FragmentCollectGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, root supplies layout params, and the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCollectGameBinding)inflateInternal(inflater, R.layout.fragment_collect_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCollectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCollectGameBinding)inflateInternal(inflater, R.layout.fragment_collect_game, null, false, component);
  }

  /**
   * Left abstract so that the layout's concrete subclass decides how a new model is stored.
   */
  public abstract void setViewModel(@Nullable CollectViewNewModel viewModel);

  @Nullable
  public CollectViewNewModel getViewModel() {
    return viewModel;
  }
}
