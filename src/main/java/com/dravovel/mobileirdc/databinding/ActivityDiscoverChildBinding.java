/*
 * Declares the typed view holder for the activity_discover_child layout: 23 public final fields
 * give direct access to its views, and two bindable slots hold a DiscoverViewModel and a
 * PlayContentRecommendData. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The object they return is built by a subclass, which
 * fills the view fields through the protected constructor. The view model and model are set
 * through the abstract setters, which the subclass implements to mark parts of the screen dirty
 * and schedule a rebind, while the getters only read back the stored slots.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendData;
import com.dravovel.mobileirdc.ui.fragment.main.discover.DiscoverViewModel;
import com.dravovel.mobileirdc.ui.view.GameDetailTagViewLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class ActivityDiscoverChildBinding extends ViewDataBinding {
    /**
     * Each view field is assigned exactly once, from the matching constructor argument, and cannot
     * be reassigned later; backButton takes the argument named back.
     */
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView btnBuy;
    @NonNull
    public final CardView cardModDetail;
    @NonNull
    public final HorizontalScrollView gameDetailTagContainer;
    @NonNull
    public final GameDetailTagViewLayout gameDetailTagLayout;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final RoundedImageView ivAvatar;
    @NonNull
    public final ImageView ivAvatar1;
    @NonNull
    public final ImageView ivAvatar2;
    @NonNull
    public final ImageView ivAvatar3;
    @NonNull
    public final ImageView ivAvatar4;
    @NonNull
    public final ImageView ivModImg;
    @NonNull
    public final ImageView ivModUserBg;
    @NonNull
    public final LinearLayout layoutWantPlay;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout toolbar;
    @NonNull
    public final TextView tvModDetail2;
    @NonNull
    public final TextView tvModName;
    @NonNull
    public final TextView tvModUserCount;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bindable slot for the view model; only the subclass setVm writes it, and getVm returns this
     * same reference.
     */
    @Bindable
    protected DiscoverViewModel mVm;
    /**
     * Bindable slot for the recommendation entry whose nickname, avatar URL, content and formatted
     * creation time fill the header views once bound.
     */
    @Bindable
    protected PlayContentRecommendData mModel;

    /**
     * Several ImageView and TextView arguments share a type, so swapping two of them at the
     * subclass call site still compiles but wires the wrong view to a field; the order must match
     * the parameter list exactly.
     */
    protected ActivityDiscoverChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView back, Banner banner, TextView btnBuy, CardView cardModDetail,
        HorizontalScrollView gameDetailTagContainer, GameDetailTagViewLayout gameDetailTagViewLayout,
        CircleIndicator indicator, RoundedImageView ivAvatar, ImageView ivAvatar1, ImageView ivAvatar2,
        ImageView ivAvatar3, ImageView ivAvatar4, ImageView ivModImg, ImageView ivModUserBg,
        LinearLayout layoutWantPlay, RecyclerView recyclerView, FrameLayout toolbar, TextView tvModDetail2,
        TextView tvModName, TextView tvModUserCount, TextView tvNickName, TextView tvTime, TextView tvTitle) {
        // _localFieldCount sizes the table of observed objects; the subclass passes 4, one per
        // LiveData or observable it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = back;
        this.banner = banner;
        this.btnBuy = btnBuy;
        this.cardModDetail = cardModDetail;
        this.gameDetailTagContainer = gameDetailTagContainer;
        this.gameDetailTagLayout = gameDetailTagViewLayout;
        this.indicator = indicator;
        this.ivAvatar = ivAvatar;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivAvatar4 = ivAvatar4;
        this.ivModImg = ivModImg;
        this.ivModUserBg = ivModUserBg;
        this.layoutWantPlay = layoutWantPlay;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvModDetail2 = tvModDetail2;
        this.tvModName = tvModName;
        this.tvModUserCount = tvModUserCount;
        this.tvNickName = tvNickName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented to store the view model, flag both view-model-driven sections dirty and schedule
     * a rebind; null is accepted, and the next pass then binds null tags and name and the
     * unselected collect icon.
     */
    public abstract void setVm(@Nullable DiscoverViewModel vm);

    @Nullable
    public DiscoverViewModel getVm() {
        return mVm;
    }

    /**
     * Implemented to stop observing the previous model, start observing the new one, and refresh
     * only the four header views it drives.
     */
    public abstract void setModel(@Nullable PlayContentRecommendData model);

    @Nullable
    public PlayContentRecommendData getModel() {
        return mModel;
    }

    /**
     * Delegates to the four-argument form with the default binding component; attachToRoot true
     * adds the inflated view to root.
     */
    @NonNull
    public static ActivityDiscoverChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDiscoverChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation for the three- and four-argument paths; with attachToRoot false,
     * root only supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityDiscoverChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDiscoverChildBinding>inflateInternal(inflater, R.layout.activity_discover_child, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout root's layout_ attributes have no parent to apply to
     * until the caller adds the view somewhere.
     */
    @NonNull
    @Deprecated
    public static ActivityDiscoverChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDiscoverChildBinding>inflateInternal(inflater, R.layout.activity_discover_child, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_discover_child instead of inflating a new one.
     */
    public static ActivityDiscoverChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDiscoverChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the binding built for the view is the one made for
        // activity_discover_child.
        return (ActivityDiscoverChildBinding)bind(component, view, R.layout.activity_discover_child);
    }
}
