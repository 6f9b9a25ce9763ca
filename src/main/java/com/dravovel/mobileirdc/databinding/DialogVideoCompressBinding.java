/*
 * Declares the base binding for a layout with a close image, a loading image inside a FrameLayout,
 * a loading ConstraintLayout, a Space and a title TextView. It also holds a bindable listener of
 * OperationSettingsDialog's click type. The static inflate and bind factories all resolve to
 * R.layout.dialog_video_compress through ViewDataBinding, which returns the concrete subclass.
 * That subclass passes the view references to the constructor and implements setListener.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OperationSettingsDialog;

public abstract class DialogVideoCompressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ConstraintLayout layoutLoadingContent;

  @NonNull
  public final FrameLayout layoutLoadingImage;

  @NonNull
  public final Space marginspacer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held for subclasses. getListener returns it, and setting it is left to the subclass.
   */
  @Bindable
  protected OperationSettingsDialog.OnClickViewEventListener mListener;

  /**
   * The view references are stored as given; the subclass maps the inflated views onto these
   * parameters.
   */
  protected DialogVideoCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageClose, ImageView ivLoading, ConstraintLayout layoutLoadingContent,
      FrameLayout layoutLoadingImage, Space marginspacer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.ivLoading = ivLoading;
    this.layoutLoadingContent = layoutLoadingContent;
    this.layoutLoadingImage = layoutLoadingImage;
    this.marginspacer = marginspacer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogVideoCompressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, no parent layout params are applied, and the
    // caller must add the root to a container.
    return ViewDataBinding.<DialogVideoCompressBinding>inflateInternal(inflater, R.layout.dialog_video_compress, null, false, component);
  }

  @NonNull
  public static DialogVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoCompressBinding>inflateInternal(inflater, R.layout.dialog_video_compress, root, attachToRoot, component);
  }

  public static DialogVideoCompressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoCompressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating one; the cast expects a view from
    // R.layout.dialog_video_compress.
    return (DialogVideoCompressBinding)ViewDataBinding.bind(component, view, R.layout.dialog_video_compress);
  }

  @Nullable
  public OperationSettingsDialog.OnClickViewEventListener getListener() {
    return mListener;
  }

  /**
   * The concrete binding decides whether setting the listener triggers a rebind.
   */
  public abstract void setListener(@Nullable OperationSettingsDialog.OnClickViewEventListener listener);
}
