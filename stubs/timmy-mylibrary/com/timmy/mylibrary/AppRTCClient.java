// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import java.util.ArrayList;
import java.util.List;

/** A signalling client of a video room: joins it, trades SDP and ICE candidates, and leaves. */
public interface AppRTCClient {
    void connect(RoomConnectionParameters connectionParameters);

    void sendOfferSdp(SessionDescription sdp);

    void sendAnswerSdp(SessionDescription sdp);

    void sendLocalIceCandidate(IceCandidate candidate);

    void sendLocalIceCandidateList(IceCandidate[] candidates);

    void disconnect();

    /** Where the room is: the signalling socket's URL, the room id and the TURN servers to relay through. */
    class RoomConnectionParameters {
        /** The states of the room connection. */
        public enum ConnectionState {
            NEW, CONNECTED, CLOSED, ERROR
        }

        public final String wsServerUrl;
        public final String roomId;
        public final List<String> turnServerUrls;

        public RoomConnectionParameters(String wsServerUrl, String roomId) {
            this(wsServerUrl, roomId, new ArrayList<>());
        }

        public RoomConnectionParameters(String wsServerUrl, String roomId, List<String> turnServerUrls) {
            this.wsServerUrl = wsServerUrl;
            this.roomId = roomId;
            this.turnServerUrls = turnServerUrls;
        }

        public RoomConnectionParameters(String wsServerUrl, long roomId) {
            this(wsServerUrl, String.valueOf(roomId));
        }

        public RoomConnectionParameters(String wsServerUrl, long roomId, List<String> turnServerUrls) {
            this(wsServerUrl, String.valueOf(roomId), turnServerUrls);
        }
    }

    /** What the room answered on joining: the ICE servers, whether this side makes the offer, and the offer if the other did. */
    class SignalingParameters {
        public final List<PeerConnection.IceServer> iceServers;
        public final boolean initiator;
        public final SessionDescription offerSdp;

        public SignalingParameters(List<PeerConnection.IceServer> iceServers, boolean initiator, SessionDescription offerSdp) {
            this.iceServers = iceServers;
            this.initiator = initiator;
            this.offerSdp = offerSdp;
        }
    }

    /** What the room reports to the call. */
    interface Events {
        void onConnectedToRoom(SignalingParameters params);

        void onRemoteDescription(SessionDescription sdp);

        void onRemoteIceCandidate(IceCandidate candidate);

        void onRemoteLeft();

        void onRoomError();

        void onChannelOpened();

        void onChannelClosed();

        void onChannelDisconnected(String statusMsg);

        void onChannelError(String description);
    }

    /** What VideoRoomClient2 reports of the room to the call. */
    interface SignalingEvents {
        void onRoomConnected();

        void onRoomJoined();

        void startCall(SignalingParameters signalingParameters);

        void onRemoteDescription(SessionDescription sdp);

        void onRemoteIceCandidate(IceCandidate candidate);

        void addRemoteIceCandidates(IceCandidate[] candidates);

        void onSignalingMessage(String msg);

        void onSocketMessage(String message);

        void uploadRelayUrl(String relayUrl);

        void onRoomLeft();

        void onPeerClosed();

        void onRoomError();

        void onChannelError(String description);

        void onSignalingClosed(String reason);
    }
}
