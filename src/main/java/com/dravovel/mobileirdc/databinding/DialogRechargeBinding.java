/*
 * Exposes the views of the dialog_recharge layout, among them two RecyclerViews, a confirm card
 * with its text, a back icon and a cancel area, together with the bindable
 * RechargeDialog.RechargeClickListener. Callers create the binding through inflate or bind. Each
 * of these asks ViewDataBinding for the binding that belongs to this layout id and casts it to
 * this type. The listener is read through getClickListener, while setting it is left abstract to a
 * subclass that also has to trigger the rebind that applies it to the views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.RechargeDialog;

public abstract class DialogRechargeBinding extends ViewDataBinding {
  @NonNull
  public final CardView dialogPayConfirmCenterCv;

  @NonNull
  public final TextView dialogPayConfirmCenterTv;

  @NonNull
  public final TextView dialogPayTypeLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rechargeMealList;

  @NonNull
  public final RecyclerView rechargeTypeList;

  @NonNull
  public final FrameLayout rlCenterCancel;

  @NonNull
  public final TextView textTitle;

  /**
   * Holds the last listener passed to setClickListener; getClickListener returns it, and null is
   * allowed.
   */
  @Bindable
  protected RechargeDialog.RechargeClickListener mClickListener;

  /**
   * Views are assigned by position, so a subclass must pass them in this exact order; swapping the
   * two RecyclerViews or two of the TextViews would still compile and bind the wrong view to the
   * field.
   */
  protected DialogRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView dialogPayConfirmCenterCv, TextView dialogPayConfirmCenterTv, TextView dialogPayTypeLayout,
      ImageView ivBack, RecyclerView rechargeMealList, RecyclerView rechargeTypeList, FrameLayout rlCenterCancel,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogPayConfirmCenterCv = dialogPayConfirmCenterCv;
    this.dialogPayConfirmCenterTv = dialogPayConfirmCenterTv;
    this.dialogPayTypeLayout = dialogPayTypeLayout;
    this.ivBack = ivBack;
    this.rechargeMealList = rechargeMealList;
    this.rechargeTypeList = rechargeTypeList;
    this.rlCenterCancel = rlCenterCancel;
    this.textTitle = textTitle;
  }

  /**
   * Besides storing the listener in mClickListener, the implementation is expected to schedule a
   * rebind, because the field alone does not reach the views.
   */
  public abstract void setClickListener(@Nullable RechargeDialog.RechargeClickListener clickListener);

  @Nullable
  public RechargeDialog.RechargeClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the returned root view is not attached
    // anywhere until the caller adds it.
    return (DialogRechargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recharge, null, false,
        component);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DialogRechargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recharge, root,
        attachToRoot, component);
  }

  /**
   * Wraps an already inflated view, using DataBindingUtil's default component.
   */
  public static DialogRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_recharge.
    return (DialogRechargeBinding)bind(component, view, R.layout.dialog_recharge);
  }
}
