// Stand-in for the WebRTC build renamed to org.quavozo that the app's own streaming engine (com.briteto.jyengine) uses: the types it names,
// with no native media engine behind them (none loads on the JVM): a peer connection can be made, but it can make no
// offer and reports its ICE connection failed, the way WebRTC reports a connection that cannot be set up.
package org.quavozo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** A view that shows the remote video; with no decoder, no frame ever reaches it. */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents rendererEvents;
    private RendererCommon.ScalingType scalingTypeMatchOrientation = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private RendererCommon.ScalingType scalingTypeMismatchOrientation = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private int frameRotation;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.rendererEvents = rendererEvents;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        setScalingType(scalingType, scalingType);
    }

    public void setScalingType(RendererCommon.ScalingType matchOrientation, RendererCommon.ScalingType mismatchOrientation) {
        scalingTypeMatchOrientation = matchOrientation;
        scalingTypeMismatchOrientation = mismatchOrientation;
    }

    public void setFrameRotation(int rotation) {
        frameRotation = rotation;
    }

    /** Frames cannot be drawn without the native renderer; they are dropped. */
    @Override
    public void onFrame(VideoFrame frame) {
    }

    public void release() {
        rendererEvents = null;
    }
}
