/*
 * Holds the views of the activity_game_more_type layout, a SmartRefreshLayout with a
 * MaterialHeader, a RecyclerView and a toolbar, plus one bindable click proxy. The static inflate
 * and bind calls hand the layout to ViewDataBinding, which returns a concrete binding whose
 * constructor fills the fields. setClick comes from that subclass, and getClick reads mClick back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.game.GameMoreTypeActivity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGameMoreTypeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader materialHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView gameMoreList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Null until setClick runs, and while it is null a back tap does nothing.
   */
  @Bindable
  protected GameMoreTypeActivity.ProxyClick mClick;

  /**
   * Each view argument is stored unchanged. The parameter rlGameMore goes into the field
   * gameMoreList, so the two names differ.
   */
  protected ActivityGameMoreTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader materialHeader, SmartRefreshLayout refreshLayout, RecyclerView rlGameMore,
      Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.materialHeader = materialHeader;
    this.refreshLayout = refreshLayout;
    this.gameMoreList = rlGameMore;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations store the proxy and schedule a rebind. Null is accepted.
   */
  public abstract void setClick(@Nullable GameMoreTypeActivity.ProxyClick Click);

  @Nullable
  public GameMoreTypeActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityGameMoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only takes layout parameters from
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameMoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameMoreTypeBinding>inflateInternal(inflater, R.layout.activity_game_more_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameMoreTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameMoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the tree is returned detached.
    return ViewDataBinding.<ActivityGameMoreTypeBinding>inflateInternal(inflater, R.layout.activity_game_more_type, null, false, component);
  }

  public static ActivityGameMoreTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameMoreTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_game_more_type, since the result is cast to this type.
    return (ActivityGameMoreTypeBinding)bind(component, view, R.layout.activity_game_more_type);
  }
}
