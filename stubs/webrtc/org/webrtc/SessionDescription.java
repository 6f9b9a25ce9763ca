// Stand-in for the WebRTC build (package org.webrtc, with the fork's WebrtcLog) that the app's cloud PC stream and the
// com.timmy.mylibrary client name: the types and members they call. io.github.webrtc-sdk:android is not used: its classes
// call native code (no JVM loads it) and it has no WebrtcLog.
package org.webrtc;

/** An SDP offer or answer. */
public class SessionDescription {
    /** Kind of description. */
    public enum Type {
        OFFER,
        PRANSWER,
        ANSWER
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
