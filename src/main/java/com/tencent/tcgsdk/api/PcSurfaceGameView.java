/*
 * Fixes PCGameView's renderer type to SurfaceViewRendererEx and overrides onCreateViewRenderer to
 * obtain one from RendererFactory. getSurfaceRenderer hands out the inherited mViewRenderer field
 * as a plain IViewRenderer, so callers see only that interface.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

/**
 * 使用Android原生SurfaceView的游戏视图
 */
public class PcSurfaceGameView extends PCGameView<SurfaceViewRendererEx> {

    public PcSurfaceGameView(Context context) {
        super(context);
    }

    public PcSurfaceGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PcSurfaceGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IViewRenderer getSurfaceRenderer(){
        return mViewRenderer;
    }

    @Override
    protected @NonNull SurfaceViewRendererEx onCreateViewRenderer(Context context) {
        return RendererFactory.createSurfaceViewRenderer(context);
    }
}
