/*
 * Sets out the public surface of the user-center binding: sixteen view fields filled once in the
 * protected constructor, three @Bindable variables with public getters and abstract setters, and
 * static factories. FragmentUserCenterBindingImpl implements the setters and decides what each
 * variable changes on screen. The getters only return the stored field, which stays null until the
 * matching setter runs. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_user_center and the default component, and bind wraps a view already inflated
 * from that layout.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.event.AppViewModel;
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment;
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for fragment_user_center as UserCenterFragment uses it: the user's name, avatar and message
 * badge, the member-privilege card, the advert, the often-played games, the banner ad and the function
 * menu; the click proxy takes the five taps.
 */
public abstract class FragmentUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdvert;

  @NonNull
  public final ImageView ivTopMessage;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVipUserLogo;

  @NonNull
  public final CardView layoutAdvert;

  @NonNull
  public final FrameLayout layoutBannerTTAd;

  @NonNull
  public final FrameLayout layoutHaveMsg;

  @NonNull
  public final ConstraintLayout layoutUserMemberPrivilege;

  @NonNull
  public final RecyclerView rvMyFunctionMenu;

  @NonNull
  public final RecyclerView rvOftenPlay;

  @NonNull
  public final TextView tvImmediatelyOpen;

  @NonNull
  public final TextView tvLastVipTime;

  @NonNull
  public final TextView tvMemberPrivilegeDesc;

  @NonNull
  public final TextView tvMsgNumber;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserPlayTotalTime;

  /**
   * Protected so the subclass setter can assign it; the subclass then fires notifyPropertyChanged
   * with id 52 for this variable.
   */
  @Bindable
  protected UserCenterViewModel mViewModel;

  /**
   * executeBindings in FragmentUserCenterBindingImpl never reads this, so setting it alone changes
   * no view.
   */
  @Bindable
  protected AppViewModel mAppViewModel;

  /**
   * Source of the five click listeners; setting it to null makes the subclass remove those
   * listeners on the next pass.
   */
  @Bindable
  protected UserCenterFragment.ProxyClick mClickProxy;

  /**
   * _localFieldCount is how many observed fields the subclass tracks;
   * FragmentUserCenterBindingImpl passes 1, for the userInfoData LiveData.
   */
  protected FragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdvert, ImageView ivTopMessage, CircleImageView ivUserAvatar, ImageView ivVipUserLogo,
      CardView layoutAdvert, FrameLayout layoutBannerTTAd, FrameLayout layoutHaveMsg,
      ConstraintLayout layoutUserMemberPrivilege, RecyclerView rvMyFunctionMenu, RecyclerView rvOftenPlay,
      TextView tvImmediatelyOpen, TextView tvLastVipTime, TextView tvMemberPrivilegeDesc,
      TextView tvMsgNumber, TextView tvNickName, TextView tvUserPlayTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvert = ivAdvert;
    this.ivTopMessage = ivTopMessage;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVipUserLogo = ivVipUserLogo;
    this.layoutAdvert = layoutAdvert;
    this.layoutBannerTTAd = layoutBannerTTAd;
    this.layoutHaveMsg = layoutHaveMsg;
    this.layoutUserMemberPrivilege = layoutUserMemberPrivilege;
    this.rvMyFunctionMenu = rvMyFunctionMenu;
    this.rvOftenPlay = rvOftenPlay;
    this.tvImmediatelyOpen = tvImmediatelyOpen;
    this.tvLastVipTime = tvLastVipTime;
    this.tvMemberPrivilegeDesc = tvMemberPrivilegeDesc;
    this.tvMsgNumber = tvMsgNumber;
    this.tvNickName = tvNickName;
    this.tvUserPlayTotalTime = tvUserPlayTotalTime;
  }

  /**
   * The subclass stores the model and marks it dirty, so the nickname is read again from its
   * userInfoData.
   */
  public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);

  @Nullable
  public UserCenterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAppViewModel(@Nullable AppViewModel appViewModel);

  @Nullable
  public AppViewModel getAppViewModel() {
    return mAppViewModel;
  }

  public abstract void setClickProxy(@Nullable UserCenterFragment.ProxyClick clickProxy);

  @Nullable
  public UserCenterFragment.ProxyClick getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, which leaves the caller to attach the root view.
    return inflate(inflater, null, false);
  }

  public static FragmentUserCenterBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from R.layout.fragment_user_center.
    return (FragmentUserCenterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_center);
  }
}
