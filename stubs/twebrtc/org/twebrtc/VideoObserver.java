// Stand-in for the WebRTC build (package org.twebrtc) that ships with the Tencent Cloud Gaming SDK: the types the SDK copy names,
// with no native media engine behind them (none loads on the JVM), so no peer connection is ever made.
package org.twebrtc;

import java.nio.ByteBuffer;

/** Receives the SEI payloads carried in the video stream. */
public interface VideoObserver {
    void onSEIReceived(ByteBuffer sei);
}
