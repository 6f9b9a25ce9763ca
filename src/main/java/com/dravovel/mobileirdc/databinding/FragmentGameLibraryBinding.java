/*
 * Holds six views from fragment_game_library, found by id: the recent-search label and delete
 * icon, the history list, the title list, the pull-to-refresh container and the main library list.
 * The factory methods either inflate the layout or wrap an existing view, passing
 * DataBindingUtil's default component and the layout id to ViewDataBinding.
 * FragmentGameLibraryBindingImpl fills every field through the constructor from its mapped slots.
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
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of fragment_game_library: the views its screen reads, by id; it binds no variable. */
public abstract class FragmentGameLibraryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRecentSearch;
  @NonNull
  public final ImageView ivDeleteRecentSearch;
  @NonNull
  public final RecyclerView recyclerViewHistory;
  @NonNull
  public final RecyclerView recyclerViewGameLibraryTitle;
  /**
   * A SmartRefreshLayout from the scwang refresh library, the pull-to-refresh container.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;
  @NonNull
  public final RecyclerView recyclerViewGameLibrary;

  /**
   * The implementation passes slots 1 to 6 positionally in this parameter order, so reordering the
   * parameters means reordering that call too.
   */
  protected FragmentGameLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRecentSearch,
      ImageView ivDeleteRecentSearch,
      RecyclerView recyclerViewHistory,
      RecyclerView recyclerViewGameLibraryTitle,
      SmartRefreshLayout smartRefreshLayout,
      RecyclerView recyclerViewGameLibrary) {
    // Zero observed fields reach here from the implementation, as the layout binds no variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRecentSearch = tvRecentSearch;
    this.ivDeleteRecentSearch = ivDeleteRecentSearch;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewGameLibraryTitle = recyclerViewGameLibraryTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerViewGameLibrary = recyclerViewGameLibrary;
  }

  @NonNull
  public static FragmentGameLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the tree is added to root; a null root gives no
    // parent layout parameters.
    return ViewDataBinding.<FragmentGameLibraryBinding>inflateInternal(inflater, R.layout.fragment_game_library, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGameLibraryBinding bind(@NonNull View view) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // fragment_game_library.
    return (FragmentGameLibraryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_game_library);
  }
}
