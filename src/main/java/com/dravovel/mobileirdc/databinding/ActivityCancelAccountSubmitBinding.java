/*
 * Holds the two text views of the cancel-account confirmation layout and the click handler they
 * use, with factories that inflate that layout or bind an existing view to it. A subclass provides
 * the views through the constructor and implements setClickHandler. getClickHandler returns the
 * stored handler, which is null before one is set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.CancelAccountSubmitActivity;

public abstract class ActivityCancelAccountSubmitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelTextView;

  @NonNull
  public final AppCompatTextView confirmCancelTextView;

  /**
   * Bindable so that a change can be announced to observers by property id.
   */
  @Bindable
  protected CancelAccountSubmitActivity.ProxyClick mClickHandler;

  /**
   * Views arrive by position: the first becomes cancelTextView and the second
   * confirmCancelTextView, so callers must keep that order.
   */
  protected ActivityCancelAccountSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancel,
      AppCompatTextView confirmCancelAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextView = cancel;
    this.confirmCancelTextView = confirmCancelAccount;
  }

  public abstract void setClickHandler(@Nullable CancelAccountSubmitActivity.ProxyClick clickHandler);

  @Nullable
  public CancelAccountSubmitActivity.ProxyClick getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityCancelAccountSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCancelAccountSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccountSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityCancelAccountSubmitBinding>inflateInternal(inflater, R.layout.activity_cancel_account_submit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccountSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelAccountSubmitBinding>inflateInternal(inflater, R.layout.activity_cancel_account_submit, null, false, component);
  }

  public static ActivityCancelAccountSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccountSubmitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_cancel_account_submit.
    return (ActivityCancelAccountSubmitBinding)bind(component, view, R.layout.activity_cancel_account_submit);
  }
}
