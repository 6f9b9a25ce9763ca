/*
 * Builds the two renderer kinds: the surface-based one gets hardware scaling turned on before it
 * is returned, while the texture-based one is returned as constructed.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;

import androidx.annotation.NonNull;

public final class RendererFactory {

  @NonNull
  public static SurfaceViewRendererEx createSurfaceViewRenderer(Context context) {
    SurfaceViewRendererEx surfaceViewRendererEx = new SurfaceViewRendererEx(context);
    // 硬件缩放
    surfaceViewRendererEx.setEnableHardwareScaler(true);

    return surfaceViewRendererEx;
  }

  @NonNull
  public static TextureViewRendererEx createTextureViewRenderer(Context context) {
    return new TextureViewRendererEx(context);
  }

}
