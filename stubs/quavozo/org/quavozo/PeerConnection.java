// Stand-in for the WebRTC build renamed to org.quavozo that the app's own streaming engine (com.briteto.jyengine) uses: the types it names,
// with no native media engine behind them (none loads on the JVM): a peer connection can be made, but it can make no
// offer and reports its ICE connection failed, the way WebRTC reports a connection that cannot be set up.
package org.quavozo;

import java.util.List;

/**
 * A connection to the remote peer. Without the native engine it can neither make an offer nor apply a remote
 * description: it tells the SdpObserver so, and its Observer that the ICE connection and the connection failed.
 */
public class PeerConnection {
    /** Peer connection events. */
    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    /** ICE connection state. */
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    /** Connection state. */
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    /** ICE gathering state. */
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    /** Signaling state. */
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    /** Which TCP candidates are gathered. */
    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    /** How media lines share a transport. */
    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    /** Whether RTCP shares the RTP port. */
    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    /** Whether candidates keep being gathered. */
    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    /** A STUN or TURN server. */
    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        /** Builds an IceServer. */
        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(uri, username, password);
            }
        }
    }

    /** Settings of a new connection. */
    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private static final String NO_ENGINE = "no media engine";
    private final Observer observer;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean failed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        return new DataChannel(label);
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        sdpObserver.onSetFailure(NO_ENGINE);
        fail();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        sdpObserver.onSetFailure(NO_ENGINE);
        fail();
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateFailure(NO_ENGINE);
        fail();
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateFailure(NO_ENGINE);
        fail();
    }

    /** No remote candidate can be used before a remote description is set. */
    public boolean addIceCandidate(IceCandidate candidate) {
        return false;
    }

    /** Reports an empty report: nothing was sent or received. */
    public void getStats(RTCStatsCollectorCallback callback) {
        callback.onStatsDelivered(new RTCStatsReport(System.currentTimeMillis() * 1000.0,
                new java.util.HashMap<String, RTCStats>()));
    }

    public void dispose() {
        observer.onIceConnectionChange(IceConnectionState.CLOSED);
    }

    private void fail() {
        if (failed) {
            return;
        }
        failed = true;
        observer.onIceConnectionChange(IceConnectionState.FAILED);
        observer.onConnectionChange(PeerConnectionState.FAILED);
    }
}
