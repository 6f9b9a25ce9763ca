/*
 * Exposes the RecyclerView with id recycler_view from fragment_game_mod and creates the binding by
 * inflating the layout or by wrapping an existing view. Both paths pass DataBindingUtil's default
 * component and the layout id to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_game_mod: the game's mod list; it binds no variable. */
public abstract class FragmentGameModBinding extends ViewDataBinding {
  /**
   * Filled by FragmentGameModBindingImpl from slot 1 of its mapped views.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentGameModBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentGameModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is attached to root.
    return ViewDataBinding.<FragmentGameModBinding>inflateInternal(inflater, R.layout.fragment_game_mod, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGameModBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from fragment_game_mod, because the layout
    // id chooses the binding class.
    return (FragmentGameModBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_game_mod);
  }
}
