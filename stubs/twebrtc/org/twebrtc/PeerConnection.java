// Stand-in for the WebRTC build (package org.twebrtc) that ships with the Tencent Cloud Gaming SDK: the types the SDK copy names,
// with no native media engine behind them (none loads on the JVM): a peer connection carries no media, and the remote answer
// to its offer opens its data channels.
package org.twebrtc;

import java.util.ArrayList;
import java.util.List;

/** A connection to the remote peer. Without the native engine no media flows: the remote answer opens its data channels. */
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
    private final List<DataChannel> dataChannels = new ArrayList<>();

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel(label);
        dataChannels.add(channel);
        return channel;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        localDescription = sdp;
        observer.onSetSuccess();
    }

    /** The remote answer to the local offer connects the peer: its data channels open. */
    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        observer.onSetSuccess();
        if (sdp.type == SessionDescription.Type.ANSWER && localDescription != null) {
            for (DataChannel channel : dataChannels) {
                channel.open();
            }
        }
    }

    /** No media engine: the answer cannot be made. */
    public void createAnswer(SdpObserver observer, MediaConstraints constraints) {
        observer.onCreateFailure("no media engine");
    }
}
