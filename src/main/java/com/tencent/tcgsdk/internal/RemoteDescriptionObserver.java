/*
 * Reports the result of applying a remote SDP of the given type. A failure in either the create or
 * the set callback reaches the listener as onRemoteDescriptionFailed with the error text. After a
 * remote OFFER is applied, it starts the answer step by calling createAnswer with an
 * AnswerObserver, which then sets and sends the local answer.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.TLog;

import java.util.ArrayList;

import org.twebrtc.MediaConstraints;
import org.twebrtc.PeerConnection;
import org.twebrtc.SdpObserver;
import org.twebrtc.SessionDescription;

final class RemoteDescriptionObserver implements SdpObserver {
    /**
     * Type of the remote description being applied. Only OFFER leads to an answer, so any other
     * type ends at onSetSuccess.
     */
    final SessionDescription.Type type;
    final KeyLabels keyLabels;

    RemoteDescriptionObserver(KeyLabels keyLabels, SessionDescription.Type type) {
        this.keyLabels = keyLabels;
        this.type = type;
    }

    public final void onCreateFailure(String error) {
        TLog.e(true, "[PeerConnectionClient]", "setRemoteDescription.onCreateFailure:" + error);

        synchronized (KeyLabels.class) {
            if (this.keyLabels.events != null) {
                this.keyLabels.events.onRemoteDescriptionFailed(error);
            }
        }

    }

    public final void onCreateSuccess(SessionDescription sessionDescription) {
        TLog.i(true, "[PeerConnectionClient]", "_SDP setRemoteDescription " + this.type + " success.");
    }

    public final void onSetFailure(String error) {
        TLog.e(true, "[PeerConnectionClient]", "setRemoteDescription.onSetFailure:" + error);

        synchronized (KeyLabels.class) {
            if (this.keyLabels.events != null) {
                this.keyLabels.events.onRemoteDescriptionFailed(error);
            }
        }

    }

    public final void onSetSuccess() {
        TLog.i(true, "[PeerConnectionClient]", "setRemoteDescription.onSetSuccess");

        if (this.type == SessionDescription.Type.OFFER) {
            // Answer the remote offer with voice activity detection enabled.
            PeerConnection peerConnection = this.keyLabels.peerConnection;
            AnswerObserver answerObserver = new AnswerObserver(this.keyLabels);
            MediaConstraints constraints = new MediaConstraints();
            ArrayList<MediaConstraints.KeyValuePair> pairs = new ArrayList<>();
            pairs.add(new MediaConstraints.KeyValuePair("voiceActivityDetection", "true"));
            constraints.mandatory.addAll(pairs);
            // keyLabels.peerConnection must be non-null here. The answer is created with
            // "voiceActivityDetection" set to "true" as a mandatory constraint.
            peerConnection.createAnswer(answerObserver, constraints);
        }
    }
}
