/*
 * Counterpart of PcSurfaceGameView that fixes PCGameView's renderer type to TextureViewRendererEx
 * and builds it through RendererFactory in onCreateViewRenderer; unlike the surface variant, it
 * has no public getter for the renderer.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

/**
 * 使用TextureView的游戏视图
 */
public class PcTextureGameView extends PCGameView<TextureViewRendererEx> {

    public PcTextureGameView(Context context) {
        super(context);
    }

    public PcTextureGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PcTextureGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected @NonNull TextureViewRendererEx onCreateViewRenderer(Context context) {
        return RendererFactory.createTextureViewRenderer(context);
    }
}
