/*
 * Declares view references and two bindable variables for the activity_personal_information
 * layout, a PersonalInformationActivity.PersonalClickHandler and an AppViewModel, along with
 * static inflate and bind entry points. Overloads without a component use DataBindingUtil's
 * default component and pass the layout id to ViewDataBinding. That helper builds the
 * layout-specific subclass and fills the final fields through the protected constructor. The
 * getters return the last stored values, and because the setters are abstract, the subclass
 * decides how a new value reaches the views.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.event.AppViewModel;
import com.dravovel.mobileirdc.ui.activity.PersonalInformationActivity;

public abstract class ActivityPersonalInformationBinding extends ViewDataBinding {
  /**
   * The three cards are held only as references; this class attaches no listener or value to them.
   */
  @NonNull
  public final CardView itemAvatar;

  @NonNull
  public final CardView itemNickname;

  @NonNull
  public final CardView itemUserId;

  @NonNull
  public final ImageView ivNicknameRightImg1;

  @NonNull
  public final ImageView ivOnlineServiceLeftImg;

  @NonNull
  public final ImageView ivOnlineServiceLeftImg1;

  @NonNull
  public final ImageView ivOnlineServiceLeftImg2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * May be null. Nothing here gives it a default, so the getter returns whatever was last stored.
   */
  @Bindable
  protected PersonalInformationActivity.PersonalClickHandler clickListener;

  /**
   * The binding only holds this reference and registers nothing on it in this class.
   */
  @Bindable
  protected AppViewModel viewModel;

  /**
   * Receives views already found in the inflated tree, in this parameter order. A subclass must
   * pass them in the same order.
   */
  protected ActivityPersonalInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView itemAvatar, CardView itemNickname, CardView itemUserId,
      ImageView ivNicknameRightImg1, ImageView ivOnlineServiceLeftImg,
      ImageView ivOnlineServiceLeftImg1, ImageView ivOnlineServiceLeftImg2, Toolbar toolbar,
      ImageView toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAvatar = itemAvatar;
    this.itemNickname = itemNickname;
    this.itemUserId = itemUserId;
    this.ivNicknameRightImg1 = ivNicknameRightImg1;
    this.ivOnlineServiceLeftImg = ivOnlineServiceLeftImg;
    this.ivOnlineServiceLeftImg1 = ivOnlineServiceLeftImg1;
    this.ivOnlineServiceLeftImg2 = ivOnlineServiceLeftImg2;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root and no attaching, the inflated root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInformationBinding>inflateInternal(inflater, R.layout.activity_personal_information, null, false, component);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInformationBinding>inflateInternal(inflater, R.layout.activity_personal_information, root, attachToRoot, component);
  }

  /**
   * The view passed in is expected to be the root of an inflated activity_personal_information
   * layout.
   */
  public static ActivityPersonalInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPersonalInformationBinding)bind(component, view, R.layout.activity_personal_information);
  }

  @Nullable
  public PersonalInformationActivity.PersonalClickHandler getClickListener() {
    return clickListener;
  }

  @Nullable
  public AppViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setClickListener(
      @Nullable PersonalInformationActivity.PersonalClickHandler clickListener);

  /**
   * Abstract like setClickListener. Outside this package and its subclasses the protected fields
   * cannot be written, so new values go through these setters.
   */
  public abstract void setViewModel(@Nullable AppViewModel viewModel);
}
