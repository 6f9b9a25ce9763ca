/*
 * Base binding for the common advert dialog layout: it holds thirteen views as public final
 * fields, including the content container, an icon, cancel and confirm buttons, a close image, a
 * banner frame and hour, minute and second text views. It declares no bindable variable, so its
 * only state is the views themselves. The inflate and bind factories route to ViewDataBinding with
 * R.layout.dialog_advert_common. A subclass supplies the views through the protected constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class DialogAdvertCommonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView clickCancel;

  @NonNull
  public final TextView clickConfirm;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView clickTv;

  @NonNull
  public final ImageView advertIcon;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView hour;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final FrameLayout layoutAdBanner;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView second;

  @NonNull
  public final Space space;

  /**
   * Several parameter names differ from the fields they fill: dialogAdvertCommonIv goes to
   * advertIcon, secound to second, and the dialogAdvertCommonClick parameters and
   * dialogAdvertCommonTimerLayout to the matching click and timer fields. A subclass must pass the
   * views in exactly this order.
   */
  protected DialogAdvertCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, TextView dialogAdvertCommonClickCancel,
      TextView dialogAdvertCommonClickConfirm, LinearLayout dialogAdvertCommonClickLayout,
      TextView dialogAdvertCommonClickTv, ImageView dialogAdvertCommonIv,
      LinearLayout dialogAdvertCommonTimerLayout, TextView hour, ImageView imageClose,
      FrameLayout layoutAdBanner, TextView minute, TextView secound, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.clickCancel = dialogAdvertCommonClickCancel;
    this.clickConfirm = dialogAdvertCommonClickConfirm;
    this.clickLayout = dialogAdvertCommonClickLayout;
    this.clickTv = dialogAdvertCommonClickTv;
    // The icon parameter is stored under the advertIcon name, so callers reach it only through
    // that field.
    this.advertIcon = dialogAdvertCommonIv;
    this.timerLayout = dialogAdvertCommonTimerLayout;
    this.hour = hour;
    this.imageClose = imageClose;
    this.layoutAdBanner = layoutAdBanner;
    this.minute = minute;
    // Fills the second field, the last of the three time text views after hour and minute.
    this.second = secound;
    this.space = space;
  }

  @NonNull
  public static DialogAdvertCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and gives the same result as inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAdvertCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdvertCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id binds this class to dialog_advert_common; the generic argument fixes the
    // returned type.
    return ViewDataBinding.<DialogAdvertCommonBinding>inflateInternal(inflater, R.layout.dialog_advert_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAdvertCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root unattached for the dialog to install.
    return ViewDataBinding.<DialogAdvertCommonBinding>inflateInternal(inflater, R.layout.dialog_advert_common, null, false, component);
  }

  public static DialogAdvertCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdvertCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_advert_common.
    return (DialogAdvertCommonBinding)bind(component, view, R.layout.dialog_advert_common);
  }
}
