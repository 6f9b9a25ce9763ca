/*
 * Declares the message-notification layout's list, toolbar, back icon and title views plus one
 * bindable click handler, with static factories to inflate the layout or bind an existing view.
 * Overloads without a component look up DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass the activity_message_newnotify layout id to ViewDataBinding. A
 * subclass supplies setClick, and getClick returns the stored field, which is null until set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.MessageNotifyActivity;

public abstract class ActivityMessageNewnotifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewMessage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Holds whatever setClick stored; null until then, so readers must check before calling it.
   */
  @Bindable
  protected MessageNotifyActivity.MessageNotifyClickHandler click;

  /**
   * Views arrive positionally, so argument order decides which view lands in which field.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityMessageNewnotifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewMessage, Toolbar toolbar, ImageView toolbarBack,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewMessage = recyclerViewMessage;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setClick(@Nullable MessageNotifyActivity.MessageNotifyClickHandler click);

  @Nullable
  public MessageNotifyActivity.MessageNotifyClickHandler getClick() {
    return click;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityMessageNewnotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageNewnotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageNewnotifyBinding>inflateInternal(inflater, R.layout.activity_message_newnotify, null, false, component);
  }

  @NonNull
  public static ActivityMessageNewnotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageNewnotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageNewnotifyBinding>inflateInternal(inflater, R.layout.activity_message_newnotify, root, attachToRoot, component);
  }

  /**
   * The cast assumes the view was inflated from activity_message_newnotify.
   */
  public static ActivityMessageNewnotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageNewnotifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMessageNewnotifyBinding)bind(component, view, R.layout.activity_message_newnotify);
  }
}
