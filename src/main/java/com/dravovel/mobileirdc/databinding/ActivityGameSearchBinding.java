/*
 * Declares the typed handle for the game search screen's layout: one final field per view the
 * screen code touches, plus a bindable click handler. Instances only come from the static inflate
 * and bind methods, which resolve the layout resource and return a concrete subclass. That
 * subclass fills the view fields through the protected constructor and stores the handler through
 * setClick. Screen code reads the views directly and must call setClick before taps on the back,
 * clear and delete icons can reach a handler.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.game.GameSearchActivity;
import com.dravovel.mobileirdc.ui.view.FlowLayout;

public abstract class ActivityGameSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ConstraintLayout noSearchLayout;

  @NonNull
  public final CardView emptyGameSearchCard;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final FlowLayout recentSearchFlow;

  @NonNull
  public final ImageView clearEditTextIcon;

  @NonNull
  public final ImageView deleteRecentSearchIcon;

  @NonNull
  public final ImageView emptyGameSearchIcon;

  @NonNull
  public final ImageView toolbarBackIcon;

  @NonNull
  public final ConstraintLayout emptyGameSearchLayout;

  @NonNull
  public final RecyclerView searchGameList;

  @NonNull
  public final TextView emptyGameSearchText;

  @NonNull
  public final TextView recentPlayText;

  @NonNull
  public final TextView recentSearchText;

  /**
   * Read by the subclass each time an icon is tapped, not copied into the listeners, so replacing
   * it takes effect on the next tap; it stays null until setClick is called.
   */
  @Bindable
  protected GameSearchActivity.GameSearchClickListener click;

  /**
   * The subclass supplies each view from its slot array in exactly this parameter order. The
   * parameter names differ from the public field names, so the body's assignments are the only
   * place that links a view to its field.
   */
  protected ActivityGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ConstraintLayout clNoSearch, CardView cvEmptyGameSearch,
      AppCompatEditText editSearch, FlowLayout flRecentSearch, ImageView ivClearEditText,
      ImageView ivDeleteRecentSearch, ImageView ivEmptyGameSearch, ImageView ivToolbarBack,
      ConstraintLayout layoutEmptyGameSearch, RecyclerView rlSearchGame, TextView tvEmptyGameSearch,
      TextView tvRecentPlay, TextView tvRecentSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.noSearchLayout = clNoSearch;
    this.emptyGameSearchCard = cvEmptyGameSearch;
    this.searchEditText = editSearch;
    this.recentSearchFlow = flRecentSearch;
    this.clearEditTextIcon = ivClearEditText;
    this.deleteRecentSearchIcon = ivDeleteRecentSearch;
    this.emptyGameSearchIcon = ivEmptyGameSearch;
    this.toolbarBackIcon = ivToolbarBack;
    this.emptyGameSearchLayout = layoutEmptyGameSearch;
    this.searchGameList = rlSearchGame;
    this.emptyGameSearchText = tvEmptyGameSearch;
    this.recentPlayText = tvRecentPlay;
    this.recentSearchText = tvRecentSearch;
  }

  /**
   * Left abstract so the concrete class can mark the change dirty and schedule a rebind as well as
   * storing the value.
   */
  public abstract void setClick(@Nullable GameSearchActivity.GameSearchClickListener click);

  @Nullable
  public GameSearchActivity.GameSearchClickListener getClick() {
    return click;
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the process-wide default component, which ends
    // in inflateInternal with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout resource id so the library can pick the concrete binding class that
    // matches this layout.
    return ViewDataBinding.<ActivityGameSearchBinding>inflateInternal(inflater, R.layout.activity_game_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityGameSearchBinding>inflateInternal(inflater, R.layout.activity_game_search, null, false, component);
  }

  public static ActivityGameSearchBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id and returns the common supertype, so
    // the cast narrows it back to this class.
    return (ActivityGameSearchBinding)bind(component, view, R.layout.activity_game_search);
  }
}
