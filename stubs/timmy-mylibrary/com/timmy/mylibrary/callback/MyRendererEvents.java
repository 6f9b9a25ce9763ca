// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary.callback;

/** What a MySurfaceViewRenderer reports of the frames it draws. */
public interface MyRendererEvents {
    void onFirstFrameRendered();

    void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);

    void onFpsCallback(long elapsedTimeNs, int framesReceived, int framesDropped, int rendered, float renderFps,
                       String averageRender, String swapBufferTime);
}
