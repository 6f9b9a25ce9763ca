/*
 * Exposes the four views of the top-ranking content layout: a spacer view on each side, a banner
 * pager, and the LinearLayoutCompat area around them. Static inflate and bind methods load
 * view_top_ranking_content or attach to an existing view through ViewDataBinding. The short
 * overloads fetch the default component from DataBindingUtil and pass it to the longer ones. The
 * fields are set only by the protected constructor, which the concrete binding calls.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualaria.banner.BannerViewPager2;
import com.dravovel.mobileirdc.R;

public abstract class ViewTopRankingContentBinding extends ViewDataBinding {
  @NonNull
  public final View spaceOnLeft;

  @NonNull
  public final View spaceOnRight;

  @NonNull
  public final BannerViewPager2 topRankingBannerList;

  @NonNull
  public final LinearLayoutCompat topRankingBannerListArea;

  /**
   * The view arguments arrive in the same order as the fields and are stored once in final fields.
   */
  protected ViewTopRankingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spaceOnLeft, View spaceOnRight, BannerViewPager2 topRankingBannerList,
      LinearLayoutCompat topRankingBannerListArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spaceOnLeft = spaceOnLeft;
    this.spaceOnRight = spaceOnRight;
    this.topRankingBannerList = topRankingBannerList;
    this.topRankingBannerListArea = topRankingBannerListArea;
  }

  @NonNull
  public static ViewTopRankingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTopRankingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated detached and the caller adds
    // the returned root.
    return ViewDataBinding.<ViewTopRankingContentBinding>inflateInternal(inflater, R.layout.view_top_ranking_content, null, false, component);
  }

  @NonNull
  public static ViewTopRankingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTopRankingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewTopRankingContentBinding>inflateInternal(inflater, R.layout.view_top_ranking_content, root, attachToRoot, component);
  }

  public static ViewTopRankingContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTopRankingContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from view_top_ranking_content, the layout id given to
    // bind.
    return (ViewTopRankingContentBinding)bind(component, view, R.layout.view_top_ranking_content);
  }
}
