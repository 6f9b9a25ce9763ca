/*
 * Declares the data-binding class for the activity_about_app layout. It holds final references to
 * sixteen views and two bindable variables, a click handler and toolbar data. Every static inflate
 * and bind method ends in ViewDataBinding.inflateInternal or bind with that layout id and casts
 * the result to this type. The object returned is therefore the concrete subclass the data-binding
 * runtime creates for that layout. The setters for the two variables are abstract, so the subclass
 * decides how a new value reaches the views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.ToolbarData;
import com.dravovel.mobileirdc.ui.activity.AboutAppActivity;

public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView channelTag;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout layoutCompanyPhone;

  @NonNull
  public final FrameLayout layoutCompanyQq;

  @NonNull
  public final FrameLayout layoutCompanyUrl;

  @NonNull
  public final LinearLayout layoutWeb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvCompanyPhone;

  @NonNull
  public final TextView tvCompanyQq;

  @NonNull
  public final TextView tvCompanyUrl;

  /**
   * mClick and mTool are protected so the subclass can assign them; the getters return the current
   * value, which is null until a setter runs.
   */
  @Bindable
  protected AboutAppActivity.ClickHandler mClick;

  @Bindable
  protected ToolbarData mTool;

  /**
   * Stores each view it is given; the caller supplies them already located in the inflated tree,
   * so this constructor does no lookups.
   */
  protected ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView channelTag, EditText edittext, ImageView ivLogo,
      FrameLayout layoutCompanyPhone, FrameLayout layoutCompanyQq, FrameLayout layoutCompanyUrl,
      LinearLayout layoutWeb, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle,
      TextView tvAppVersion, TextView tvAppname, TextView tvCompanyPhone, TextView tvCompanyQq,
      TextView tvCompanyUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.channelTag = channelTag;
    this.edittext = edittext;
    this.ivLogo = ivLogo;
    this.layoutCompanyPhone = layoutCompanyPhone;
    this.layoutCompanyQq = layoutCompanyQq;
    this.layoutCompanyUrl = layoutCompanyUrl;
    this.layoutWeb = layoutWeb;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvAppVersion = tvAppVersion;
    this.tvAppname = tvAppname;
    this.tvCompanyPhone = tvCompanyPhone;
    this.tvCompanyQq = tvCompanyQq;
    this.tvCompanyUrl = tvCompanyUrl;
  }

  public abstract void setClick(@Nullable AboutAppActivity.ClickHandler Click);

  @Nullable
  public AboutAppActivity.ClickHandler getClick() {
    return mClick;
  }

  @Nullable
  public ToolbarData getTool() {
    return mTool;
  }

  public abstract void setTool(@Nullable ToolbarData Tool);

  /**
   * Inflates with no parent, so layout params from the layout's root tag are not applied; use the
   * three-argument form to inflate against a container.
   */
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @Deprecated
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAboutAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_app, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAboutAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_app, null, false, component);
  }

  /**
   * Expects a view inflated from activity_about_app, because the result of bind is cast to this
   * type.
   */
  public static ActivityAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutAppBinding)bind(component, view, R.layout.activity_about_app);
  }
}
