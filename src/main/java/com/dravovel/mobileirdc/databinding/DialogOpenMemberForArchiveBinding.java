/*
 * Holds typed references to the views of the dialog_open_member_for_archive layout: a confirm
 * card, a back image, two recycler lists, a cancel frame and a title. It also holds a listener
 * typed for OpenMemberForArchiveDialog. Static factories either inflate that layout or bind to a
 * view already inflated from it, and each one ends in ViewDataBinding.inflateInternal or bind with
 * the same layout id. setListener is left abstract for the concrete subclass.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OpenMemberForArchiveDialog;

public abstract class DialogOpenMemberForArchiveBinding extends ViewDataBinding {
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
  protected OpenMemberForArchiveDialog.OnClickViewEventListener mListener;

  /**
   * Takes views the subclass has already located from the inflated tree; the final fields keep
   * these references fixed for the life of the binding.
   */
  protected DialogOpenMemberForArchiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView dialogPayConfirmCenterCv, ImageView ivBack,
      RecyclerView rechargeMealList, RecyclerView rechargeTypeList, FrameLayout rlCenterCancel,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogPayConfirmCenterCv = dialogPayConfirmCenterCv;
    this.ivBack = ivBack;
    this.rechargeMealList = rechargeMealList;
    this.rechargeTypeList = rechargeTypeList;
    this.rlCenterCancel = rlCenterCancel;
    this.textTitle = textTitle;
  }

  /**
   * The shown implementation stores the listener and schedules a rebind; null ends with the
   * confirm card and cancel frame having no click handlers.
   */
  public abstract void setListener(
      @Nullable OpenMemberForArchiveDialog.OnClickViewEventListener listener);

  @Nullable
  public OpenMemberForArchiveDialog.OnClickViewEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogOpenMemberForArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, and the inflated tree is not given a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOpenMemberForArchiveBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, also receives the inflated tree,
    // as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenMemberForArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root gets no parent layout params.
    return ViewDataBinding.<DialogOpenMemberForArchiveBinding>inflateInternal(inflater, R.layout.dialog_open_member_for_archive, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogOpenMemberForArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenMemberForArchiveBinding>inflateInternal(inflater, R.layout.dialog_open_member_for_archive, root, attachToRoot, component);
  }

  public static DialogOpenMemberForArchiveBinding bind(@NonNull View view) {
    // The view must come from dialog_open_member_for_archive, since the two-argument form casts
    // the result to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenMemberForArchiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogOpenMemberForArchiveBinding)bind(component, view, R.layout.dialog_open_member_for_archive);
  }
}
