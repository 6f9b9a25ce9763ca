package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.event.AppViewModel;
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment;
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterViewModel;
import com.dravovel.mobileirdc.ui.view.NoPaddingTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base type for the user-center layout. It holds 26 id-bearing views and three variables:
 * viewModel, appViewModel and clickHandler.
 */
public abstract class FragmentUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonLayoutInfo;

  @NonNull
  public final FrameLayout cardViewBottom;

  @NonNull
  public final CardView cardViewMemberPrivilege;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewAdvertisingSpace;

  @NonNull
  public final ImageView imageviewVipUser;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTopMessage;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final FrameLayout layoutAdBanner;

  @NonNull
  public final CardView layoutAdvertisingSpace;

  @NonNull
  public final ConstraintLayout layoutFloatTimeout;

  @NonNull
  public final ConstraintLayout layoutMemberPrivilege;

  @NonNull
  public final ConstraintLayout layoutMemberPrivilegeVip;

  @NonNull
  public final ConstraintLayout layoutOftenPlayGames;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final RecyclerView recyclerViewOftenPlay;

  @NonNull
  public final RelativeLayout rlMessageRight;

  @NonNull
  public final TextView textUserPlayTime;

  @NonNull
  public final TextView textVipUserButton;

  @NonNull
  public final TextView textVipUserMessage;

  @NonNull
  public final TextView textviewOftenPlayTitle;

  @NonNull
  public final NoPaddingTextView tvFloatTimeout;

  @NonNull
  public final TextView tvMemberPrivilegeRightText;

  @NonNull
  public final TextView tvVipTag;

  @NonNull
  public final RecyclerView userMenuList;

  /**
   * These fields change only through the subclass setters. Any of them may be null until the
   * fragment assigns it.
   */
  @Bindable
  protected UserCenterViewModel mViewModel;

  @Bindable
  protected AppViewModel mAppViewModel;

  @Bindable
  protected UserCenterFragment.ClickProxy mClickHandler;

  /**
   * Argument order must match the subclass cast list exactly. Swapping two views of the same type
   * still compiles but binds the wrong view.
   */
  protected FragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonLayoutInfo, FrameLayout cardViewBottom, CardView cardViewMemberPrivilege,
      Guideline guideline, ImageView imageViewAdvertisingSpace, ImageView imageviewVipUser,
      ImageView ivTopBg, ImageView ivTopMessage, CircleImageView ivUserAvatar,
      FrameLayout layoutAdBanner, CardView layoutAdvertisingSpace,
      ConstraintLayout layoutFloatTimeout, ConstraintLayout layoutMemberPrivilege,
      ConstraintLayout layoutMemberPrivilegeVip, ConstraintLayout layoutOftenPlayGames,
      ConstraintLayout layoutUserInfo, RecyclerView recyclerViewOftenPlay,
      RelativeLayout rlMessageRight, TextView textUserPlayTime, TextView textVipUserButton,
      TextView textVipUserMessage, TextView textviewOftenPlayTitle, NoPaddingTextView tvFloatTimeout,
      TextView tvMemberPrivilegeRightText, TextView tvVipTag, RecyclerView userMenuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayoutInfo = buttonLayoutInfo;
    this.cardViewBottom = cardViewBottom;
    this.cardViewMemberPrivilege = cardViewMemberPrivilege;
    this.guideline = guideline;
    this.imageViewAdvertisingSpace = imageViewAdvertisingSpace;
    this.imageviewVipUser = imageviewVipUser;
    this.ivTopBg = ivTopBg;
    this.ivTopMessage = ivTopMessage;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutAdBanner = layoutAdBanner;
    this.layoutAdvertisingSpace = layoutAdvertisingSpace;
    this.layoutFloatTimeout = layoutFloatTimeout;
    this.layoutMemberPrivilege = layoutMemberPrivilege;
    this.layoutMemberPrivilegeVip = layoutMemberPrivilegeVip;
    this.layoutOftenPlayGames = layoutOftenPlayGames;
    this.layoutUserInfo = layoutUserInfo;
    this.recyclerViewOftenPlay = recyclerViewOftenPlay;
    this.rlMessageRight = rlMessageRight;
    this.textUserPlayTime = textUserPlayTime;
    this.textVipUserButton = textVipUserButton;
    this.textVipUserMessage = textVipUserMessage;
    this.textviewOftenPlayTitle = textviewOftenPlayTitle;
    this.tvFloatTimeout = tvFloatTimeout;
    this.tvMemberPrivilegeRightText = tvMemberPrivilegeRightText;
    this.tvVipTag = tvVipTag;
    this.userMenuList = userMenuList;
  }

  /**
   * Returns the last value set, or null if none has been set yet.
   */
  @Nullable
  public UserCenterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * In the subclass, setting this schedules a rebind, so the tvVipTag text is read again from the
   * new model.
   */
  public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);

  @Nullable
  public AppViewModel getAppViewModel() {
    return mAppViewModel;
  }

  /**
   * In the subclass this only stores the value. Setting it neither marks a flag nor schedules a
   * rebind.
   */
  public abstract void setAppViewModel(@Nullable AppViewModel appViewModel);

  @Nullable
  public UserCenterFragment.ClickProxy getClickHandler() {
    return mClickHandler;
  }

  /**
   * Clicks read the current handler when they happen. A handler set after binding still takes
   * effect, and null makes clicks do nothing.
   */
  public abstract void setClickHandler(@Nullable UserCenterFragment.ClickProxy clickHandler);

  /**
   * Uses the default component and leaves the inflated view unattached.
   */
  @NonNull
  public static FragmentUserCenterBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params; attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static FragmentUserCenterBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds only because fragment_user_center inflates to this binding type.
    return (FragmentUserCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentUserCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_center, null, false, component);
  }

  /**
   * Binds a view that is already inflated from fragment_user_center instead of inflating a new
   * one.
   */
  public static FragmentUserCenterBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCenterBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserCenterBinding)ViewDataBinding.bind(component, view, R.layout.fragment_user_center);
  }
}
