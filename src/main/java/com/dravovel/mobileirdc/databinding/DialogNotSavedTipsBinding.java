/*
 * Typed view holder for the dialog_not_saved_tips layout: two clickable cards, their info texts,
 * and a tip text with a title, plus a bindable event listener. The inflate and bind factories
 * follow the same pattern as the other dialog bindings, and the overloads without a component pass
 * DataBindingUtil's default component. Callers set the listener through setEventListener, which
 * the implementation class overrides so that the new value reaches the card click handlers on the
 * next rebind.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog;

public abstract class DialogNotSavedTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelInfo;

  @NonNull
  public final CardView notSavedCard;

  @NonNull
  public final CardView savedCard;

  @NonNull
  public final TextView savedInfo;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tipsTitle;

  /**
   * Marked bindable so the layout can read it; it is written by the subclass's setEventListener
   * and stays null until a listener is set.
   */
  @Bindable
  protected NotSavedResetTipsDialog.NotSavedTipsEventListener mEventListener;

  /**
   * Parameter order must match the slot order in which the implementation passes views from its
   * bindings array.
   */
  protected DialogNotSavedTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelInfo, CardView notSavedCard, CardView savedCard, TextView savedInfo,
      TextView tips, TextView tipsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelInfo = cancelInfo;
    this.notSavedCard = notSavedCard;
    this.savedCard = savedCard;
    this.savedInfo = savedInfo;
    this.tips = tips;
    this.tipsTitle = tipsTitle;
  }

  @Nullable
  public NotSavedResetTipsDialog.NotSavedTipsEventListener getEventListener() {
    return mEventListener;
  }

  /**
   * Abstract so that the implementation can mark the listener dirty and schedule a rebind after
   * storing it.
   */
  public abstract void setEventListener(@Nullable NotSavedResetTipsDialog.NotSavedTipsEventListener eventListener);

  @NonNull
  public static DialogNotSavedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotSavedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached.
    return ViewDataBinding.<DialogNotSavedTipsBinding>inflateInternal(inflater, R.layout.dialog_not_saved_tips, null, false, component);
  }

  @NonNull
  public static DialogNotSavedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotSavedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotSavedTipsBinding>inflateInternal(inflater, R.layout.dialog_not_saved_tips, root, attachToRoot, component);
  }

  public static DialogNotSavedTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotSavedTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for dialog_not_saved_tips and narrows it to this type.
    return (DialogNotSavedTipsBinding)bind(component, view, R.layout.dialog_not_saved_tips);
  }
}
