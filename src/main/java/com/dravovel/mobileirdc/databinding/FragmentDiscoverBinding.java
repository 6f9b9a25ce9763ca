/*
 * Exposes the toolbar frame, search text, refresh layout and discover list of fragment_discover as
 * final fields, and creates the binding. The constructor only stores the views its subclass found.
 * Both inflate overloads and bind use ViewDataBinding with the default component and the
 * fragment_discover layout id.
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
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of fragment_discover: the views its callers read, by id; it binds no variable. */
public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutToolbar;
  @NonNull
  public final TextView search;
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;
  @NonNull
  public final RecyclerView recyclerViewDiscover;


  /**
   * FragmentDiscoverBindingImpl passes 0 as the local field count, since it observes nothing.
   */
  protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutToolbar,
      TextView search,
      SmartRefreshLayout smartRefreshLayout,
      RecyclerView recyclerViewDiscover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.search = search;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerViewDiscover = recyclerViewDiscover;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // This matches the three-argument inflate with no parent and no attach, so the view comes back
    // detached and without parent layout params.
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDiscoverBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_discover, and the cast assumes the
    // returned binding is of this type.
    return (FragmentDiscoverBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_discover);
  }
}
