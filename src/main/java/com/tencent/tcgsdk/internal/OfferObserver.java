/*
 * Handles creation of a local SDP offer. It edits the offer to request stereo on the first fmtp
 * line for payload type 111, then sets the result as the local description. The listener is told
 * onLocalOfferReady once that description is applied, or onOfferFailed if setting it fails.
 * Failures reported for the offer-creation step itself are only logged and never reach the
 * listener.
 */
package com.tencent.tcgsdk.internal;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;

import org.twebrtc.SdpObserver;
import org.twebrtc.SessionDescription;

final class OfferObserver implements SdpObserver {
    final KeyLabels keyLabels;

    OfferObserver(KeyLabels keyLabels) {
        this.keyLabels = keyLabels;
    }

    public final void onCreateFailure(String error) {
        TLog.i(true, "[PeerConnectionClient]", "on create local offer failure:" + error);
    }

    public final void onCreateSuccess(@NonNull SessionDescription sessionDescription) {
        // Append stereo=1 to the first fmtp line of payload type 111.
        String[] lines = sessionDescription.description.split("\r\n");
        for (int i = 0; i < lines.length; i++) {
            // Only the first matching line is changed; for example, "a=fmtp:111
            // minptime=10;useinbandfec=1" becomes "a=fmtp:111
            // minptime=10;useinbandfec=1;stereo=1". If no line matches, the SDP passes through
            // unchanged apart from line endings.
            if (lines[i].contains("a=fmtp:111")) {
                lines[i] = lines[i] + ";stereo=1";
                break;
            }
        }

        StringBuilder builder = new StringBuilder();
        // Joins with CRLF after every line, including the last, so the result always ends in
        // "\r\n" whether or not the input did.
        for (int i = 0; i < lines.length; i++) {
            builder.append(lines[i]);
            builder.append("\r\n");
        }

        SessionDescription stereoDescription = new SessionDescription(sessionDescription.type, builder.toString());
        TLog.i(true, "[PeerConnectionClient]", "createOffer.onCreateSuccess->" + stereoDescription.description);
        // keyLabels.peerConnection must be non-null here. The edited description, not the one
        // WebRTC created, is the one applied.
        keyLabels.peerConnection.setLocalDescription(new SdpObserver() {
            public final void onCreateFailure(String error) {
                TLog.i(true, "[PeerConnectionClient]", "on create local description failure:" + error);

                synchronized (KeyLabels.class) {
                    if (keyLabels.events != null) {
                        keyLabels.events.onOfferFailed();
                    }
                }

            }

            public final void onCreateSuccess(SessionDescription sdp) {
                TLog.i(true, "[PeerConnectionClient]", "create local description success.");
            }

            public final void onSetFailure(String error) {
                TLog.e(true, "[PeerConnectionClient]", "on set local description failure:" + error);

                synchronized (KeyLabels.class) {
                    if (keyLabels.events != null) {
                        keyLabels.events.onOfferFailed();
                    }
                }

            }

            // The listener hears that the offer is ready only after the local description has been
            // applied.
            public final void onSetSuccess() {
                TLog.i(true, "[PeerConnectionClient]", "set local description success.");

                synchronized (KeyLabels.class) {
                    if (keyLabels.events != null) {
                        keyLabels.events.onLocalOfferReady();
                    }
                }

            }
        }, stereoDescription);
    }

    public final void onSetFailure(String error) {
        TLog.e("[PeerConnectionClient]", "on set local offer failure:" + error);
    }

    public final void onSetSuccess() {
        TLog.i(true, "[PeerConnectionClient]", "on set local offer success.");
    }
}
