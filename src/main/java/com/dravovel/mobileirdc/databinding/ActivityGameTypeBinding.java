/*
 * Declares the typed handle for the game type screen's layout. It exposes the search field, clear
 * and back icons, and two lists as final fields, plus a bindable click handler. The static inflate
 * and bind methods resolve the layout resource and return the concrete subclass, which fills the
 * fields through the protected constructor. Screen code calls setClick so that a tap on the back
 * icon can reach its handler.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.game.GameTypeActivity;

public abstract class ActivityGameTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editSearchText;

  @NonNull
  public final ImageView clearEditTextIcon;

  @NonNull
  public final ImageView toolbarBackIcon;

  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final RecyclerView rightList;

  /**
   * Stays null until setClick runs; the subclass reads it on each back tap rather than capturing
   * it, so a replacement applies to the next tap.
   */
  @Bindable
  protected GameTypeActivity.GameTypeClickHandler click;

  /**
   * The subclass passes views in this exact order. For example, rlLeft becomes leftList and
   * rlRight becomes rightList, so swapping arguments would silently swap the two lists.
   */
  protected ActivityGameTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editSearch, ImageView ivClearEditText, ImageView ivToolbarBack,
      RecyclerView rlLeft, RecyclerView rlRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearchText = editSearch;
    this.clearEditTextIcon = ivClearEditText;
    this.toolbarBackIcon = ivToolbarBack;
    this.leftList = rlLeft;
    this.rightList = rlRight;
  }

  /**
   * Abstract so the implementation can record the change in its dirty flags and request a rebind.
   */
  public abstract void setClick(@Nullable GameTypeActivity.GameTypeClickHandler click);

  @Nullable
  public GameTypeActivity.GameTypeClickHandler getClick() {
    return click;
  }

  @NonNull
  public static ActivityGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and inflates under root, attaching only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameTypeBinding>inflateInternal(inflater, R.layout.activity_game_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is neither parented nor attached, so the caller owns adding the returned root view.
    return ViewDataBinding.<ActivityGameTypeBinding>inflateInternal(inflater, R.layout.activity_game_type, null, false, component);
  }

  public static ActivityGameTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's generic result for this layout id back to this type; the view must
    // come from this layout.
    return (ActivityGameTypeBinding)bind(component, view, R.layout.activity_game_type);
  }
}
