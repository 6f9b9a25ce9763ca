/*
 * Holds direct references to fourteen views of the publish-invitation layout, among them the
 * comment EditText and its length TextView, two RecyclerViews and a CircleImageView. It also holds
 * one bindable ActionHandler variable. The constructor stores the views once, in the order the
 * subclass supplies them. The static inflate and bind factories route through ViewDataBinding
 * using R.layout.activity_publish_invitation, with DataBindingUtil.getDefaultComponent() as the
 * default component. The handler is changed through the abstract setClickListener.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.PublishInvitationActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityPublishInvitationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPublishComment;

  @NonNull
  public final TextView contentLength;

  @NonNull
  public final View contentTopSpace;

  @NonNull
  public final EditText etGameComment;

  @NonNull
  public final ImageView gameClean;

  @NonNull
  public final CircleImageView headIcon;

  @NonNull
  public final RecyclerView picturesToBeSubmittedList;

  @NonNull
  public final LinearLayout postTips;

  @NonNull
  public final LinearLayout postTipsArea;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView topicConversationList;

  @NonNull
  public final TextView tvGameName;

  /**
   * The subclass sends both the back-view click and the publish-button click to this handler. It
   * stays null until setClickListener is called, so earlier clicks are ignored.
   */
  @Bindable
  protected PublishInvitationActivity.ActionHandler clickListener;

  /**
   * The views follow the fields in alphabetical order, e.g. postTips before postTipsArea and
   * toolbar before toolbarBack. The subclass's positional casts must match this order exactly,
   * because several parameters share a type.
   */
  protected ActivityPublishInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPublishComment, TextView contentLength,
      View contentTopSpace, EditText etGameComment, ImageView gameClean, CircleImageView headIcon,
      RecyclerView picturesToBeSubmittedList, LinearLayout postTips, LinearLayout postTipsArea,
      Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle,
      RecyclerView topicConversationList, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublishComment = btnPublishComment;
    this.contentLength = contentLength;
    this.contentTopSpace = contentTopSpace;
    this.etGameComment = etGameComment;
    this.gameClean = gameClean;
    this.headIcon = headIcon;
    this.picturesToBeSubmittedList = picturesToBeSubmittedList;
    this.postTips = postTips;
    this.postTipsArea = postTipsArea;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.topicConversationList = topicConversationList;
    this.tvGameName = tvGameName;
  }

  @Nullable
  public PublishInvitationActivity.ActionHandler getClickListener() {
    return clickListener;
  }

  /**
   * The subclass stores the handler, flags it dirty and requests a rebind.
   */
  public abstract void setClickListener(@Nullable PublishInvitationActivity.ActionHandler Click);

  @NonNull
  public static ActivityPublishInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form lets a parent ViewGroup supply layout params, and both public
    // inflate overloads end at inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishInvitationBinding>inflateInternal(inflater, R.layout.activity_publish_invitation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPublishInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned tree is unattached, and the caller
    // adds its root, for example via setContentView.
    return ViewDataBinding.<ActivityPublishInvitationBinding>inflateInternal(inflater, R.layout.activity_publish_invitation, null, false, component);
  }

  public static ActivityPublishInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this binding type holds only for a view inflated from
    // activity_publish_invitation.
    return (ActivityPublishInvitationBinding)bind(component, view, R.layout.activity_publish_invitation);
  }
}
