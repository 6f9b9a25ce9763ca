package com.tencent.tcgsdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;

import org.twebrtc.EglBase;
import org.twebrtc.RendererCommon;
import org.twebrtc.SurfaceViewRenderer;

/**
 * A SurfaceViewRenderer exposed as an IViewRenderer.
 */
public class SurfaceViewRendererEx extends SurfaceViewRenderer implements IViewRenderer {
  private boolean mIsInitialized = false;
  public SurfaceViewRendererEx(Context context) {
    super(context);
  }

  public SurfaceViewRendererEx(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @NonNull
  @Override
  public View get() {
    return this;
  }

  /**
   * Only the first init call after construction or release takes effect. Later calls only log,
   * so the EGL context cannot be replaced until the renderer is released.
   */
  @Override
  public void init(EglBase.Context context, RendererCommon.RendererEvents rendererEvents) {
    if (mIsInitialized) {
      TLog.w("SurfaceViewRenderer", "Renderer is initialized:" + this);
      return;
    }
    super.init(context, rendererEvents);
    mIsInitialized = true;
  }

  @Override
  public void release() {
    super.release();
    mIsInitialized = false;
  }
}
