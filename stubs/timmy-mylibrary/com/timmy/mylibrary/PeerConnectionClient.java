// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary;

import android.content.Context;

import com.timmy.mylibrary.callback.ProxyVideoSinks;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.VideoCapturer;

import java.util.List;

/**
 * The peer connection of an AppRTC room call. No native WebRTC engine runs on this host: creating the connection
 * reports it lost, and nothing is sent or received.
 */
public class PeerConnectionClient {
    /** What the peer connection reports to the call. */
    public interface PeerConnectionEvents {
        void onLocalSdp(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onConnected();

        void onConnectionLost();

        void onCallStarted();

        void onStatsReady(StatsReport[] reports);

        void onDataChannelMessage(String msg);
    }

    private final PeerConnectionParameters parameters;
    private final PeerConnectionEvents events;
    private boolean audioEnabled = true;
    private boolean videoSourceEnabled;
    private boolean closed;

    public PeerConnectionClient(Context appContext, EglBase eglBase, PeerConnectionParameters parameters,
                                PeerConnectionEvents events) {
        this.parameters = parameters;
        this.events = events;
    }

    public void createPeerConnectionFactory(PeerConnectionFactory.Options options) {
    }

    public void createPeerConnection(MySurfaceViewRenderer localRender, List<ProxyVideoSinks> remoteSinks,
                                     VideoCapturer videoCapturer, AppRTCClient.SignalingParameters signalingParameters) {
        if (!closed) {
            events.onConnectionLost();
        }
    }

    public void createOffer() {
    }

    public void setRemoteDescription(SessionDescription sdp) {
    }

    public void addRemoteIceCandidate(IceCandidate candidate) {
    }

    public void removeRemoteIceCandidates(IceCandidate[] candidates) {
    }

    public void setAudioEnabled(boolean enable) {
        audioEnabled = enable;
    }

    public void setVideoSourceEnabled(boolean enable, int delayMs) {
        videoSourceEnabled = enable;
    }

    public void sendData(byte[] data, boolean ordered) {
    }

    public void stopCall() {
        videoSourceEnabled = false;
    }

    public void close() {
        closed = true;
    }
}
