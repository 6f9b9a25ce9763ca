// Stand-in for the WebRTC build (package org.twebrtc) that ships with the Tencent Cloud Gaming SDK: the types the SDK copy names,
// with no native media engine behind them (none loads on the JVM), so no peer connection is ever made.
package org.twebrtc;

/** Renders video frames with EGL. */
public class EglRenderer {
    /** How the frame fills the view. */
    public enum ScaleType {
        SCALE_FILL,
        SCALE_FIT,
        SCALE_CROP
    }
}
