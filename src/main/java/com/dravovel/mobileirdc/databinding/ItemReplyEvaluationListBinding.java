/*
 * Typed handle for the reply-evaluation list item. It exposes public final references to the
 * layout's eleven views and a bindable GameEvaluateBean slot whose setter subclasses implement.
 * The static inflate overloads create R.layout.item_reply_evaluation_list, and the bind overloads
 * wrap a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component, so every route ends in inflateInternal or the base bind
 * with this same layout id.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemReplyEvaluationListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView evaluateReplyContent;

  @NonNull
  public final RoundedImageView headIcon;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final TextView tvAdminTag;

  @NonNull
  public final TextView tvHostEvaluationInfo;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  @NonNull
  public final AppCompatTextView tvVipTag;

  @NonNull
  public final View viewDiverBottom;

  /**
   * Holds the bean last passed to setGameEvaluateBean. Subclasses write it, getGameEvaluateBean
   * returns it, and it may be null.
   */
  @Bindable
  protected GameEvaluateBean mGameEvaluateBean;

  /**
   * Each view argument arrives already cast by the subclass from its bindings array.
   * _localFieldCount tells the base class how many observable local fields it tracks.
   */
  protected ItemReplyEvaluationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView evaluateReplyContent, RoundedImageView headIcon, ImageView ivComment,
      ImageView ivLike, AppCompatTextView name, AppCompatTextView time, TextView tvAdminTag,
      TextView tvHostEvaluationInfo, AppCompatTextView tvLikeCount, AppCompatTextView tvVipTag,
      View viewDiverBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluateReplyContent = evaluateReplyContent;
    this.headIcon = headIcon;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.name = name;
    this.time = time;
    this.tvAdminTag = tvAdminTag;
    this.tvHostEvaluationInfo = tvHostEvaluationInfo;
    this.tvLikeCount = tvLikeCount;
    this.tvVipTag = tvVipTag;
    this.viewDiverBottom = viewDiverBottom;
  }

  /**
   * Implementations must store the bean in mGameEvaluateBean and request a rebind so the views
   * reflect it.
   */
  public abstract void setGameEvaluateBean(@Nullable GameEvaluateBean gameEvaluateBean);

  @Nullable
  public GameEvaluateBean getGameEvaluateBean() {
    return mGameEvaluateBean;
  }

  @NonNull
  public static ItemReplyEvaluationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplyEvaluationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached, and its XML
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ItemReplyEvaluationListBinding>inflateInternal(inflater, R.layout.item_reply_evaluation_list, null, false, component);
  }

  @NonNull
  public static ItemReplyEvaluationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root's layout params be built for that parent. attachToRoot
    // decides whether the new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplyEvaluationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReplyEvaluationListBinding>inflateInternal(inflater, R.layout.item_reply_evaluation_list, root, attachToRoot, component);
  }

  /**
   * Meant for a view already inflated from item_reply_evaluation_list.
   */
  public static ItemReplyEvaluationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplyEvaluationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from this layout, since the base bind chooses the
    // binding class by layout id.
    return (ItemReplyEvaluationListBinding)bind(component, view, R.layout.item_reply_evaluation_list);
  }
}
