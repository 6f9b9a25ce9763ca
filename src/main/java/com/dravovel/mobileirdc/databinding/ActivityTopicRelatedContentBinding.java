/*
 * Typed holder for the views of the activity_topic_related_content layout, built on the AndroidX
 * ViewDataBinding base. Callers get an instance from an inflate overload, or from bind on a root
 * view that has already been inflated. The concrete subclass resolves the views and passes them
 * into the protected constructor, which stores them in public final fields. No bindable variables
 * are declared, so callers only read the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTopicRelatedContentBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout gameCommentRefreshLayout;

  @NonNull
  public final TextView interactiveInformation;

  @NonNull
  public final TextView publishInvitation;

  @NonNull
  public final RecyclerView gameCommentRecyclerView;

  @NonNull
  public final ImageView topicBack;

  @NonNull
  public final LinearLayout topicFloat;

  @NonNull
  public final RecyclerView topicRelatedContentFilterList;

  /**
   * Parameter names follow the layout's view ids while the fields use other names. For example,
   * fragmentGameCommentSrl lands in gameCommentRefreshLayout and recyclerViewGameComment lands in
   * gameCommentRecyclerView. The subclass must pass its arguments in exactly this order.
   */
  protected ActivityTopicRelatedContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout fragmentGameCommentSrl, TextView interactiveInformation,
      TextView publishInvitation, RecyclerView recyclerViewGameComment, ImageView topicBack,
      LinearLayout topicFloat, RecyclerView topicRelatedContentFilterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCommentRefreshLayout = fragmentGameCommentSrl;
    this.interactiveInformation = interactiveInformation;
    this.publishInvitation = publishInvitation;
    this.gameCommentRecyclerView = recyclerViewGameComment;
    this.topicBack = topicBack;
    this.topicFloat = topicFloat;
    this.topicRelatedContentFilterList = topicRelatedContentFilterList;
  }

  @NonNull
  public static ActivityTopicRelatedContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. Through the two-argument form, the layout is inflated
    // with a null parent and attachToRoot false, so the new root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicRelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityTopicRelatedContentBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.activity_topic_related_content, null, false, dataBindingComponent);
  }

  @NonNull
  public static ActivityTopicRelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent.
    // Layout params come from root whenever it is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicRelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityTopicRelatedContentBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.activity_topic_related_content, root, attachToRoot, dataBindingComponent);
  }

  public static ActivityTopicRelatedContentBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil currently holds, and it may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicRelatedContentBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The view must be the root of an inflated activity_topic_related_content layout for this cast
    // to hold.
    return (ActivityTopicRelatedContentBinding)bind(dataBindingComponent, view, com.dravovel.mobileirdc.R.layout.activity_topic_related_content);
  }
}
