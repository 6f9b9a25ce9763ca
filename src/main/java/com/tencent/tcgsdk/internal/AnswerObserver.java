/*
 * Handles the result of creating a local SDP answer. On success it sets the answer as the local
 * description, and once that is applied it sends the answer as JSON on the "ack" data channel
 * through KeyLabels.sendText. A failure at either step goes to the KeyLabels listener:
 * onAnswerFailed for creation errors and onAnswerSetFailed for set errors. Each listener call is
 * made under the KeyLabels class lock, the same lock setEvents takes, so a concurrent setEvents
 * call cannot change the listener between the null check and the call.
 */
package com.tencent.tcgsdk.internal;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.bean.CdnAckResp;

import org.twebrtc.SdpObserver;
import org.twebrtc.SessionDescription;

final class AnswerObserver implements SdpObserver {
    /**
     * Shared connection state. Its peerConnection must be non-null when onCreateSuccess runs,
     * because it is used there without a check.
     */
    final KeyLabels keyLabels;

    AnswerObserver(KeyLabels keyLabels) {
        this.keyLabels = keyLabels;
    }

    public final void onCreateFailure(String error) {
        TLog.i(true, "[PeerConnectionClient]", "createAnswer.onCreateFailure:" + error);

        synchronized (KeyLabels.class) {
            if (this.keyLabels.events != null) {
                this.keyLabels.events.onAnswerFailed();
            }
        }

    }

    public final void onCreateSuccess(@NonNull SessionDescription sessionDescription) {
        String sdp = sessionDescription.description;
        // Newlines are escaped so a multi-line SDP stays on one log line, and a null description
        // is logged as "null".
        TLog.i(true, "[PeerConnectionClient]", "_SDP createAnswer.onCreateSuccess:" + (sdp == null ? "null" : sdp.replace("\n", "\\n").replace("\r", "\\r")));
        this.keyLabels.peerConnection.setLocalDescription(new SdpObserver() {
            public final void onCreateFailure(String error) {
                TLog.i(true, "[PeerConnectionClient]", "createAnswer.setLocalDescription.onCreateFailure:" + error);

                synchronized (KeyLabels.class) {
                    if (keyLabels.events != null) {
                        keyLabels.events.onAnswerFailed();
                    }
                }

            }

            public final void onCreateSuccess(@NonNull SessionDescription sdp) {
                TLog.i(true, "[PeerConnectionClient]", "_SDP createAnswer.setLocalDescription.onCreateSuccess:" + sdp.description);
            }

            public final void onSetFailure(String error) {
                TLog.e(true, "[PeerConnectionClient]", "createAnswer.setLocalDescription.onSetFailure:" + error);

                synchronized (KeyLabels.class) {
                    if (keyLabels.events != null) {
                        keyLabels.events.onAnswerSetFailed();
                    }
                }

            }

            public final void onSetSuccess() {
                TLog.i(true, "[PeerConnectionClient]", "createAnswer.setLocalDescription.onSetSuccess.");

                // The answer from the outer callback, captured as sessionDescription, is what gets
                // wrapped in CdnAckResp. sendText returns false when the client is closed, there
                // is no connection, or the "ack" channel is missing or not OPEN; that case is only
                // logged and not reported to the listener.
                if (keyLabels.sendText("ack", new Gson().toJson(new CdnAckResp(sdp)))) {
                    TLog.i(true, "[PeerConnectionClient]", "send answer to cdn webrtc.");
                } else {
                    TLog.w(true, "[PeerConnectionClient]", "send answer to cdn webrtc failed.");
                }
            }
        }, sessionDescription);
    }

    public final void onSetFailure(String error) {
        TLog.i(true, "[PeerConnectionClient]", "createAnswer.onSetFailure:" + error);

        synchronized (KeyLabels.class) {
            if (this.keyLabels.events != null) {
                this.keyLabels.events.onAnswerSetFailed();
            }
        }

    }

    public final void onSetSuccess() {
        TLog.i(true, "[PeerConnectionClient]", "createAnswer.onSetSuccess.");
    }
}
