// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/** The room client of WebRtcConnectControlHelper: VideoRoomClient's signalling, its events told as SignalingEvents. */
public class VideoRoomClient2 {
    private final VideoRoomClient client;

    public VideoRoomClient2(final AppRTCClient.SignalingEvents events) {
        client = new VideoRoomClient(new AppRTCClient.Events() {
            @Override
            public void onConnectedToRoom(AppRTCClient.SignalingParameters params) {
                events.onRoomJoined();
                events.startCall(params);
            }

            @Override
            public void onRemoteDescription(SessionDescription sdp) {
                events.onRemoteDescription(sdp);
            }

            @Override
            public void onRemoteIceCandidate(IceCandidate candidate) {
                events.onRemoteIceCandidate(candidate);
            }

            @Override
            public void onRemoteLeft() {
                events.onRoomLeft();
            }

            @Override
            public void onRoomError() {
                events.onRoomError();
            }

            @Override
            public void onChannelOpened() {
                events.onRoomConnected();
            }

            @Override
            public void onChannelClosed() {
                events.onSignalingClosed("closed");
            }

            @Override
            public void onChannelDisconnected(String statusMsg) {
                events.onSignalingClosed(statusMsg);
            }

            @Override
            public void onChannelError(String description) {
                events.onChannelError(description);
            }
        });
    }

    public void connectToRoom(AppRTCClient.RoomConnectionParameters parameters) {
        client.connect(parameters);
    }

    public void disconnectFromRoom() {
        client.disconnect();
    }

    /** An offer goes as the offer; anything else as the answer. */
    public void sendLocalDescription(SessionDescription sdp) {
        if (sdp.type == SessionDescription.Type.OFFER) {
            client.sendOfferSdp(sdp);
        } else {
            client.sendAnswerSdp(sdp);
        }
    }

    public void sendLocalIceCandidate(IceCandidate candidate) {
        client.sendLocalIceCandidate(candidate);
    }

    /** The room protocol has no removal message: removed candidates are left to expire. */
    public void sendLocalIceCandidateRemovals(IceCandidate[] candidates) {
    }
}
