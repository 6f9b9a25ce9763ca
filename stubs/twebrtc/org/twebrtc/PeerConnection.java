// Stand-in for the WebRTC build (package org.twebrtc) that ships with the Tencent Cloud Gaming SDK: the types the SDK copy names,
// with no native media engine behind them (none loads on the JVM), so no peer connection is ever made.
package org.twebrtc;

/** A connection to the remote peer. Without the native engine none is made, so it is never in use. */
public class PeerConnection {
    /** Peer connection events. */
    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onConnectionChange(PeerConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        void onTrack(RtpTransceiver transceiver);
    }

    /** ICE connection state. */
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    /** Connection state. */
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    /** ICE gathering state. */
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    /** Signaling state. */
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    private SessionDescription localDescription;

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        return new DataChannel(label);
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        localDescription = sdp;
        observer.onSetSuccess();
    }

    /** No media engine: the answer cannot be made. */
    public void createAnswer(SdpObserver observer, MediaConstraints constraints) {
        observer.onCreateFailure("no media engine");
    }
}
