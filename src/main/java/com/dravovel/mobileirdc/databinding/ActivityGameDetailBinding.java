/*
 * Holds typed references to the views of the activity_game_detail layout, so callers reach them as
 * fields instead of looking them up by id. The static bind and inflate methods pass the layout id
 * and a binding component to ViewDataBinding, which creates the binding object, and then cast the
 * result to this abstract type. Unless a caller passes its own component, they use
 * DataBindingUtil.getDefaultComponent(). The protected constructor receives each view once and
 * stores it in a final field, so the set of views is fixed for the life of the binding. Nothing
 * here reads or changes the views; all behaviour after binding belongs to callers.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.assistant.conponent.MaxHeightRecyclerView;
import com.dravovel.mobileirdc.ui.view.GameDetailBottomControlView;
import com.dravovel.mobileirdc.ui.view.GameDetailTagViewLayout;
import com.dravovel.mobileirdc.ui.view.RealtimeBlurView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

/**
 * Being abstract, it cannot be instantiated directly. The static factories below return the object
 * that ViewDataBinding produces for this layout, cast to this type. Every public field is final
 * and set once in the constructor, so a field holds the same view from construction until the
 * binding is discarded.
 */
public abstract class ActivityGameDetailBinding extends ViewDataBinding {

    /**
     * These three indicator fields are declared ahead of the constructor while the rest follow it.
     * Java allows either place, and the constructor assigns all of them the same way, so moving a
     * declaration changes nothing at run time.
     */
    @NonNull
    public final AppCompatTextView indicatorDetails;

    @NonNull
    public final AppCompatTextView indicatorComment;

    @NonNull
    public final AppCompatTextView indicatorCommentCount;

    protected ActivityGameDetailBinding(Object bindingComponent, View root, int localFieldCount,

                                        @NonNull final AppCompatImageView awardsImage,
                                        @NonNull final LinearLayoutCompat awardsImageArea,
                                        @NonNull final AppCompatImageView back,
                                        @NonNull final Banner bannerGameDetail,
                                        @NonNull final Banner bannerView,
                                        @NonNull final FrameLayout bannerViewArea, @NonNull final FrameLayout buttonShare,
                                        @NonNull final TextView buyNow,
                                        @NonNull final CollapsingToolbarLayout collapsingToolbar,
                                        @NonNull final LinearLayoutCompat communityArea, @NonNull final LinearLayoutCompat dlcCloseArea,
                                        @NonNull final RecyclerView dlcList, @NonNull final LinearLayoutCompat dlcListArea,
                                        @NonNull final FrameLayout dlcNormalArea,
                                        @NonNull final LinearLayout dlcOpen,
                                        @NonNull final AppCompatImageView gameDetailAdvertisement,
                                        @NonNull final GameDetailBottomControlView gameDetailBottomControlView, @NonNull final Button gameDetailCommentBtn,
                                        @NonNull final RoundedImageView gameDetailSourceAvatar,
                                        @NonNull final LinearLayoutCompat gameDetailSourceContainer,
                                        @NonNull final AppCompatTextView gameDetailSourceName,
                                        @NonNull final HorizontalScrollView gameDetailTagContainer,
                                        @NonNull final GameDetailTagViewLayout gameDetailTagViewLayout,
                                        @NonNull final AppBarLayout headerLayout, @NonNull final AppCompatTextView indicatorComment,
                                        @NonNull final AppCompatTextView indicatorCommentCount,
                                        @NonNull final AppCompatTextView indicatorDetails,
                                        @NonNull final TextView inventoryQuantity, @NonNull final RoundedImageView ivFirstPlace,
                                        @NonNull final ImageView ivFirstPlaceTag,
                                        @NonNull final AppCompatImageView ivGameDetailIndicatorCommentBottom,
                                        @NonNull final AppCompatImageView ivGameDetailIndicatorDetailsBottom, @NonNull final LinearLayout ivGameIconArea,
                                        @NonNull final RoundedImageView ivGameIconFirst, @NonNull final RoundedImageView ivGameIconSecond,
                                        @NonNull final AppCompatImageView ivGameLeaderboard,
                                        @NonNull final AppCompatImageView ivGameLeaderboardRight, @NonNull final RoundedImageView ivPhoneGameIcon,
                                        @NonNull final ImageView ivQq, @NonNull final RoundedImageView ivSecondPlace,
                                        @NonNull final ImageView ivSecondPlaceTag, @NonNull final ImageView ivStar1, @NonNull final ImageView ivStar2,
                                        @NonNull final ImageView ivStar3, @NonNull final ImageView ivStar4, @NonNull final ImageView ivStar5,
                                        @NonNull final RoundedImageView ivThirdPlace,
                                        @NonNull final ImageView ivThirdPlaceTag, @NonNull final TextView later, @NonNull final FrameLayout layoutAd,
                                        @NonNull final ConstraintLayout layoutAddQqGroup,
                                        @NonNull final ConstraintLayout layoutGameDetailScore,
                                        @NonNull final ConstraintLayout layoutGameLeaderboard,
                                        @NonNull final ConstraintLayout layoutIndicator, @NonNull final RealtimeBlurView lockBg,
                                        @NonNull final LinearLayout lockBgTips, @NonNull final ImageView modeInfo,
                                        @NonNull final ImageView modeSwitch, @NonNull final TextView modeTips, @NonNull final TextView playHours,
                                        @NonNull final FrameLayout promotionArea, @NonNull final FrameLayout releaseArea,
                                        @NonNull final TextView releaseContent,
                                        @NonNull final LinearLayout releaseContentArea, @NonNull final TextView releaseName,
                                        @NonNull final TextView releaseTime, @NonNull final TextView releaseType,
                                        @NonNull final MaxHeightRecyclerView selectAccountList,
                                        @NonNull final CardView selectAccountListArea,
                                        @NonNull final LinearLayout selectArea,
                                        @NonNull final CardView selectAreaBg,
                                        @NonNull final RecyclerView selectFileList,
                                        @NonNull final LinearLayout shop, @NonNull final Space space, @NonNull final Toolbar toolbar,
                                        @NonNull final TextView tvEvaluatePercentage,
                                        @NonNull final TextView tvEvaluateSummary,
                                        @NonNull final TextView tvEvaluateUserCount,
                                        @NonNull final AppCompatTextView tvGameDescription,
                                        @NonNull final AppCompatTextView tvGameLeaderboard,
                                        @NonNull final AppCompatTextView tvGameName, @NonNull final TextView tvQq, @NonNull final TextView tvScore,
                                        @NonNull final View viewEvaluateHorizontalDiver, @NonNull final ViewPager viewPager) {
        // Java requires the super call to come first. It hands bindingComponent, root and
        // localFieldCount to ViewDataBinding, and the binding's getRoot() then returns that root.
        super(bindingComponent, root, localFieldCount
        );
        // Each final field must be assigned exactly once in this constructor, or the class will
        // not compile. Adding a view to this binding therefore needs a new field, a new
        // constructor parameter and a new assignment here, kept in parameter order for
        // readability.
        this.awardsImage = awardsImage;
        this.awardsImageArea = awardsImageArea;
        this.back = back;
        this.bannerGameDetail = bannerGameDetail;
        this.bannerView = bannerView;
        this.bannerViewArea = bannerViewArea;
        this.buttonShare = buttonShare;
        this.buyNow = buyNow;
        this.collapsingToolbar = collapsingToolbar;
        this.communityArea = communityArea;
        this.dlcCloseArea = dlcCloseArea;
        this.dlcList = dlcList;
        this.dlcListArea = dlcListArea;
        this.dlcNormalArea = dlcNormalArea;
        this.dlcOpen = dlcOpen;
        this.gameDetailAdvertisement = gameDetailAdvertisement;
        this.gameDetailBottomControlView = gameDetailBottomControlView;
        this.gameDetailCommentBtn = gameDetailCommentBtn;
        this.gameDetailSourceAvatar = gameDetailSourceAvatar;
        this.gameDetailSourceContainer = gameDetailSourceContainer;
        this.gameDetailSourceName = gameDetailSourceName;
        this.gameDetailTagContainer = gameDetailTagContainer;
        this.gameDetailTagViewLayout = gameDetailTagViewLayout;
        this.headerLayout = headerLayout;
        this.indicatorComment = indicatorComment;
        this.indicatorCommentCount = indicatorCommentCount;
        this.indicatorDetails = indicatorDetails;
        this.inventoryQuantity = inventoryQuantity;
        this.ivFirstPlace = ivFirstPlace;
        this.ivFirstPlaceTag = ivFirstPlaceTag;
        this.ivGameDetailIndicatorCommentBottom = ivGameDetailIndicatorCommentBottom;
        this.ivGameDetailIndicatorDetailsBottom = ivGameDetailIndicatorDetailsBottom;
        this.ivGameIconArea = ivGameIconArea;
        this.ivGameIconFirst = ivGameIconFirst;
        this.ivGameIconSecond = ivGameIconSecond;
        this.ivGameLeaderboard = ivGameLeaderboard;
        this.ivGameLeaderboardRight = ivGameLeaderboardRight;
        this.ivPhoneGameIcon = ivPhoneGameIcon;
        this.ivQq = ivQq;
        this.ivSecondPlace = ivSecondPlace;
        this.ivSecondPlaceTag = ivSecondPlaceTag;
        // The five stars arrive as separate parameters and are kept in separate fields rather than
        // an array. Code that updates all of them must address each field by name.
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.ivThirdPlace = ivThirdPlace;
        this.ivThirdPlaceTag = ivThirdPlaceTag;
        this.later = later;
        this.layoutAd = layoutAd;
        this.layoutAddQqGroup = layoutAddQqGroup;
        this.layoutGameDetailScore = layoutGameDetailScore;
        this.layoutGameLeaderboard = layoutGameLeaderboard;
        this.layoutIndicator = layoutIndicator;
        this.lockBg = lockBg;
        this.lockBgTips = lockBgTips;
        this.modeInfo = modeInfo;
        this.modeSwitch = modeSwitch;
        this.modeTips = modeTips;
        this.playHours = playHours;
        this.promotionArea = promotionArea;
        this.releaseArea = releaseArea;
        this.releaseContent = releaseContent;
        this.releaseContentArea = releaseContentArea;
        this.releaseName = releaseName;
        this.releaseTime = releaseTime;
        this.releaseType = releaseType;
        // selectAccountList is typed as MaxHeightRecyclerView, while dlcList and selectFileList
        // use the plain RecyclerView. Any methods that MaxHeightRecyclerView adds are reachable
        // only through this field without a cast.
        this.selectAccountList = selectAccountList;
        this.selectAccountListArea = selectAccountListArea;
        this.selectArea = selectArea;
        this.selectAreaBg = selectAreaBg;
        this.selectFileList = selectFileList;
        this.shop = shop;
        this.space = space;
        this.toolbar = toolbar;
        this.tvEvaluatePercentage = tvEvaluatePercentage;
        this.tvEvaluateSummary = tvEvaluateSummary;
        this.tvEvaluateUserCount = tvEvaluateUserCount;
        this.tvGameDescription = tvGameDescription;
        this.tvGameLeaderboard = tvGameLeaderboard;
        this.tvGameName = tvGameName;
        this.tvQq = tvQq;
        this.tvScore = tvScore;
        this.viewEvaluateHorizontalDiver = viewEvaluateHorizontalDiver;
        this.viewPager = viewPager;
    }

    /**
     * Fields declared after the constructor are still assigned there. None of the fields has an
     * initialiser, so declaration position has no effect on when they get their values.
     */
    @NonNull
    public final AppCompatImageView awardsImage;

    @NonNull
    public final LinearLayoutCompat awardsImageArea;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final Banner bannerGameDetail;

    @NonNull
    public final Banner bannerView;

    @NonNull
    public final FrameLayout bannerViewArea;

    @NonNull
    public final FrameLayout buttonShare;

    @NonNull
    public final TextView buyNow;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final LinearLayoutCompat communityArea;

    @NonNull
    public final LinearLayoutCompat dlcCloseArea;

    @NonNull
    public final RecyclerView dlcList;

    @NonNull
    public final LinearLayoutCompat dlcListArea;

    @NonNull
    public final FrameLayout dlcNormalArea;

    @NonNull
    public final LinearLayout dlcOpen;

    @NonNull
    public final AppCompatImageView gameDetailAdvertisement;

    @NonNull
    public final GameDetailBottomControlView gameDetailBottomControlView;

    @NonNull
    public final Button gameDetailCommentBtn;

    @NonNull
    public final RoundedImageView gameDetailSourceAvatar;

    @NonNull
    public final LinearLayoutCompat gameDetailSourceContainer;

    @NonNull
    public final AppCompatTextView gameDetailSourceName;

    @NonNull
    public final HorizontalScrollView gameDetailTagContainer;

    @NonNull
    public final GameDetailTagViewLayout gameDetailTagViewLayout;

    @NonNull
    public final AppBarLayout headerLayout;

    @NonNull
    public final TextView inventoryQuantity;

    @NonNull
    public final RoundedImageView ivFirstPlace;

    @NonNull
    public final ImageView ivFirstPlaceTag;

    @NonNull
    public final AppCompatImageView ivGameDetailIndicatorCommentBottom;

    @NonNull
    public final AppCompatImageView ivGameDetailIndicatorDetailsBottom;

    @NonNull
    public final LinearLayout ivGameIconArea;

    @NonNull
    public final RoundedImageView ivGameIconFirst;

    @NonNull
    public final RoundedImageView ivGameIconSecond;

    @NonNull
    public final AppCompatImageView ivGameLeaderboard;

    @NonNull
    public final AppCompatImageView ivGameLeaderboardRight;

    @NonNull
    public final RoundedImageView ivPhoneGameIcon;

    @NonNull
    public final ImageView ivQq;

    @NonNull
    public final RoundedImageView ivSecondPlace;

    @NonNull
    public final ImageView ivSecondPlaceTag;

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
    public final RoundedImageView ivThirdPlace;

    @NonNull
    public final ImageView ivThirdPlaceTag;

    @NonNull
    public final TextView later;

    @NonNull
    public final FrameLayout layoutAd;

    @NonNull
    public final ConstraintLayout layoutAddQqGroup;

    @NonNull
    public final ConstraintLayout layoutGameDetailScore;

    @NonNull
    public final ConstraintLayout layoutGameLeaderboard;

    @NonNull
    public final ConstraintLayout layoutIndicator;

    @NonNull
    public final RealtimeBlurView lockBg;

    @NonNull
    public final LinearLayout lockBgTips;

    @NonNull
    public final ImageView modeInfo;

    @NonNull
    public final ImageView modeSwitch;

    @NonNull
    public final TextView modeTips;

    @NonNull
    public final TextView playHours;

    @NonNull
    public final FrameLayout promotionArea;

    @NonNull
    public final FrameLayout releaseArea;

    @NonNull
    public final TextView releaseContent;

    @NonNull
    public final LinearLayout releaseContentArea;

    @NonNull
    public final TextView releaseName;

    @NonNull
    public final TextView releaseTime;

    @NonNull
    public final TextView releaseType;

    @NonNull
    public final MaxHeightRecyclerView selectAccountList;

    @NonNull
    public final CardView selectAccountListArea;

    @NonNull
    public final LinearLayout selectArea;

    @NonNull
    public final CardView selectAreaBg;

    @NonNull
    public final RecyclerView selectFileList;

    @NonNull
    public final LinearLayout shop;

    @NonNull
    public final Space space;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvEvaluatePercentage;

    @NonNull
    public final TextView tvEvaluateSummary;

    @NonNull
    public final TextView tvEvaluateUserCount;

    @NonNull
    public final AppCompatTextView tvGameDescription;

    @NonNull
    public final AppCompatTextView tvGameLeaderboard;

    @NonNull
    public final AppCompatTextView tvGameName;

    @NonNull
    public final TextView tvQq;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final View viewEvaluateHorizontalDiver;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Binds an already inflated view tree using the default component. It delegates to the
     * two-argument bind, which supplies R.layout.activity_game_detail so ViewDataBinding can
     * create the binding for this layout. The view passed in should be the root of that layout.
     */
    public static ActivityGameDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent and without attaching it, via the two-argument inflate
     * with the default component. The caller must put binding.getRoot() on screen itself, for
     * example by passing it to setContentView in an activity.
     */
    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component explicitly instead of the default. ViewDataBinding.bind receives the
     * component, the view and the layout id, and its result is cast to this type.
     */
    @Deprecated

    public static ActivityGameDetailBinding bind(@NonNull View view, @Nullable final Object component) {
        return (ActivityGameDetailBinding) (ViewDataBinding.bind(component, view, R.layout.activity_game_detail));
    }

    /**
     * With a null parent and attachToRoot false, LayoutInflater does not turn the root element's
     * layout attributes into LayoutParams. Sizes declared on the root therefore take effect only
     * once the root is placed in a container.
     */
    @NonNull
    @Deprecated
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable final Object component) {
        return (ActivityGameDetailBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_detail, null, false, component));
    }

    /**
     * Lets a caller supply the parent whose LayoutParams the root should use, such as a fragment
     * container or list. With attachToRoot true, the root is also added to that parent at once;
     * with false, it only takes its layout parameters from it.
     */
    @NonNull

    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent() is read on each call rather than stored. A default set through
        // DataBindingUtil.setDefaultComponent before inflation is therefore the one passed on.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every three-argument inflation reaches this method. It passes the layout id, root,
     * attachToRoot and component straight to ViewDataBinding.inflateInternal and casts the result.
     * It is public despite the deprecation mark, so callers can reach it directly, but the
     * three-argument inflate is the entry that fills in the default component.
     */
    @Deprecated
    @NonNull
    public static ActivityGameDetailBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable final Object component) {
        return (ActivityGameDetailBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_detail, root, attachToRoot, component));
    }

}
