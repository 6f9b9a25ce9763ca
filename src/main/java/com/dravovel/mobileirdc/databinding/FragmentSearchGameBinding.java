/*
 * Holds typed references to the fragment_search_game layout: a SmartRefreshLayout, a RecyclerView
 * for games, and an empty-state group made of a card, an image, a layout and a text view. The
 * static inflate overloads and bind delegate to ViewDataBinding with the fragment_search_game
 * layout id and return the result as this type. The constructor only stores the views it is given,
 * and the class holds no bindable state.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchGameBinding extends ViewDataBinding {
  @NonNull
  public final CardView emptyGameCardView;

  @NonNull
  public final ImageView emptyGameImage;

  @NonNull
  public final ConstraintLayout emptyGameLayout;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyGameText;

  /**
   * Only assigns fields; it does no lookup and no null checks of its own.
   */
  protected FragmentSearchGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView emptyGameCardView, ImageView emptyGameImage, ConstraintLayout emptyGameLayout,
      RecyclerView gameRecyclerView, SmartRefreshLayout refreshLayout, TextView emptyGameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyGameCardView = emptyGameCardView;
    this.emptyGameImage = emptyGameImage;
    this.emptyGameLayout = emptyGameLayout;
    this.gameRecyclerView = gameRecyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyGameText = emptyGameText;
  }

  /**
   * Inflates unattached with the default component, so the caller adds the root view to a
   * container.
   */
  @NonNull
  public static FragmentSearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, passed straight through to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchGameBinding>inflateInternal(inflater, R.layout.fragment_search_game, null, false, component);
  }

  /**
   * Passes root for layout parameters and attaches to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSearchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchGameBinding>inflateInternal(inflater, R.layout.fragment_search_game, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view instead of inflating. The cast in the overload below assumes
   * the view belongs to fragment_search_game.
   */
  public static FragmentSearchGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchGameBinding)bind(component, view, R.layout.fragment_search_game);
  }
}
