/*
 * Holds typed references to the views of the help-center layout plus the click handler that layout
 * binds to. Callers get an instance from the static inflate helpers, which hand the
 * activity_help_center layout id to ViewDataBinding.inflateInternal, or from fromView, which binds
 * a view tree already inflated. The view fields are final and set once by the constructor.
 * clickHandler is the only mutable state: the subclass's setClickHandler writes it and
 * getClickHandler reads it back.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity;

public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnSubmit;

  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final LinearLayoutCompat ivTopBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView viewQrCode;

  /**
   * Null until a handler is set; the subclass's click dispatch checks for null and then ignores
   * the click.
   */
  @Bindable
  protected HelpCenterActivity.HelpCenterClickHandler clickHandler;

  /**
   * Takes views the subclass has already pulled out of the inflated root; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ActivityHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnSubmit, RecyclerView faqRecyclerView, LinearLayoutCompat ivTopBg,
      Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle, ImageView viewQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.faqRecyclerView = faqRecyclerView;
    this.ivTopBg = ivTopBg;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.viewQrCode = viewQrCode;
  }

  /**
   * Implementations store the handler and request a rebind; null is accepted and turns every click
   * into a no-op.
   */
  public abstract void setClickHandler(
      @Nullable HelpCenterActivity.HelpCenterClickHandler clickHandler);

  @Nullable
  public HelpCenterActivity.HelpCenterClickHandler getClickHandler() {
    return clickHandler;
  }

  /**
   * Uses the default binding component; with attachToRoot true and a non-null root, the inflated
   * layout is added to root.
   */
  @NonNull
  public static ActivityHelpCenterBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpCenterBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must place binding.getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static ActivityHelpCenterBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpCenterBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, null, false, component);
  }

  /**
   * Binds a view that already holds this layout instead of inflating a new one, using the default
   * component.
   */
  public static ActivityHelpCenterBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpCenterBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHelpCenterBinding)bind(component, view, R.layout.activity_help_center);
  }
}
