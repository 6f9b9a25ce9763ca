// Stand-in for the WebRTC build (package org.twebrtc) that ships with the Tencent Cloud Gaming SDK: the types the SDK copy names,
// with no native media engine behind them (none loads on the JVM), so no peer connection is ever made.
package org.twebrtc;

/** Types shared by the renderers. */
public class RendererCommon {
    /** Renderer events. */
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }

    /** Draws a frame into the current EGL surface. */
    public interface GlDrawer {
    }

    /** How the frame is scaled into the view. */
    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }
}
