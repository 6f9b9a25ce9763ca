/*
 * Abstract binding for the dialog_appointment_notice_confirm layout. It holds the layout's three
 * TextViews and a bindable ClickHandler. Its static factories either inflate the layout or attach
 * to an existing view tree. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding.inflateInternal or
 * bind with this layout id.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.AppointmentNoticeConfirmDialog;

public abstract class DialogAppointmentNoticeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toSee;

  /**
   * Read by the subclass's executeBindings. Change it only through setListener, which marks it
   * dirty and schedules a rebind; writing the field directly changes no click listener.
   */
  @Bindable
  protected AppointmentNoticeConfirmDialog.ClickHandler listener;

  protected DialogAppointmentNoticeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView title, TextView toSee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.title = title;
    this.toSee = toSee;
  }

  /**
   * The subclass stores the handler, sets a dirty bit and requests a rebind. A null handler
   * removes the click listeners at the next bind.
   */
  public abstract void setListener(@Nullable AppointmentNoticeConfirmDialog.ClickHandler listener);

  @Nullable
  public AppointmentNoticeConfirmDialog.ClickHandler getListener() {
    return listener;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static DialogAppointmentNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the overload that passes a null parent and false, so the inflated root is left
   * detached.
   */
  @NonNull
  public static DialogAppointmentNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppointmentNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAppointmentNoticeConfirmBinding>inflateInternal(inflater, R.layout.dialog_appointment_notice_confirm, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogAppointmentNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAppointmentNoticeConfirmBinding>inflateInternal(inflater, R.layout.dialog_appointment_notice_confirm, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a view tree inflated from this layout, because the cast result is
   * keyed on that layout id.
   */
  public static DialogAppointmentNoticeConfirmBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppointmentNoticeConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogAppointmentNoticeConfirmBinding)bind(component, view, R.layout.dialog_appointment_notice_confirm);
  }
}
