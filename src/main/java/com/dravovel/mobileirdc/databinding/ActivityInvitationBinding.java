/*
 * Holds typed references to the views of the activity_invitation layout plus one bindable click
 * handler, and offers static ways to inflate that layout or attach to a view already inflated from
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_invitation, and both bind overloads end in the inherited ViewDataBinding.bind
 * with the same layout id. A concrete subclass supplies the views and implements setClick. The
 * view fields are final and set once in the constructor; only mClick can change afterward.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.game.InvitationDetailActivity;
import com.dravovel.mobileirdc.ui.view.TopicVideo;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract so that the variable setter and the rebinding logic live in a subclass; this level only
 * stores the views and exposes the current handler.
 */
public abstract class ActivityInvitationBinding extends ViewDataBinding {
  @NonNull
  public final View evaluateEnterArea;

  @NonNull
  public final FrameLayout galleryListArea;

  @NonNull
  public final TextView gameEvaluateTitle;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final AppCompatImageView ivEvaluateEnterArea;

  @NonNull
  public final ImageView ivGameEvaluateEssence;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final ConstraintLayout layoutGameEvaluateBottom;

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

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvEvaluateTime;

  @NonNull
  public final TextView tvGameEvaluate;

  @NonNull
  public final LinearLayout tvGameEvaluateArea;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPlayTime;

  @NonNull
  public final CardView videoArea;

  @NonNull
  public final TopicVideo videoShow;

  @NonNull
  public final View viewDive;

  @NonNull
  public final TextView vipTag;

  /**
   * Protected so the subclass can assign it in setClick; it stays null until setClick runs, so
   * callers of getClick must handle null.
   */
  @Bindable
  protected InvitationDetailActivity.ActionHandler mClick;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored once into
   * its final field, so a subclass must pass its located views in exactly this parameter order or
   * fields receive the wrong views.
   */
  protected ActivityInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View evaluateEnterArea, FrameLayout galleryListArea, TextView gameEvaluateTitle,
      RecyclerView imageList, AppCompatImageView ivEvaluateEnterArea,
      ImageView ivGameEvaluateEssence, AppCompatImageView ivLike, RoundedImageView ivUserAvatar,
      ConstraintLayout layoutGameEvaluateBottom, NestedScrollView nestedScrollView,
      LinearLayoutCompat noRelevantReplyListArea, RecyclerView relevantReplyList,
      AppCompatTextView relevantReplyListTitle, Toolbar toolbar, ImageView toolbarBack,
      TextView toolbarTitle, TextView tvEvaluateTime, TextView tvGameEvaluate,
      LinearLayout tvGameEvaluateArea, AppCompatTextView tvLikeCount, TextView tvUserName,
      TextView tvUserPlayTime, CardView videoArea, TopicVideo videoShow, View viewDive,
      TextView vipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluateEnterArea = evaluateEnterArea;
    this.galleryListArea = galleryListArea;
    this.gameEvaluateTitle = gameEvaluateTitle;
    this.imageList = imageList;
    this.ivEvaluateEnterArea = ivEvaluateEnterArea;
    this.ivGameEvaluateEssence = ivGameEvaluateEssence;
    this.ivLike = ivLike;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutGameEvaluateBottom = layoutGameEvaluateBottom;
    this.nestedScrollView = nestedScrollView;
    this.noRelevantReplyListArea = noRelevantReplyListArea;
    this.relevantReplyList = relevantReplyList;
    this.relevantReplyListTitle = relevantReplyListTitle;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvEvaluateTime = tvEvaluateTime;
    this.tvGameEvaluate = tvGameEvaluate;
    this.tvGameEvaluateArea = tvGameEvaluateArea;
    this.tvLikeCount = tvLikeCount;
    this.tvUserName = tvUserName;
    this.tvUserPlayTime = tvUserPlayTime;
    this.videoArea = videoArea;
    this.videoShow = videoShow;
    this.viewDive = viewDive;
    this.vipTag = vipTag;
  }

  /**
   * Implementations store the handler in mClick; null is accepted.
   */
  public abstract void setClick(@Nullable InvitationDetailActivity.ActionHandler Click);

  @Nullable
  public InvitationDetailActivity.ActionHandler getClick() {
    return mClick;
  }

  /**
   * Takes the default binding component from DataBindingUtil and delegates to the two-argument
   * overload, which inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: when attachToRoot is true the inflated layout is added to root,
   * and with a null root there is nothing to attach to.
   */
  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return ActivityInvitationBinding without a
    // cast at the call site.
    return ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, R.layout.activity_invitation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, R.layout.activity_invitation, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from activity_invitation instead of inflating a new
   * one.
   */
  public static ActivityInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding; the layout id tells
    // it which layout the view came from.
    return (ActivityInvitationBinding)bind(component, view, R.layout.activity_invitation);
  }
}
