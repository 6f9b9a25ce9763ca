/*
 * Typed view holder for the dialog_not_signed_today layout, exposing a day-count text, a frame
 * container, a close icon, a reward list, a sign-time row and a tip text, together with a bindable
 * click listener. The factory overloads without a component pass DataBindingUtil's default
 * component to the ones that take it, and those inflate or bind against the layout id. Setting the
 * listener goes through the implementation's setEventListener, which schedules the rebind that
 * attaches the click handlers.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog;

public abstract class DialogNotSignedTodayBinding extends ViewDataBinding {
  @NonNull
  public final TextView days;

  @NonNull
  public final FrameLayout layoutAdBanner;

  @NonNull
  public final ImageView signClose;

  @NonNull
  public final RecyclerView signInSucceededRewardListSecond;

  @NonNull
  public final LinearLayout signTime;

  @NonNull
  public final TextView tips;

  /**
   * Null until setEventListener runs; it is read back through getEventListener.
   */
  @Bindable
  protected NotSignedTodayDialog.OnClickViewEventListener mEventListener;

  /**
   * Views must arrive in this parameter order, which the implementation matches slot by slot; for
   * example, slot 5 becomes days and slot 1 becomes signTime.
   */
  protected DialogNotSignedTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView days, FrameLayout layoutAdBanner, ImageView signClose,
      RecyclerView signInSucceededRewardListSecond, LinearLayout signTime, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.days = days;
    this.layoutAdBanner = layoutAdBanner;
    this.signClose = signClose;
    this.signInSucceededRewardListSecond = signInSucceededRewardListSecond;
    this.signTime = signTime;
    this.tips = tips;
  }

  @Nullable
  public NotSignedTodayDialog.OnClickViewEventListener getEventListener() {
    return mEventListener;
  }

  /**
   * Declared abstract so that the implementation can flag the change and request a rebind after
   * storing the value.
   */
  public abstract void setEventListener(@Nullable NotSignedTodayDialog.OnClickViewEventListener eventListener);

  @NonNull
  public static DialogNotSignedTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotSignedTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root stays detached.
    return ViewDataBinding.<DialogNotSignedTodayBinding>inflateInternal(inflater, R.layout.dialog_not_signed_today, null, false, component);
  }

  @NonNull
  public static DialogNotSignedTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotSignedTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null parent, the root is added to that parent during
    // inflation.
    return ViewDataBinding.<DialogNotSignedTodayBinding>inflateInternal(inflater, R.layout.dialog_not_signed_today, root, attachToRoot, component);
  }

  public static DialogNotSignedTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotSignedTodayBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for dialog_not_signed_today to this type.
    return (DialogNotSignedTodayBinding)bind(component, view, R.layout.dialog_not_signed_today);
  }
}
