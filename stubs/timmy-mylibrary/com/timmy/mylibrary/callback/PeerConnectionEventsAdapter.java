// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary.callback;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

import java.math.BigInteger;

/** PeerConnectionEvents that ignore every event; a caller overrides the ones it handles. */
public abstract class PeerConnectionEventsAdapter implements PeerConnectionEvents {
    @Override
    public void onLocalDescription(SessionDescription sdp, BigInteger handleId) {
    }

    @Override
    public void onIceCandidate(IceCandidate candidate, BigInteger handleId) {
    }

    @Override
    public void onIceConnected(BigInteger handleId) {
    }

    @Override
    public void onIceConnectionChange(String state) {
    }

    @Override
    public void onIceDisconnected() {
    }

    @Override
    public void onPeerConnectionClosed() {
    }

    @Override
    public void onPeerConnectionStatsReady(StatsReport[] reports, BigInteger handleId) {
    }

    @Override
    public void onPeerConnectionError(String description) {
    }

    @Override
    public void onVideoTrack(BigInteger handleId) {
    }

    @Override
    public void onVideoTrackEnded(BigInteger handleId) {
    }

    @Override
    public void onDataChannelMessage(String message) {
    }
}
