// Stand-in for the WebRTC build (package org.webrtc, with the fork's WebrtcLog) that the app's cloud PC stream and the
// com.timmy.mylibrary client name: the types and members they call. io.github.webrtc-sdk:android is not used: its classes
// call native code (no JVM loads it) and it has no WebrtcLog.
package org.webrtc;

/** An EGL context holder. */
public interface EglBase {
    /** The shared EGL context. */
    interface Context {
    }

    /** A new holder; with no native EGL there is nothing to create or free. */
    static EglBase create() {
        return new EglBase() {
        };
    }

    default void release() {
    }

    /** The context a renderer is set up with; with no native EGL it holds nothing. */
    default Context getEglBaseContext() {
        return new Context() {
        };
    }
}
