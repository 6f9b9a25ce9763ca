// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary.callback;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

import java.math.BigInteger;

/** What the peer connections of a Janus room report, each with the handle it belongs to. */
public interface PeerConnectionEvents {
    void onLocalDescription(SessionDescription sdp, BigInteger handleId);

    void onIceCandidate(IceCandidate candidate, BigInteger handleId);

    void onIceConnected(BigInteger handleId);

    void onIceConnectionChange(String state);

    void onIceDisconnected();

    void onPeerConnectionClosed();

    void onPeerConnectionStatsReady(StatsReport[] reports, BigInteger handleId);

    void onPeerConnectionError(String description);

    void onVideoTrack(BigInteger handleId);

    void onVideoTrackEnded(BigInteger handleId);

    void onDataChannelMessage(String message);
}
