/*
 * Gives typed access to the dialog_guide_operation_demonstration layout. It exposes the layout's
 * Banner and two TextViews as final fields and holds one bindable listener. Callers get an
 * instance from the static inflate or bind methods, which all pass this layout's resource id to
 * the ViewDataBinding helpers. They then hand in a listener, and the subclass's setListener
 * applies it to the views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualaria.banner.Banner;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.GuideOperationDemonstrationDialog;

public abstract class DialogGuideOperationDemonstrationBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerGuideContent;

  @NonNull
  public final TextView modeTile;

  @NonNull
  public final TextView next;

  /**
   * Read by the subclass each time bindings execute. Change it only through setListener, so that
   * the dirty flag, the property notification and the rebind request stay in step with the stored
   * value.
   */
  @Bindable
  protected GuideOperationDemonstrationDialog.OperationDemonstrationListener mListener;

  /**
   * The views arrive already located by the subclass from its bindings array. _localFieldCount is
   * the number of observed fields, and the subclass shown passes zero.
   */
  protected DialogGuideOperationDemonstrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner bannerGuideContent, TextView modeTile, TextView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerGuideContent = bannerGuideContent;
    this.modeTile = modeTile;
    this.next = next;
  }

  /**
   * The subclass stores the listener, sets dirty bit 0x1 and schedules a rebind. Passing null is
   * accepted and clears the click handler on the next rebind.
   */
  public abstract void setListener(@Nullable GuideOperationDemonstrationDialog.OperationDemonstrationListener listener);

  @Nullable
  public GuideOperationDemonstrationDialog.OperationDemonstrationListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogGuideOperationDemonstrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGuideOperationDemonstrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The layout is inflated with no parent and attachToRoot false, so the caller attaches the
    // root view, for example as a dialog's content.
    return ViewDataBinding.<DialogGuideOperationDemonstrationBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_guide_operation_demonstration, null, false, bindingComponent);
  }

  @NonNull
  public static DialogGuideOperationDemonstrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the component overload below, but takes the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGuideOperationDemonstrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogGuideOperationDemonstrationBinding>inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_guide_operation_demonstration, root, attachToRoot, bindingComponent);
  }

  public static DialogGuideOperationDemonstrationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuideOperationDemonstrationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view's binding tag identifies dialog_guide_operation_demonstration.
    return (DialogGuideOperationDemonstrationBinding)bind(bindingComponent, view, com.dravovel.mobileirdc.R.layout.dialog_guide_operation_demonstration);
  }
}
