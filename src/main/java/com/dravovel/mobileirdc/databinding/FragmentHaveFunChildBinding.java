/*
 * Abstract holder for four views of fragment_have_fun_child: two RecyclerViews, a TextView and a
 * Space, each set once in the constructor and final afterwards. Callers get an instance from
 * inflate, which inflates the layout, or from bind, which wraps a view tree already inflated from
 * it. Both use DataBindingUtil's default component, and the concrete subclass supplies the views.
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
import android.widget.Space;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_have_fun_child: the views its screen reads, by id; it binds no variable. */
public abstract class FragmentHaveFunChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView recyclerViewEveryoneLoveGame;
  @NonNull
  public final Space spaceBottom;
  @NonNull
  public final TextView tvEveryoneLoveGameTitle;

  /**
   * Subclasses pass the views in this order. _localFieldCount is the number of observed fields,
   * and the subclass passes 0.
   */
  protected FragmentHaveFunChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      RecyclerView recyclerViewEveryoneLoveGame,
      Space spaceBottom,
      TextView tvEveryoneLoveGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewEveryoneLoveGame = recyclerViewEveryoneLoveGame;
    this.spaceBottom = spaceBottom;
    this.tvEveryoneLoveGameTitle = tvEveryoneLoveGameTitle;
  }

  @NonNull
  public static FragmentHaveFunChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentHaveFunChildBinding>inflateInternal(inflater, R.layout.fragment_have_fun_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_have_fun_child tree, and the resulting binding is cast
   * to this type.
   */
  public static FragmentHaveFunChildBinding bind(@NonNull View view) {
    return (FragmentHaveFunChildBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_have_fun_child);
  }
}
