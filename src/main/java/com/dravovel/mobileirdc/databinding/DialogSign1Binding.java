/*
 * Declares the typed holder for the dialog_sign1 layout: fifteen final view fields, among them
 * seven day-item images, title texts, a sign button, a close image and an ad banner container. The
 * concrete subclass fills every field once in its constructor. It declares no bindable variable,
 * so callers attach all behaviour through the fields directly. Static inflate and bind overloads
 * create the binding from the layout resource or attach it to an inflated view, with the shorter
 * overloads supplying the default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class DialogSign1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonSign;

  /**
   * A layout guide for constraints, not a drawn view.
   */
  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final ImageView imageClose;

  /**
   * Fields are ordered alphabetically, not by day; the subclass maps each day to its own slot,
   * first day to slot 6 up to seventh day at slot 12.
   */
  @NonNull
  public final ImageView itemFifthDay;

  @NonNull
  public final ImageView itemFirstDay;

  @NonNull
  public final ImageView itemFourthDay;

  @NonNull
  public final ImageView itemSecondDay;

  @NonNull
  public final ImageView itemSeventhDay;

  @NonNull
  public final ImageView itemSixthDay;

  @NonNull
  public final ImageView itemThirdDay;

  @NonNull
  public final FrameLayout layoutAdBanner;

  /**
   * An inner ConstraintLayout, distinct from the outer one returned by getRoot(); the subclass
   * takes it from slot 2, the outer one from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textViewBottom;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical field order, so the subclass casts must keep these exact
   * positions.
   */
  protected DialogSign1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonSign, Guideline guidelineFirst, ImageView imageClose, ImageView itemFifthDay,
      ImageView itemFirstDay, ImageView itemFourthDay, ImageView itemSecondDay,
      ImageView itemSeventhDay, ImageView itemSixthDay, ImageView itemThirdDay,
      FrameLayout layoutAdBanner, ConstraintLayout rootLayout, TextView textViewBottom,
      TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSign = buttonSign;
    this.guidelineFirst = guidelineFirst;
    this.imageClose = imageClose;
    this.itemFifthDay = itemFifthDay;
    this.itemFirstDay = itemFirstDay;
    this.itemFourthDay = itemFourthDay;
    this.itemSecondDay = itemSecondDay;
    this.itemSeventhDay = itemSeventhDay;
    this.itemSixthDay = itemSixthDay;
    this.itemThirdDay = itemThirdDay;
    this.layoutAdBanner = layoutAdBanner;
    this.rootLayout = rootLayout;
    this.textViewBottom = textViewBottom;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSign1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSign1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSign1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the root only provides layout params.
    return ViewDataBinding.<DialogSign1Binding>inflateInternal(inflater, R.layout.dialog_sign1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSign1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach getRoot() itself.
    return ViewDataBinding.<DialogSign1Binding>inflateInternal(inflater, R.layout.dialog_sign1, null, false, component);
  }

  public static DialogSign1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSign1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_sign1.
    return (DialogSign1Binding)bind(component, view, R.layout.dialog_sign1);
  }
}
