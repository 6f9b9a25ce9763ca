/*
 * Holds typed references to the simple-play layout's root FrameLayout and its
 * StandardGSYVideoPlayer. It declares no bindable variables, so it serves only as a view lookup.
 * The constructor stores both views once. The static inflate and bind factories route to
 * ViewDataBinding with R.layout.activity_simple_play, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivitySimplePlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityPlay;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * activityPlay is the layout root and videoPlayer its only other mapped view; the subclass
   * passes them from slots 0 and 1.
   */
  protected ActivitySimplePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityPlay, StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPlay = activityPlay;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivitySimplePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimplePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimplePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimplePlayBinding>inflateInternal(inflater, R.layout.activity_simple_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySimplePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root, for example via
    // setContentView.
    return ViewDataBinding.<ActivitySimplePlayBinding>inflateInternal(inflater, R.layout.activity_simple_play, null, false, component);
  }

  public static ActivitySimplePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimplePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_simple_play.
    return (ActivitySimplePlayBinding)bind(component, view, R.layout.activity_simple_play);
  }
}
