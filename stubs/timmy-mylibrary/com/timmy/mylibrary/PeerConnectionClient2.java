// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary;

import android.content.Context;

import com.timmy.mylibrary.callback.PeerConnectionEvents;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;

import java.math.BigInteger;

/**
 * The peer connections of a Janus video room, one per handle id. No native WebRTC engine runs on this host: creating
 * a connection reports an error and a failed ICE state, and there is no local stream; what is sent on the data
 * channel is kept in the order sent ({@link #sentData}), as no engine carries it to the desktop.
 */
public class PeerConnectionClient2 {
    private final PeerConnectionEvents events;
    private final java.util.List<byte[]> sent = new java.util.concurrent.CopyOnWriteArrayList<>();

    public PeerConnectionClient2(Context appContext, EglBase eglBase, PeerConnectionParameters parameters,
                                 PeerConnectionEvents events) {
        this.events = events;
    }

    public void createPeerConnectionFactory(PeerConnectionFactory.Options options) {
    }

    public void createPeerConnection(MySurfaceViewRenderer localRender, BigInteger handleId) {
        events.onPeerConnectionError("no WebRTC media engine on this device");
        events.onIceConnectionChange("FAILED");
    }

    public void createOffer(BigInteger handleId) {
    }

    public void setRemoteAnswer(BigInteger handleId, SessionDescription sdp) {
    }

    public void setRemoteOffer(BigInteger handleId, SessionDescription sdp) {
    }

    public void enableStatsEvents(boolean enable, int periodMs, BigInteger handleId) {
    }

    public void setRemoteRenderer(BigInteger handleId, MySurfaceViewRenderer renderer) {
    }

    public MediaStream getLocalStream() {
        return null;
    }

    public void sendData(byte[] data) {
        sent.add(data);
    }

    /** The data channel's messages, in the order sent. */
    public java.util.List<byte[]> sentData() {
        return sent;
    }

    public void startVideoSource() {
    }

    public void close() {
        events.onPeerConnectionClosed();
    }

    public void dispose() {
    }
}
