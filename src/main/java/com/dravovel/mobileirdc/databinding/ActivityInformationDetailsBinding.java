/*
 * Holds typed references to the views of the information-details layout, including the like and
 * collect buttons with their icon and label views, plus the click handler the layout binds to.
 * Instances come from the static helpers. The inflate variants pass the
 * activity_information_details layout id to ViewDataBinding.inflateInternal, and fromView binds a
 * tree that is already inflated. Every view field is final and assigned once in the constructor;
 * clickHandler is the single mutable field, written through the subclass's setClickHandler.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.InformationDetailsActivity;

public abstract class ActivityInformationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnCollectClick;

  @NonNull
  public final CardView btnLikeClick;

  @NonNull
  public final ImageView ivCollectDefault;

  @NonNull
  public final ImageView ivLikeDefault;

  @NonNull
  public final LinearLayout layoutInformationWeb;

  @NonNull
  public final LinearLayout linearLikeCollectBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarShare;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCollectDefault;

  @NonNull
  public final TextView tvLikeDefault;

  /**
   * Read at click time by the subclass; while it is null, clicks on the back, share, collect and
   * like views do nothing.
   */
  @Bindable
  protected InformationDetailsActivity.InformationDetailsClickHandler clickHandler;

  /**
   * Views arrive already cast by the subclass from its bindings array, in this parameter order.
   */
  protected ActivityInformationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnCollectClick, CardView btnLikeClick,
      ImageView ivCollectDefault, ImageView ivLikeDefault, LinearLayout layoutInformationWeb,
      LinearLayout linearLikeCollectBottom, Toolbar toolbar, ImageView toolbarBack,
      ImageView toolbarShare, TextView toolbarTitle, TextView tvCollectDefault,
      TextView tvLikeDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollectClick = btnCollectClick;
    this.btnLikeClick = btnLikeClick;
    this.ivCollectDefault = ivCollectDefault;
    this.ivLikeDefault = ivLikeDefault;
    this.layoutInformationWeb = layoutInformationWeb;
    this.linearLikeCollectBottom = linearLikeCollectBottom;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarShare = toolbarShare;
    this.toolbarTitle = toolbarTitle;
    this.tvCollectDefault = tvCollectDefault;
    this.tvLikeDefault = tvLikeDefault;
  }

  /**
   * Implementations keep the handler for later clicks and may be called with null to stop
   * dispatch.
   */
  public abstract void setClickHandler(
      @Nullable InformationDetailsActivity.InformationDetailsClickHandler clickHandler);

  @Nullable
  public InformationDetailsActivity.InformationDetailsClickHandler getClickHandler() {
    return clickHandler;
  }

  /**
   * Default-component variant; attachToRoot decides whether root receives the inflated layout as a
   * child or only supplies its layout params.
   */
  @NonNull
  public static ActivityInformationDetailsBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared path of the attached inflate helpers; component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityInformationDetailsBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationDetailsBinding>inflateInternal(inflater, R.layout.activity_information_details, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller must add the root view to a hierarchy.
   */
  @NonNull
  public static ActivityInformationDetailsBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInformationDetailsBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationDetailsBinding>inflateInternal(inflater, R.layout.activity_information_details, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout with the default component.
   */
  public static ActivityInformationDetailsBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of bind to this type, which assumes the view holds
   * activity_information_details.
   */
  @Deprecated
  public static ActivityInformationDetailsBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInformationDetailsBinding)bind(component, view, R.layout.activity_information_details);
  }
}
