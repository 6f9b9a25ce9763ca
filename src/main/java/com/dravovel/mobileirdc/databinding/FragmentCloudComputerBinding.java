/*
 * Declares the views of the cloud computer fragment layout, one included teenagers layout binding
 * and a bindable click handler, along with the static factories. The handler lives in
 * mClickHandler, which only a subclass can write through the abstract setClickHandler;
 * getClickHandler reads it back. The inflate overloads without a component use DataBindingUtil's
 * default and forward to deprecated overloads that inflate R.layout.fragment_cloud_computer. bind
 * does the same for an existing view.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualaria.banner.BannerViewPager2;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.fragment.main.home.CloudComputerFragment;
import com.youth.banner.Banner;

public abstract class FragmentCloudComputerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView btnConnectLogout;

  @NonNull
  public final TextView btnConnectText;

  @NonNull
  public final TextView btnReconnect;

  @NonNull
  public final FrameLayout cloudComputerArea;

  @NonNull
  public final AppCompatTextView partitionDes;

  @NonNull
  public final LinearLayoutCompat reconnectState;

  @NonNull
  public final RecyclerView recyclerViewTabLayout;

  @NonNull
  public final BannerViewPager2 selectedPartitionBannerView;

  @NonNull
  public final View spaceOnLeft;

  @NonNull
  public final View spaceOnLeftOther;

  @NonNull
  public final View spaceOnRight;

  /**
   * A nested binding for an included layout rather than a view; its own fields reach the views
   * inside it.
   */
  @NonNull
  public final LayoutTeenagersEmptyBinding teenagersArea;

  @NonNull
  public final TextView tvServerConst;

  @NonNull
  public final AppCompatTextView tvServerDes;

  @Bindable
  protected CloudComputerFragment.ClickEvent mClickHandler;

  /**
   * Receives the views and the included binding already resolved by the subclass; _localFieldCount
   * is how many observable fields that subclass tracks.
   */
  protected FragmentCloudComputerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, CardView btnConnectLogout, TextView btnConnectText, TextView btnReconnect,
      FrameLayout cloudComputerArea, AppCompatTextView partitionDes,
      LinearLayoutCompat reconnectState, RecyclerView recyclerViewTabLayout,
      BannerViewPager2 selectedPartitionBannerView, View spaceOnLeft, View spaceOnLeftOther,
      View spaceOnRight, LayoutTeenagersEmptyBinding teenagersArea, TextView tvServerConst,
      AppCompatTextView tvServerDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnConnectLogout = btnConnectLogout;
    this.btnConnectText = btnConnectText;
    this.btnReconnect = btnReconnect;
    this.cloudComputerArea = cloudComputerArea;
    this.partitionDes = partitionDes;
    this.reconnectState = reconnectState;
    this.recyclerViewTabLayout = recyclerViewTabLayout;
    this.selectedPartitionBannerView = selectedPartitionBannerView;
    this.spaceOnLeft = spaceOnLeft;
    this.spaceOnLeftOther = spaceOnLeftOther;
    this.spaceOnRight = spaceOnRight;
    this.teenagersArea = teenagersArea;
    this.tvServerConst = tvServerConst;
    this.tvServerDes = tvServerDes;
  }

  /**
   * Each concrete binding decides how storing the handler schedules a rebind; the base class only
   * declares the slot.
   */
  public abstract void setClickHandler(@Nullable CloudComputerFragment.ClickEvent clickHandler);

  @Nullable
  public CloudComputerFragment.ClickEvent getClickHandler() {
    // Returns null until a handler has been set.
    return mClickHandler;
  }

  @NonNull
  public static FragmentCloudComputerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCloudComputerBinding>inflateInternal(inflater, R.layout.fragment_cloud_computer, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentCloudComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, a parent only supplies layout params, and the caller adds the root
    // later.
    return ViewDataBinding.<FragmentCloudComputerBinding>inflateInternal(inflater, R.layout.fragment_cloud_computer, root, attachToRoot, bindingComponent);
  }

  public static FragmentCloudComputerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudComputerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from fragment_cloud_computer.
    return (FragmentCloudComputerBinding)bind(bindingComponent, view, R.layout.fragment_cloud_computer);
  }
}
