/*
 * Exposes the views of the contact-us layout as final fields and holds the ProxyClick handler that
 * the layout's click bindings call into. Static inflate and bind methods either build an instance
 * from the activity_contact_us layout or attach one to a view tree that is already inflated. Each
 * short overload fills in the default binding component and delegates to the overload that takes a
 * component. Subclasses supply setClick, which stores the handler and schedules a rebind.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.ContactUsActivity;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contactUsImage;

  @NonNull
  public final TextView contactUsDes;

  @NonNull
  public final TextView contactUsNumber;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView serverTimeView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView qrCode;

  /**
   * Stays null until setClick runs, and getClick returns it as it is. In the implementing
   * subclass, a click that arrives while it is null does nothing.
   */
  @Bindable
  protected ContactUsActivity.ProxyClick click;

  /**
   * The parameters come in a different order from the field declarations and under layout-style
   * names, so each is matched by name. ivContactUsImg goes to contactUsImage, textViewServerTime
   * to serverTimeView, tvContactUsDes to contactUsDes, tvContactUsNumber to contactUsNumber and
   * viewQrCode to qrCode.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContactUsImg, Space space, TextView textViewServerTime, Toolbar toolbar,
      ImageView toolbarBack, TextView toolbarTitle, TextView tvContactUsDes,
      TextView tvContactUsNumber, ImageView viewQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactUsImage = ivContactUsImg;
    this.space = space;
    this.serverTimeView = textViewServerTime;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.contactUsDes = tvContactUsDes;
    this.contactUsNumber = tvContactUsNumber;
    this.qrCode = viewQrCode;
  }

  /**
   * Abstract so that the subclass can mark the handler dirty and request a rebind as well as store
   * it.
   */
  public abstract void setClick(@Nullable ContactUsActivity.ProxyClick click);

  @Nullable
  public ContactUsActivity.ProxyClick getClick() {
    return click;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component and passes root and attachToRoot straight through to layout
   * inflation.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, which is the same as passing root null and attachToRoot false to
   * the four-argument form.
   */
  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  /**
   * The result of the base bind is cast to this type, so the view must come from the
   * activity_contact_us layout.
   */
  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
