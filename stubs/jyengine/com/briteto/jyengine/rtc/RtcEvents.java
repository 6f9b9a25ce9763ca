// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.rtc;

import org.quavozo.IceCandidate;
import org.quavozo.PeerConnection;
import org.quavozo.SessionDescription;
import org.quavozo.VideoTrack;

import java.util.Map;

/** What RtcClient reports from its peer connection. */
public interface RtcEvents {
    void onLocalDescription(SessionDescription sdp);

    void onIceCandidate(IceCandidate candidate);

    void onIceCandidatesRemoved(IceCandidate[] candidates);

    void onIceConnectionChange(PeerConnection.IceConnectionState newState);

    void onPeerConnectionError(String description);

    void onAddStream(VideoTrack stream);

    void onDataChannelMsg(byte[] msg);

    void onRtcQos(Map<String, String> status);
}
