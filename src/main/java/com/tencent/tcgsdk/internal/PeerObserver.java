/*
 * Receives peer connection callbacks and forwards four kinds to the KeyLabels listener: added
 * tracks, connection state, ICE connection state and removed streams. Each is sent under the
 * KeyLabels class lock and skipped when no listener is set. The other callbacks, including ICE
 * candidates, gathering and signaling changes, renegotiation and remotely opened data channels,
 * are only logged. For each new transceiver it also attaches a receiver observer that logs when
 * the first packet arrives, together with the transceiver's mid.
 */
package com.tencent.tcgsdk.internal;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;

import java.util.Arrays;

import org.twebrtc.DataChannel;
import org.twebrtc.IceCandidate;
import org.twebrtc.MediaStream;
import org.twebrtc.MediaStreamTrack;
import org.twebrtc.PeerConnection;
import org.twebrtc.RtpReceiver;
import org.twebrtc.RtpTransceiver;

final class PeerObserver implements PeerConnection.Observer {
    final KeyLabels keyLabels;

    PeerObserver(KeyLabels keyLabels) {
        this.keyLabels = keyLabels;
    }

    public final void onAddStream(@NonNull MediaStream mediaStream) {
        // Only logged. The listener hears about new media through onAddTrack instead.
        TLog.i(true, "[PeerConnectionClient]", "onAddStream->" + mediaStream.videoTracks + " " + mediaStream.audioTracks);
    }

    public final void onAddTrack(@NonNull RtpReceiver receiver, @NonNull MediaStream[] mediaStreams) {
        // receiver.track() is used without a null check, so the receiver must carry a track when
        // this runs.
        MediaStreamTrack track = receiver.track();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onAddTrack->")
                .append(receiver)
                .append(" kind:")
                .append(track.kind())
                .append(" id:")
                .append(track.id())
                .append("\n")
                .append("streams size->")
                .append(mediaStreams.length);
        TLog.i(true, "[PeerConnectionClient]", stringBuilder.toString());

        // The listener is read under the class lock because setEvents may replace it from another
        // thread.
        synchronized (KeyLabels.class) {
            if (this.keyLabels.events != null) {
                this.keyLabels.events.onTrackAdded(receiver, mediaStreams);
            }
        }
    }

    public final void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onConnectionChange->" + newState);

        synchronized (KeyLabels.class) {
            if (this.keyLabels.events != null) {
                this.keyLabels.events.onConnectionStateChanged(newState);
            }
        }
    }

    /**
     * This callback does not add the channel to dataChannels, so sendData cannot reach a remotely
     * opened channel through it.
     */
    public final void onDataChannel(DataChannel dataChannel) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onDataChannel->" + dataChannel);
    }


    /**
     * Candidates are only logged and are not passed to the listener or sent anywhere.
     */
    public final void onIceCandidate(IceCandidate iceCandidate) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onIceCandidate->" + iceCandidate);
    }

    public final void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        // Arrays.toString prints every removed candidate, not a count.
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onIceCandidatesRemoved->iceCandidates.size:" + Arrays.toString(iceCandidates));
    }

    public final void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onIceConnectionChange->" + newState);

        synchronized (KeyLabels.class) {
            if (this.keyLabels.events != null) {
                this.keyLabels.events.onIceStateChanged(newState);
            }
        }
    }

    public final void onIceConnectionReceivingChange(boolean b) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onIceConnectionReceivingChange->" + b);
    }

    public final void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onIceGatheringChange->" + newState);
    }


    public final void onRemoveStream(MediaStream mediaStream) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onRemoveStream->" + mediaStream);

        synchronized (KeyLabels.class) {
            if (this.keyLabels.events != null) {
                this.keyLabels.events.onStreamRemoved(mediaStream);
            }
        }
    }

    public final void onRenegotiationNeeded() {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onRenegotiationNeeded");
    }

    public final void onSignalingChange(PeerConnection.SignalingState newState) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onSignalingChange->" + newState);
    }

    /**
     * Installs a receiver observer so that the first packet on this transceiver is logged with its
     * media type and mid.
     */
    public final void onTrack(@NonNull final RtpTransceiver transceiver) {
        TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onTrack->" + transceiver);

        transceiver.getReceiver().SetObserver(new RtpReceiver.Observer() {
            public final void onFirstPacketReceived(MediaStreamTrack.MediaType mediaType) {
                TLog.i(true, "[PeerConnectionClient]", "createPeerConnection.onFirstPacketReceived->" + mediaType + " " + transceiver.getMid());
            }
        });
    }
}
