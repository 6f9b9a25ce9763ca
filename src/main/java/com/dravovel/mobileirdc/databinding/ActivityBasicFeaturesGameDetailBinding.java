/*
 * Holds final references to fifteen views of the activity_basic_features_game_detail layout,
 * including a guideline, a spacer and a rounded logo image, so callers reach them without view
 * lookups. A subclass finds the views and passes them to the protected constructor, while the
 * static bind and inflate overloads all reach ViewDataBinding's bind or inflateInternal with this
 * layout id and cast the result. Overloads without a component use DataBindingUtil's default one;
 * the deprecated ones take it explicitly.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityBasicFeaturesGameDetailBinding extends ViewDataBinding {
  /**
   * Every field is NonNull and final: each view is set once in the constructor and is expected to
   * exist in the layout.
   */
  @NonNull
  public final Guideline guideGameIntroduction;

  @NonNull
  public final AppCompatTextView indicatorDetails;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGameDetailIndicatorDetailsBottom;

  /**
   * Typed as RoundedImageView from an outside library, so that library must be on the classpath
   * for this class to load.
   */
  @NonNull
  public final RoundedImageView ivGameLogo;

  @NonNull
  public final ImageView ivPageTopBg;

  @NonNull
  public final ConstraintLayout layoutGameIntroduction;

  @NonNull
  public final TextView openAllGameIntroduction;

  @NonNull
  public final Space space1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGameDescription;

  @NonNull
  public final TextView tvGameIntroduction;

  @NonNull
  public final ImageView tvGameIntroductionEllipsis;

  @NonNull
  public final TextView tvGameIntroductionTitle;

  @NonNull
  public final TextView tvGameName;

  /**
   * Arguments after _localFieldCount are assigned in declaration order; a subclass must pass them
   * in this same order, because several share a type and a swap would still compile.
   */
  protected ActivityBasicFeaturesGameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideGameIntroduction, AppCompatTextView indicatorDetails,
      ImageView ivBack, AppCompatImageView ivGameDetailIndicatorDetailsBottom,
      RoundedImageView ivGameLogo, ImageView ivPageTopBg, ConstraintLayout layoutGameIntroduction,
      TextView openAllGameIntroduction, Space space1, Toolbar toolbar, TextView tvGameDescription,
      TextView tvGameIntroduction, ImageView tvGameIntroductionEllipsis,
      TextView tvGameIntroductionTitle, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideGameIntroduction = guideGameIntroduction;
    this.indicatorDetails = indicatorDetails;
    this.ivBack = ivBack;
    this.ivGameDetailIndicatorDetailsBottom = ivGameDetailIndicatorDetailsBottom;
    this.ivGameLogo = ivGameLogo;
    this.ivPageTopBg = ivPageTopBg;
    this.layoutGameIntroduction = layoutGameIntroduction;
    this.openAllGameIntroduction = openAllGameIntroduction;
    this.space1 = space1;
    this.toolbar = toolbar;
    this.tvGameDescription = tvGameDescription;
    this.tvGameIntroduction = tvGameIntroduction;
    this.tvGameIntroductionEllipsis = tvGameIntroductionEllipsis;
    this.tvGameIntroductionTitle = tvGameIntroductionTitle;
    this.tvGameName = tvGameName;
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityBasicFeaturesGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBasicFeaturesGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBasicFeaturesGameDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBasicFeaturesGameDetailBinding)bind(component, view, R.layout.activity_basic_features_game_detail);
  }

  @NonNull
  public static ActivityBasicFeaturesGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBasicFeaturesGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBasicFeaturesGameDetailBinding)inflateInternal(inflater, R.layout.activity_basic_features_game_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBasicFeaturesGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return (ActivityBasicFeaturesGameDetailBinding)inflateInternal(inflater, R.layout.activity_basic_features_game_detail, null, false, component);
  }
}
