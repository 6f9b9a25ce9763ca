/*
 * Gives typed access to four text views of the account-cancellation-submitted layout and holds a
 * slot for their click handler. It also provides factories that inflate that layout or bind an
 * existing view to it. A subclass passes the views in through the constructor and implements
 * setClickHandler. getClickHandler returns whatever was stored, which is null until a handler is
 * set.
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
import com.dravovel.mobileirdc.ui.activity.CancelAccountSubmittedActivity;

public abstract class ActivityCancelAccountSubmittedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tipsFirstText;

  @NonNull
  public final AppCompatTextView tipsSecondText;

  @NonNull
  public final AppCompatTextView gotItText;

  @NonNull
  public final AppCompatTextView withdrawalText;

  /**
   * Bindable so that updates can be announced to observers by property id.
   */
  @Bindable
  protected CancelAccountSubmittedActivity.CancelAccountSubmittedClickHandler mClickHandler;

  /**
   * The mapping is positional: the four views become tipsFirstText, tipsSecondText, gotItText and
   * withdrawalText in that order. Reordering the arguments would swap the fields.
   */
  protected ActivityCancelAccountSubmittedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancelAccountSubmittedTipsFirst,
      AppCompatTextView cancelAccountSubmittedTipsSecond,
      AppCompatTextView gotIt, AppCompatTextView withdrawalOfApplication) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsFirstText = cancelAccountSubmittedTipsFirst;
    this.tipsSecondText = cancelAccountSubmittedTipsSecond;
    this.gotItText = gotIt;
    this.withdrawalText = withdrawalOfApplication;
  }

  public abstract void setClickHandler(@Nullable CancelAccountSubmittedActivity.CancelAccountSubmittedClickHandler clickHandler);

  @Nullable
  public CancelAccountSubmittedActivity.CancelAccountSubmittedClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityCancelAccountSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCancelAccountSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccountSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to the parent or only takes its layout
    // params.
    return ViewDataBinding.<ActivityCancelAccountSubmittedBinding>inflateInternal(inflater, R.layout.activity_cancel_account_submitted, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccountSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivityCancelAccountSubmittedBinding>inflateInternal(inflater, R.layout.activity_cancel_account_submitted, null, false, component);
  }

  public static ActivityCancelAccountSubmittedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccountSubmittedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view was inflated from activity_cancel_account_submitted; bind returns the
    // binding registered for that layout.
    return (ActivityCancelAccountSubmittedBinding)bind(component, view, R.layout.activity_cancel_account_submitted);
  }
}
