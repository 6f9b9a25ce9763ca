/*
 * Declares typed handles to the views of the fragment_user_center_1 layout, plus the static entry
 * points that inflate or bind that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, and the
 * shorter forms supply DataBindingUtil's default component. FragmentUserCenter1BindingImpl's
 * constructor casts every looked-up view and hands it to the protected constructor here. Because
 * the fields are final and assigned only there, each one keeps pointing at the same view for the
 * life of the binding.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.ui.view.NoPaddingTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentUserCenter1Binding extends ViewDataBinding {
  /**
   * Set from the buttonPay argument; FragmentUserCenter1BindingImpl applies a font family to this
   * view on bind.
   */
  @NonNull
  public final TextView payButtonText;

  /**
   * dayOneText through dayFiveText come from the day1–day5 arguments. They are separate from
   * signInDay1Text–signInDay5Text, which come from tvDay1–tvDay5.
   */
  @NonNull
  public final TextView dayOneText;

  @NonNull
  public final TextView dayTwoText;

  @NonNull
  public final TextView dayThreeText;

  @NonNull
  public final TextView dayFourText;

  @NonNull
  public final TextView dayFiveText;

  /**
   * Both divider fields are plain Views, set from diverGameCareer1 and diverGameCareer2.
   */
  @NonNull
  public final View careerDividerTop;

  @NonNull
  public final View careerDividerBottom;

  /**
   * Each of the three lock FrameLayouts (game account, game file, remaining time) sits beside a
   * tag TextView with a matching name.
   */
  @NonNull
  public final FrameLayout gameAccountLockLayout;

  @NonNull
  public final TextView gameAccountTagText;

  @NonNull
  public final FrameLayout gameFileLockLayout;

  @NonNull
  public final TextView gameFileTagText;

  @NonNull
  public final ImageView topBackgroundImage;

  @NonNull
  public final ImageView topMessageImage;

  /**
   * Typed as CircleImageView, so code that sets the avatar can use that class's API without a
   * cast.
   */
  @NonNull
  public final CircleImageView userAvatarImage;

  @NonNull
  public final LinearLayout alreadyPlayGameLayout;

  /**
   * Typed as an ImageView even though it is set from the layoutAssets argument.
   */
  @NonNull
  public final ImageView assetsImage;

  @NonNull
  public final ConstraintLayout floatTimeoutLayout;

  @NonNull
  public final LinearLayout gameAccountLayout;

  /**
   * Typed as a plain View and set from layoutGameCareer, so only View methods are available on it
   * without a cast; moreServeDivider is the same for layoutMoreServe.
   */
  @NonNull
  public final View gameCareerDivider;

  @NonNull
  public final LinearLayout gameFileLayout;

  @NonNull
  public final LinearLayout gameValueLayout;

  @NonNull
  public final LinearLayout itemCardCountLayout;

  @NonNull
  public final View moreServeDivider;

  @NonNull
  public final LinearLayout playTimeLayout;

  @NonNull
  public final LinearLayout remainingTimeLayout;

  @NonNull
  public final RecyclerView gameCareerRecyclerView;

  @NonNull
  public final RecyclerView moreServerRecyclerView;

  /**
   * Holds a ConstraintLayout, set from recyclerViewSignIn, so RecyclerView methods cannot be
   * called on it.
   */
  @NonNull
  public final ConstraintLayout signInRecyclerView;

  @NonNull
  public final FrameLayout remainingTimeLockLayout;

  @NonNull
  public final TextView remainingTimeTagText;

  @NonNull
  public final RelativeLayout messageRightLayout;

  @NonNull
  public final Space assetsTagSpace;

  @NonNull
  public final Space gameCareerSpace;

  @NonNull
  public final Space moreServeBottomSpace;

  @NonNull
  public final TextView alreadyPlayGameCountText;

  @NonNull
  public final TextView assetsTitleText;

  @NonNull
  public final TextView signInDay1Text;

  @NonNull
  public final TextView signInDay2Text;

  @NonNull
  public final TextView signInDay3Text;

  @NonNull
  public final TextView signInDay4Text;

  @NonNull
  public final TextView signInDay5Text;

  /**
   * The only field typed as NoPaddingTextView; code that expects a plain TextView can still use it
   * through that supertype.
   */
  @NonNull
  public final NoPaddingTextView floatTimeoutText;

  @NonNull
  public final TextView gameAccountCountText;

  @NonNull
  public final TextView gameCareerTitleText;

  @NonNull
  public final TextView gameFileCountText;

  @NonNull
  public final TextView gameValueText;

  @NonNull
  public final TextView itemCardCountText;

  @NonNull
  public final TextView moreServeTitleText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView playTimeText;

  @NonNull
  public final TextView remainingTimeText;

  @NonNull
  public final TextView userNameText;

  /**
   * The arguments are positional and most share the TextView type, so their order must match the
   * casts in the subclass's super call exactly; a swap still compiles and silently binds the wrong
   * view to a field. _localFieldCount is forwarded to ViewDataBinding, and
   * FragmentUserCenter1BindingImpl passes 0.
   */
  protected FragmentUserCenter1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonPay, TextView day1, TextView day2, TextView day3,
      TextView day4, TextView day5, View diverGameCareer1, View diverGameCareer2,
      FrameLayout gameAccountLock, TextView gameAccountTag,
      FrameLayout gameFileLock, TextView gameFileTag, ImageView ivTopBg,
      ImageView ivTopMessage, CircleImageView ivUserAvatar,
      LinearLayout layoutAlreadyPlayGame, ImageView layoutAssets,
      ConstraintLayout layoutFloatTimeout, LinearLayout layoutGameAccount, View layoutGameCareer,
      LinearLayout layoutGameFile, LinearLayout layoutGameValue, LinearLayout layoutItemCardCount,
      View layoutMoreServe, LinearLayout layoutPlayTime, LinearLayout layoutRemainingTime,
      RecyclerView recyclerViewGameCareer, RecyclerView recyclerViewMoreServer,
      ConstraintLayout recyclerViewSignIn, FrameLayout remainingTimeLock,
      TextView remainingTimeTag, RelativeLayout rlMessageRight, Space spaceAssetsTag,
      Space spaceGameCareer, Space spaceMoreServeBottom, TextView tvAlreadyPlayGameCount,
      TextView tvAssetsTitle, TextView tvDay1, TextView tvDay2,
      TextView tvDay3, TextView tvDay4, TextView tvDay5,
      NoPaddingTextView tvFloatTimeout, TextView tvGameAccountCount,
      TextView tvGameCareerTitle, TextView tvGameFileCount, TextView tvGameValue,
      TextView tvItemCardCount, TextView tvMoreServeTitle, TextView tvNickName,
      TextView tvPlayTime, TextView tvRemainingTime, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores a parameter named after its layout id into a public field with a
    // different name, e.g. buttonPay becomes payButtonText.
    this.payButtonText = buttonPay;
    this.dayOneText = day1;
    this.dayTwoText = day2;
    this.dayThreeText = day3;
    this.dayFourText = day4;
    this.dayFiveText = day5;
    this.careerDividerTop = diverGameCareer1;
    this.careerDividerBottom = diverGameCareer2;
    this.gameAccountLockLayout = gameAccountLock;
    this.gameAccountTagText = gameAccountTag;
    this.gameFileLockLayout = gameFileLock;
    this.gameFileTagText = gameFileTag;
    this.topBackgroundImage = ivTopBg;
    this.topMessageImage = ivTopMessage;
    this.userAvatarImage = ivUserAvatar;
    this.alreadyPlayGameLayout = layoutAlreadyPlayGame;
    this.assetsImage = layoutAssets;
    this.floatTimeoutLayout = layoutFloatTimeout;
    this.gameAccountLayout = layoutGameAccount;
    this.gameCareerDivider = layoutGameCareer;
    this.gameFileLayout = layoutGameFile;
    this.gameValueLayout = layoutGameValue;
    this.itemCardCountLayout = layoutItemCardCount;
    this.moreServeDivider = layoutMoreServe;
    this.playTimeLayout = layoutPlayTime;
    this.remainingTimeLayout = layoutRemainingTime;
    this.gameCareerRecyclerView = recyclerViewGameCareer;
    this.moreServerRecyclerView = recyclerViewMoreServer;
    this.signInRecyclerView = recyclerViewSignIn;
    this.remainingTimeLockLayout = remainingTimeLock;
    this.remainingTimeTagText = remainingTimeTag;
    this.messageRightLayout = rlMessageRight;
    this.assetsTagSpace = spaceAssetsTag;
    this.gameCareerSpace = spaceGameCareer;
    this.moreServeBottomSpace = spaceMoreServeBottom;
    this.alreadyPlayGameCountText = tvAlreadyPlayGameCount;
    this.assetsTitleText = tvAssetsTitle;
    this.signInDay1Text = tvDay1;
    this.signInDay2Text = tvDay2;
    this.signInDay3Text = tvDay3;
    this.signInDay4Text = tvDay4;
    this.signInDay5Text = tvDay5;
    this.floatTimeoutText = tvFloatTimeout;
    this.gameAccountCountText = tvGameAccountCount;
    this.gameCareerTitleText = tvGameCareerTitle;
    this.gameFileCountText = tvGameFileCount;
    this.gameValueText = tvGameValue;
    this.itemCardCountText = tvItemCardCount;
    this.moreServeTitleText = tvMoreServeTitle;
    this.nickNameText = tvNickName;
    this.playTimeText = tvPlayTime;
    this.remainingTimeText = tvRemainingTime;
    this.userNameText = tvUserName;
  }

  /**
   * Goes through the two-argument overload, which passes a null parent and attachToRoot false, so
   * the returned root view is not attached and the caller must add it.
   */
  @NonNull
  public static FragmentUserCenter1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true the inflated layout is
   * added to root.
   */
  @NonNull
  public static FragmentUserCenter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_user_center_1, and the cast assumes that it returns a
    // binding of this type for that layout.
    return (FragmentUserCenter1Binding)ViewDataBinding.inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.fragment_user_center_1, root, attachToRoot, component);
  }

  /**
   * Always inflates without a parent: root is null and attachToRoot is false.
   */
  @Deprecated
  @NonNull
  public static FragmentUserCenter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentUserCenter1Binding)ViewDataBinding.inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.fragment_user_center_1, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static FragmentUserCenter1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCenter1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed through, so the view must be the root of a fragment_user_center_1
    // inflation for the cast to hold.
    return (FragmentUserCenter1Binding)bind(component, view, com.dravovel.mobileirdc.R.layout.fragment_user_center_1);
  }
}
