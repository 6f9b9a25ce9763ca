package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding for the circle's video screen: one player filling the screen, with no variables.
 */
public abstract class ActivityCircleVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer videoShow;

  protected ActivityCircleVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGSYVideoPlayer videoShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoShow = videoShow;
  }
}
