// Stand-in for the WebRTC build (package org.webrtc, with the fork's WebrtcLog) that the app's cloud PC stream and the
// com.timmy.mylibrary client name: the types and members they call. io.github.webrtc-sdk:android is not used: its classes
// call native code (no JVM loads it) and it has no WebrtcLog.
package org.webrtc;

/** An audio track that can be muted. */
public class AudioTrack {
    private boolean enabled = true;

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public boolean enabled() {
        return enabled;
    }
}
