/*
 * Holds typed references to the views of the dialog_open_member layout: a confirm card, a back
 * image, two recycler lists, a cancel frame and a title. It also holds a listener variable. Static
 * factories inflate that layout or bind to a view already inflated from it, and each one ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. setListener is left to the
 * concrete subclass.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberDialog;

public abstract class DialogOpenMemberBinding extends ViewDataBinding {
  @NonNull
  public final CardView dialogPayConfirmCenterCv;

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

  @Bindable
  protected OpenMemberDialog.OnClickViewEventListener mListener;

  /**
   * Takes views the subclass has already located; the final fields keep these references fixed for
   * the life of the binding.
   */
  protected DialogOpenMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView dialogPayConfirmCenterCv, ImageView ivBack, RecyclerView rechargeMealList,
      RecyclerView rechargeTypeList, FrameLayout rlCenterCancel, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogPayConfirmCenterCv = dialogPayConfirmCenterCv;
    this.ivBack = ivBack;
    this.rechargeMealList = rechargeMealList;
    this.rechargeTypeList = rechargeTypeList;
    this.rlCenterCancel = rlCenterCancel;
    this.textTitle = textTitle;
  }

  /**
   * The shown implementation stores the listener and schedules a rebind; passing null leaves the
   * confirm card and cancel frame without click handlers.
   */
  public abstract void setListener(@Nullable OpenMemberDialog.OnClickViewEventListener listener);

  @Nullable
  public OpenMemberDialog.OnClickViewEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, and the inflated tree gets no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOpenMemberBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, if attachToRoot is true, also receives the inflated tree,
    // as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives the inflated root no parent layout params.
    return ViewDataBinding.<DialogOpenMemberBinding>inflateInternal(inflater, R.layout.dialog_open_member, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenMemberBinding>inflateInternal(inflater, R.layout.dialog_open_member, root, attachToRoot, component);
  }

  public static DialogOpenMemberBinding bind(@NonNull View view) {
    // The view must come from dialog_open_member, since the two-argument form casts the result to
    // this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOpenMemberBinding)bind(component, view, R.layout.dialog_open_member);
  }
}
