// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary.callback;

import com.timmy.mylibrary.MySurfaceViewRenderer;

/** Hands a remote track's frames to the renderer it targets; the target can change during a call. */
public class ProxyVideoSinks {
    private MySurfaceViewRenderer target;

    public synchronized void setTarget(MySurfaceViewRenderer target) {
        this.target = target;
    }

    public synchronized MySurfaceViewRenderer getTarget() {
        return target;
    }
}
