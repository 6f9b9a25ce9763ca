/*
 * Adapts the texture-based WebRTC renderer to IViewRenderer: get returns the view itself, and a
 * flag makes init take effect once until release clears it. Initialization always uses an RGBA EGL
 * config with a GlRectDrawer.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;

import org.twebrtc.EglBase;
import org.twebrtc.GlRectDrawer;
import org.twebrtc.RendererCommon;
import org.twebrtc.TextureViewRenderer;

public class TextureViewRendererEx extends TextureViewRenderer implements IViewRenderer {
  private boolean mIsInitialized = false;

  public TextureViewRendererEx(Context context) {
    super(context);
  }

  public TextureViewRendererEx(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @NonNull
  @Override
  public View get() {
    return this;
  }

  /**
   * Only the first call after construction or release initializes. setOpaque(false) lets
   * transparent pixels show what lies behind the view.
   */
  @Override
  public void init(EglBase.Context context, RendererCommon.RendererEvents rendererEvents) {
    if (mIsInitialized) {
      TLog.w("TextureViewRenderer", "Renderer is initialized:" + this);
      return;
    }
    super.init(context, rendererEvents, EglBase.CONFIG_RGBA, new GlRectDrawer());
    setOpaque(false);
    mIsInitialized = true;
  }

  @Override
  public void release() {
    // The flag is cleared only after the parent release, so a later init call is accepted again.
    super.release();
    mIsInitialized = false;
  }
}
