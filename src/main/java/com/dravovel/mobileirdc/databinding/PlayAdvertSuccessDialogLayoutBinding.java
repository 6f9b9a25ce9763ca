/*
 * Typed handle for the success dialog layout, exposing its content container and the imgLight
 * image as final fields that a subclass sets once. The inflate overloads route to
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads route to
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is substituted wherever no component
 * is given.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public abstract class PlayAdvertSuccessDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgLight;

  /**
   * Stores the two views a subclass found. The count argument sizes the observer slots the base
   * class keeps.
   */
  protected PlayAdvertSuccessDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, ImageView imgLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.imgLight = imgLight;
  }

  @NonNull
  public static PlayAdvertSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayAdvertSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent through. When attachToRoot is false, the parent only shapes the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayAdvertSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayAdvertSuccessDialogLayoutBinding>inflateInternal(inflater, R.layout.play_advert_success_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayAdvertSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayAdvertSuccessDialogLayoutBinding>inflateInternal(inflater, R.layout.play_advert_success_dialog_layout, null, false, component);
  }

  public static PlayAdvertSuccessDialogLayoutBinding bind(@NonNull View view) {
    // Binds an existing view that must come from this layout, because the component overload casts
    // the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayAdvertSuccessDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlayAdvertSuccessDialogLayoutBinding)bind(component, view, R.layout.play_advert_success_dialog_layout);
  }
}
