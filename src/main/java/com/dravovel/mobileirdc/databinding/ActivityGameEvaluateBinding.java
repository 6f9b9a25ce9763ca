/*
 * Exposes each view of the activity_game_evaluate layout as a final field, plus one bindable click
 * proxy. The static inflate and bind methods pass the layout resource to ViewDataBinding, which
 * returns a concrete binding whose constructor fills these fields. setClick is left to a subclass,
 * and getClick only reads mClick back. Callers create the binding first and then set the proxy,
 * because taps reach only a non-null proxy.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.game.GameEvaluateDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds view references and factories only. Storing the proxy and wiring listeners belong to a
 * subclass such as ActivityGameEvaluateBindingImpl.
 */
public abstract class ActivityGameEvaluateBinding extends ViewDataBinding {
  /**
   * The subclass forwards clicks on this plain View to the proxy's evaluateEnter.
   */
  @NonNull
  public final View evaluateEnterArea;

  @NonNull
  public final AppCompatImageView ivEvaluateEnterArea;

  @NonNull
  public final ImageView ivGameEvaluateEssence;

  /**
   * The subclass forwards clicks here to the proxy's like.
   */
  @NonNull
  public final AppCompatImageView ivLike;

  /**
   * ivStar1 to ivStar5 are five separate image fields, and each takes its own slot when the
   * subclass maps views.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final ConstraintLayout layoutGameEvaluateBottom;

  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayoutCompat noRelevantReplyListArea;

  @NonNull
  public final RecyclerView relevantReplyList;

  @NonNull
  public final AppCompatTextView relevantReplyListTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass forwards clicks here to the proxy's back.
   */
  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvEvaluateTime;

  @NonNull
  public final TextView tvGameEvaluate;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPlayTime;

  @NonNull
  public final View viewDive;

  @NonNull
  public final TextView vipTag;

  /**
   * Declared Bindable so that notifyPropertyChanged can report a change to it. It stays null until
   * setClick runs, and while it is null every forwarded click does nothing.
   */
  @Bindable
  protected GameEvaluateDetailActivity.ClickProxy mClick;

  /**
   * Stores each view argument unchanged in the field of the same name. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the binding watches.
   */
  protected ActivityGameEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View evaluateEnterArea, AppCompatImageView ivEvaluateEnterArea, ImageView ivGameEvaluateEssence,
      AppCompatImageView ivLike, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3,
      ImageView ivStar4, ImageView ivStar5, RoundedImageView ivUserAvatar,
      ConstraintLayout layoutGameEvaluateBottom, LinearLayout layoutStar,
      NestedScrollView nestedScrollView, LinearLayoutCompat noRelevantReplyListArea,
      RecyclerView relevantReplyList, AppCompatTextView relevantReplyListTitle, Toolbar toolbar,
      ImageView toolbarBack, TextView toolbarTitle, TextView tvEvaluateTime, TextView tvGameEvaluate,
      AppCompatTextView tvLikeCount, TextView tvUserName, TextView tvUserPlayTime, View viewDive,
      TextView vipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluateEnterArea = evaluateEnterArea;
    this.ivEvaluateEnterArea = ivEvaluateEnterArea;
    this.ivGameEvaluateEssence = ivGameEvaluateEssence;
    this.ivLike = ivLike;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutGameEvaluateBottom = layoutGameEvaluateBottom;
    this.layoutStar = layoutStar;
    this.nestedScrollView = nestedScrollView;
    this.noRelevantReplyListArea = noRelevantReplyListArea;
    this.relevantReplyList = relevantReplyList;
    this.relevantReplyListTitle = relevantReplyListTitle;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvEvaluateTime = tvEvaluateTime;
    this.tvGameEvaluate = tvGameEvaluate;
    this.tvLikeCount = tvLikeCount;
    this.tvUserName = tvUserName;
    this.tvUserPlayTime = tvUserPlayTime;
    this.viewDive = viewDive;
    this.vipTag = vipTag;
  }

  /**
   * Implementations store the proxy and request a rebind. Null is accepted and silences the click
   * handlers.
   */
  public abstract void setClick(@Nullable GameEvaluateDetailActivity.ClickProxy Click);

  @Nullable
  public GameEvaluateDetailActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityGameEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only takes layout parameters from
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_game_evaluate and returns the binding for its root view.
    return ViewDataBinding.<ActivityGameEvaluateBinding>inflateInternal(inflater, R.layout.activity_game_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, so the tree has no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree detached, without parent layout
    // parameters.
    return ViewDataBinding.<ActivityGameEvaluateBinding>inflateInternal(inflater, R.layout.activity_game_evaluate, null, false, component);
  }

  /**
   * Wraps an already inflated view. The view has to be the root of activity_game_evaluate, since
   * bind looks the layout up by that id and casts the result to this type.
   */
  public static ActivityGameEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameEvaluateBinding)bind(component, view, R.layout.activity_game_evaluate);
  }
}
