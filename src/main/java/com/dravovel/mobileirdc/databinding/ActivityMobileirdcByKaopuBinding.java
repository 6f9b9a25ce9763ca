/*
 * Holds typed references to the six views of the activity_mobileirdc_by_kaopu layout, among them a
 * JySurfaceView and a plain SurfaceView, and offers static ways to inflate that layout or bind to
 * a view already inflated from it. It declares no bindable variables, so the view fields are its
 * only state. Every inflate overload ends in ViewDataBinding.inflateInternal and both bind
 * overloads in the inherited ViewDataBinding.bind, all with R.layout.activity_mobileirdc_by_kaopu.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.briteto.jyengine.JySurfaceView;

public abstract class ActivityMobileirdcByKaopuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView debugView;

  @NonNull
  public final FrameLayout layoutContain;

  @NonNull
  public final JySurfaceView videoRender;

  @NonNull
  public final SurfaceView videoRenderLegacy;

  @NonNull
  public final FrameLayout videoRendererLayout;

  /**
   * Each view argument is stored once into a final field, so a subclass must pass its located
   * views in exactly this parameter order.
   */
  protected ActivityMobileirdcByKaopuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, TextView debugView,
      FrameLayout layoutContain, JySurfaceView videoRender, SurfaceView videoRenderLegacy,
      FrameLayout videoRendererLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.debugView = debugView;
    this.layoutContain = layoutContain;
    this.videoRender = videoRender;
    this.videoRenderLegacy = videoRenderLegacy;
    this.videoRendererLayout = videoRendererLayout;
  }

  /**
   * Takes the DataBindingUtil default component and inflates with no parent.
   */
  @NonNull
  public static ActivityMobileirdcByKaopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMobileirdcByKaopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMobileirdcByKaopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight into layout inflation, so whether the layout is attached
    // is up to the caller.
    return ViewDataBinding.<ActivityMobileirdcByKaopuBinding>inflateInternal(inflater, R.layout.activity_mobileirdc_by_kaopu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMobileirdcByKaopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileirdcByKaopuBinding>inflateInternal(inflater, R.layout.activity_mobileirdc_by_kaopu, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating a new one.
   */
  public static ActivityMobileirdcByKaopuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileirdcByKaopuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited bind.
    return (ActivityMobileirdcByKaopuBinding)bind(component, view, R.layout.activity_mobileirdc_by_kaopu);
  }
}
