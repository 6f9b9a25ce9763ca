/*
 * Gives typed access to the views of the home layout, namely the toolbar and title bar, the search
 * field and clear icon, the pager with its tab indicator, and the sign-in icon, areas, counter and
 * notice bubbles, plus two bindable variables, an AppViewModel and a HomeFragment.ClickProxy. The
 * static inflate and bind methods all pass fragment_home to the ViewDataBinding helpers and cast
 * the result, so what comes back is the subclass registered for that layout. Setters for both
 * variables are abstract; the getters return whatever the subclass last stored.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.event.AppViewModel;
import com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appFragmentToolbar;

  @NonNull
  public final AppCompatTextView editSearch;

  @NonNull
  public final FrameLayout firstChargeBubble;

  @NonNull
  public final ImageView ivClearEditText;

  @NonNull
  public final ImageView ivHomeSignIn;

  @NonNull
  public final FrameLayout layoutHomeSignIn;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ConstraintLayout layoutTitleBar;

  @NonNull
  public final MagicIndicator magicIndicatorCloudGame;

  @NonNull
  public final FrameLayout newSignInArea;

  /**
   * Despite its name this is an inner ConstraintLayout of the layout, not the outermost view;
   * getRoot returns the binding's root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView signCount;

  @NonNull
  public final ImageView signIn;

  @NonNull
  public final TextView signNotice;

  @NonNull
  public final FrameLayout signNoticeBubble;

  @NonNull
  public final TextView signTopEndTag;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View signTopEndTagArea;

  @NonNull
  public final TextView tv;

  @NonNull
  public final AppCompatTextView viewGameLibrary;

  @NonNull
  public final ViewPager viewPagerHome;

  @Bindable
  protected AppViewModel mAppViewModel;

  /**
   * Read by the subclass when the sign-in container is clicked; while it is null that click does
   * nothing.
   */
  @Bindable
  protected HomeFragment.ClickProxy mClickHandler;

  /**
   * Twenty views are passed in this declared order and each is stored under the field of the same
   * name; a subclass that swaps two same-typed arguments, such as two of the FrameLayouts or
   * TextViews, would compile but bind the wrong views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appFragmentToolbar, AppCompatTextView editSearch, FrameLayout firstChargeBubble,
      ImageView ivClearEditText, ImageView ivHomeSignIn, FrameLayout layoutHomeSignIn,
      LinearLayout layoutSearch, ConstraintLayout layoutTitleBar,
      MagicIndicator magicIndicatorCloudGame, FrameLayout newSignInArea,
      ConstraintLayout rootView, TextView signCount, ImageView signIn, TextView signNotice,
      FrameLayout signNoticeBubble, TextView signTopEndTag, View signTopEndTagArea, TextView tv,
      AppCompatTextView viewGameLibrary, ViewPager viewPagerHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appFragmentToolbar = appFragmentToolbar;
    this.editSearch = editSearch;
    this.firstChargeBubble = firstChargeBubble;
    this.ivClearEditText = ivClearEditText;
    this.ivHomeSignIn = ivHomeSignIn;
    this.layoutHomeSignIn = layoutHomeSignIn;
    this.layoutSearch = layoutSearch;
    this.layoutTitleBar = layoutTitleBar;
    this.magicIndicatorCloudGame = magicIndicatorCloudGame;
    this.newSignInArea = newSignInArea;
    this.rootView = rootView;
    this.signCount = signCount;
    this.signIn = signIn;
    this.signNotice = signNotice;
    this.signNoticeBubble = signNoticeBubble;
    this.signTopEndTag = signTopEndTag;
    this.signTopEndTagArea = signTopEndTagArea;
    this.tv = tv;
    this.viewGameLibrary = viewGameLibrary;
    this.viewPagerHome = viewPagerHome;
  }

  public abstract void setAppViewModel(@Nullable AppViewModel appViewModel);

  @Nullable
  public AppViewModel getAppViewModel() {
    return mAppViewModel;
  }

  public abstract void setClickHandler(@Nullable HomeFragment.ClickProxy clickHandler);

  @Nullable
  public HomeFragment.ClickProxy getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentHomeBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add the returned root view to a container.
    return inflateViewWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // left detached.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflateViewWithoutRoot(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bindView(@NonNull View view) {
    // Binds an already inflated fragment_home view using the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
