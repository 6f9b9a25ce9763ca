/*
 * Declares the views of the publish comment layout: a text field for the comment, five star
 * images, a publish button, the toolbar and game details. It also declares the one bindable
 * variable, the click proxy. The static inflate methods build the layout and its binding together,
 * and bind attaches a binding to a view that is already inflated. The non-deprecated overloads all
 * pass the default binding component. setClickHandler is left abstract, so every change of handler
 * goes through a subclass that records it and rebinds the view listeners.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.PublishCommentActivity;

/**
 * Binding for the publish comment screen: back, the five stars and publish call the click proxy.
 */
public abstract class ActivityPublishCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPublishComment;

  @NonNull
  public final EditText etGameComment;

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
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGameCommentStartResult;

  @NonNull
  public final ImageView tvGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final View viewContent;

  /**
   * Holds the current click proxy, or null. Subclasses write it in setClickHandler and
   * getClickHandler reads it, so the two cannot disagree.
   */
  @Bindable
  protected PublishCommentActivity.ProxyClick mClickHandler;

  /**
   * Takes each view already looked up by the subclass and keeps it in a final field. The field
   * cannot be changed after construction, which is why the views are public without setters.
   */
  protected ActivityPublishCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPublishComment, EditText etGameComment, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle, TextView tvGameCommentStartResult, ImageView tvGameIcon, TextView tvGameName, TextView tvGameTime, View viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublishComment = btnPublishComment;
    this.etGameComment = etGameComment;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvGameCommentStartResult = tvGameCommentStartResult;
    this.tvGameIcon = tvGameIcon;
    this.tvGameName = tvGameName;
    this.tvGameTime = tvGameTime;
    this.viewContent = viewContent;
  }

  /**
   * Implementations must store the handler and schedule a rebind so the view listeners follow the
   * new value. A null handler means no proxy.
   */
  public abstract void setClickHandler(@Nullable PublishCommentActivity.ProxyClick clickHandler);

  @Nullable
  public PublishCommentActivity.ProxyClick getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so any custom binding adapters set up for it apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_publish_comment into root, attaching the result only when attachToRoot is
    // true. The layout must declare data binding for inflateInternal to return this type.
    return ViewDataBinding.<ActivityPublishCommentBinding>inflateInternal(inflater, R.layout.activity_publish_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so layout parameters from a parent are not
    // applied and the caller places the root view.
    return ViewDataBinding.<ActivityPublishCommentBinding>inflateInternal(inflater, R.layout.activity_publish_comment, null, false, component);
  }

  public static ActivityPublishCommentBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_publish_comment layout, because the result
    // is cast to this binding type.
    return (ActivityPublishCommentBinding)bind(component, view, R.layout.activity_publish_comment);
  }
}
