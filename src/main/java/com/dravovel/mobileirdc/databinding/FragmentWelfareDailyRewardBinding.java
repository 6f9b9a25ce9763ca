/*
 * Exposes the views of the fragment_welfare_daily_reward layout as final, non-null fields: a
 * header with one icon and two texts, seven day groups, a button with a text and an image tag, and
 * a FrameLayout. Each day group is a ConstraintLayout area plus four ImageViews named day, reward
 * icon, sign tips (day tips for the seventh day) and welfare sign status. The protected
 * constructor takes the views in alphabetical order of field name and stores them, so a subclass
 * must locate them first. The static bind and inflate overloads cast the library result to this
 * type for this layout id, using the default component unless one is passed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

/**
 * 每日签到
 */
public abstract class FragmentWelfareDailyRewardBinding extends ViewDataBinding {

  /**
   * Header icon; together with the TextViews numberAwards and continuousCheckInDays it forms the
   * three header fields.
   */
  @NonNull
  public final ImageView awardsIcon;

  @NonNull
  public final TextView continuousCheckInDays;

  /**
   * Fields are sorted by name, so the day groups appear as fifth, first, fourth, second, seventh,
   * sixth, third; find a day's fields by prefix, not by position.
   */
  @NonNull
  public final ImageView fifthDay;

  /**
   * The only ConstraintLayout in each day group; the other four members of every group are
   * ImageViews.
   */
  @NonNull
  public final ConstraintLayout fifthDayArea;

  @NonNull
  public final ImageView fifthRewardIcon;

  @NonNull
  public final ImageView fifthSignTips;

  @NonNull
  public final ImageView fifthWelfareSignStatus;

  @NonNull
  public final ImageView firstDay;

  @NonNull
  public final ConstraintLayout firstDayArea;

  @NonNull
  public final ImageView firstRewardIcon;

  @NonNull
  public final ImageView firstSignTips;

  @NonNull
  public final ImageView firstWelfareSignStatus;

  @NonNull
  public final ImageView fourthDay;

  @NonNull
  public final ConstraintLayout fourthDayArea;

  @NonNull
  public final ImageView fourthRewardIcon;

  @NonNull
  public final ImageView fourthSignTips;

  @NonNull
  public final ImageView fourthWelfareSignStatus;

  @NonNull
  public final FrameLayout layoutAdBanner;

  @NonNull
  public final TextView numberAwards;

  @NonNull
  public final ImageView secondDay;

  @NonNull
  public final ConstraintLayout secondDayArea;

  @NonNull
  public final ImageView secondRewardIcon;

  @NonNull
  public final ImageView secondSignTips;

  @NonNull
  public final ImageView secondWelfareSignStatus;

  @NonNull
  public final ImageView seventhDay;

  @NonNull
  public final ConstraintLayout seventhDayArea;

  /**
   * The seventh day has seventhDayTips where the other six days have a SignTips field, so code
   * that builds field names per day must treat day seven separately.
   */
  @NonNull
  public final ImageView seventhDayTips;

  @NonNull
  public final ImageView seventhRewardIcon;

  @NonNull
  public final ImageView seventhWelfareSignStatus;

  @NonNull
  public final ImageView sixthDay;

  @NonNull
  public final ConstraintLayout sixthDayArea;

  @NonNull
  public final ImageView sixthRewardIcon;

  @NonNull
  public final ImageView sixthSignTips;

  @NonNull
  public final ImageView sixthWelfareSignStatus;

  @NonNull
  public final ImageView thirdDay;

  @NonNull
  public final ConstraintLayout thirdDayArea;

  @NonNull
  public final ImageView thirdRewardIcon;

  @NonNull
  public final ImageView thirdSignTips;

  @NonNull
  public final ImageView thirdWelfareSignStatus;

  /**
   * The only LinearLayout field; its companion fields by name are the TextView
   * welfareSignButtonDes and the ImageView welfareSignVideoTag.
   */
  @NonNull
  public final LinearLayout welfareSignButton;

  @NonNull
  public final TextView welfareSignButtonDes;

  @NonNull
  public final ImageView welfareSignVideoTag;

  /**
   * Parameter order must match the argument order in the subclass's super call exactly. Many
   * neighbouring parameters are all ImageView, so a swap would still compile and silently put
   * views into the wrong fields.
   */
  protected FragmentWelfareDailyRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView awardsIcon, TextView continuousCheckInDays,
      ImageView fifthDay, ConstraintLayout fifthDayArea, ImageView fifthRewardIcon,
      ImageView fifthSignTips, ImageView fifthWelfareSignStatus, ImageView firstDay,
      ConstraintLayout firstDayArea, ImageView firstRewardIcon, ImageView firstSignTips,
      ImageView firstWelfareSignStatus, ImageView fourthDay, ConstraintLayout fourthDayArea,
      ImageView fourthRewardIcon, ImageView fourthSignTips, ImageView fourthWelfareSignStatus,
      FrameLayout layoutAdBanner, TextView numberAwards, ImageView secondDay,
      ConstraintLayout secondDayArea, ImageView secondRewardIcon, ImageView secondSignTips,
      ImageView secondWelfareSignStatus, ImageView seventhDay, ConstraintLayout seventhDayArea,
      ImageView seventhDayTips, ImageView seventhRewardIcon, ImageView seventhWelfareSignStatus,
      ImageView sixthDay, ConstraintLayout sixthDayArea, ImageView sixthRewardIcon,
      ImageView sixthSignTips, ImageView sixthWelfareSignStatus, ImageView thirdDay,
      ConstraintLayout thirdDayArea, ImageView thirdRewardIcon, ImageView thirdSignTips,
      ImageView thirdWelfareSignStatus, LinearLayout welfareSignButton,
      TextView welfareSignButtonDes, ImageView welfareSignVideoTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardsIcon = awardsIcon;
    this.continuousCheckInDays = continuousCheckInDays;
    this.fifthDay = fifthDay;
    this.fifthDayArea = fifthDayArea;
    this.fifthRewardIcon = fifthRewardIcon;
    this.fifthSignTips = fifthSignTips;
    this.fifthWelfareSignStatus = fifthWelfareSignStatus;
    this.firstDay = firstDay;
    this.firstDayArea = firstDayArea;
    this.firstRewardIcon = firstRewardIcon;
    this.firstSignTips = firstSignTips;
    this.firstWelfareSignStatus = firstWelfareSignStatus;
    this.fourthDay = fourthDay;
    this.fourthDayArea = fourthDayArea;
    this.fourthRewardIcon = fourthRewardIcon;
    this.fourthSignTips = fourthSignTips;
    this.fourthWelfareSignStatus = fourthWelfareSignStatus;
    this.layoutAdBanner = layoutAdBanner;
    this.numberAwards = numberAwards;
    this.secondDay = secondDay;
    this.secondDayArea = secondDayArea;
    this.secondRewardIcon = secondRewardIcon;
    this.secondSignTips = secondSignTips;
    this.secondWelfareSignStatus = secondWelfareSignStatus;
    this.seventhDay = seventhDay;
    this.seventhDayArea = seventhDayArea;
    this.seventhDayTips = seventhDayTips;
    this.seventhRewardIcon = seventhRewardIcon;
    this.seventhWelfareSignStatus = seventhWelfareSignStatus;
    this.sixthDay = sixthDay;
    this.sixthDayArea = sixthDayArea;
    this.sixthRewardIcon = sixthRewardIcon;
    this.sixthSignTips = sixthSignTips;
    this.sixthWelfareSignStatus = sixthWelfareSignStatus;
    this.thirdDay = thirdDay;
    this.thirdDayArea = thirdDayArea;
    this.thirdRewardIcon = thirdRewardIcon;
    this.thirdSignTips = thirdSignTips;
    this.thirdWelfareSignStatus = thirdWelfareSignStatus;
    this.welfareSignButton = welfareSignButton;
    this.welfareSignButtonDes = welfareSignButtonDes;
    this.welfareSignVideoTag = welfareSignVideoTag;
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentWelfareDailyRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelfareDailyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfareDailyRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the library for a binding of this layout on view and casts the result to this type.
    return (FragmentWelfareDailyRewardBinding)bind(component, view, R.layout.fragment_welfare_daily_reward);
  }

  @NonNull
  public static FragmentWelfareDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; root supplies layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelfareDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument deprecated form, both with the same
    // layout id.
    return (FragmentWelfareDailyRewardBinding)inflateInternal(inflater, R.layout.fragment_welfare_daily_reward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWelfareDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree without a parent and without
    // layout params taken from one.
    return (FragmentWelfareDailyRewardBinding)inflateInternal(inflater, R.layout.fragment_welfare_daily_reward, null, false, component);
  }
}
