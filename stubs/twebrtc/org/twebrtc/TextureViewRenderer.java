// Stand-in for the WebRTC build (package org.twebrtc) that ships with the Tencent Cloud Gaming SDK: the types the SDK copy names,
// with no native media engine behind them (none loads on the JVM), so no peer connection is ever made.
package org.twebrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** A view that shows the remote video; with no decoder behind it, it stays empty. */
public class TextureViewRenderer extends TextureView implements VideoSink {
    private RendererCommon.RendererEvents rendererEvents;
    private int videoRotation;
    private EglRenderer.ScaleType scaleType = EglRenderer.ScaleType.SCALE_FIT;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;

    public TextureViewRenderer(Context context) {
        super(context);
        setOpaque(false);
    }

    public TextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOpaque(false);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents, int[] configAttributes, RendererCommon.GlDrawer drawer) {
        this.rendererEvents = rendererEvents;
    }

    public void setVideoRotation(int videoRotation) {
        this.videoRotation = videoRotation;
    }

    public void setScaleType(EglRenderer.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void release() {
        rendererEvents = null;
    }
}
