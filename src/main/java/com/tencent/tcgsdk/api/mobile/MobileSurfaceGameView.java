/*
 * Concrete mobile game view that renders through a SurfaceViewRendererEx. Its constructors only
 * chain to MobileGameView, and onCreateViewRenderer supplies the renderer from
 * RendererFactory.createSurfaceViewRenderer.
 */
package com.tencent.tcgsdk.api.mobile;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.api.RendererFactory;
import com.tencent.tcgsdk.api.SurfaceViewRendererEx;

public class MobileSurfaceGameView extends MobileGameView<SurfaceViewRendererEx> {

    public MobileSurfaceGameView(Context context) {
        super(context);
    }

    public MobileSurfaceGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileSurfaceGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected SurfaceViewRendererEx onCreateViewRenderer(Context context) {
        return RendererFactory.createSurfaceViewRenderer(context);
    }
}
