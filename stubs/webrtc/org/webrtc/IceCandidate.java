// Stand-in for the WebRTC build (package org.webrtc, with the fork's WebrtcLog) that the app's cloud PC stream and the
// com.timmy.mylibrary client name: the types and members they call. io.github.webrtc-sdk:android is not used: its classes
// call native code (no JVM loads it) and it has no WebrtcLog.
package org.webrtc;

/** A network candidate of a peer connection. */
public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;
    /** The STUN/TURN server the candidate came from; empty for one made from SDP. */
    public final String serverUrl = "";

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }

    @Override
    public String toString() {
        return sdpMid + ":" + sdpMLineIndex + ":" + sdp;
    }
}
