/*
 * Declares the binding type for a ranked-game row. It exposes the game_rating_area LinearLayout,
 * holds a bindable TopRankingGame that a subclass sets, and offers static ways to get a binding.
 * inflate builds new views from item_top_ranking_game_list, and bind wraps views already built
 * from it. The shorter overloads forward DataBindingUtil's default component to the deprecated
 * ones that take a component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.TopRankingGame;

/**
 * Row binding for a ranked game; the adapter hides the rating area when it has none.
 */
public abstract class ItemTopRankingGameListBinding extends ViewDataBinding {
  /**
   * Exposed so code holding the binding can reach this area directly. The implementation's
   * executeBindings never writes to it, so its state is whatever callers set.
   */
  @NonNull
  public final LinearLayout gameRatingArea;

  @Bindable
  protected TopRankingGame mTopRankingGame;

  protected ItemTopRankingGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout gameRatingArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameRatingArea = gameRatingArea;
  }

  public abstract void setTopRankingGame(@Nullable TopRankingGame topRankingGame);

  @Nullable
  public TopRankingGame getTopRankingGame() {
    return mTopRankingGame;
  }

  /**
   * attachToRoot decides whether the new row is added to root or only takes layout parameters from
   * it.
   */
  @NonNull
  public static ItemTopRankingGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopRankingGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopRankingGameListBinding>inflateInternal(inflater, R.layout.item_top_ranking_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopRankingGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the shorter overload but with an explicit component, and no parent to attach to.
   */
  @NonNull
  @Deprecated
  public static ItemTopRankingGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTopRankingGameListBinding>inflateInternal(inflater, R.layout.item_top_ranking_game_list, null, false, component);
  }

  public static ItemTopRankingGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view inflated from item_top_ranking_game_list.
   */
  @Deprecated
  public static ItemTopRankingGameListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopRankingGameListBinding)bind(component, view, R.layout.item_top_ranking_game_list);
  }
}
