// Stand-in for the WebRTC build (package org.twebrtc) that ships with the Tencent Cloud Gaming SDK: the types the SDK copy names,
// with no native media engine behind them (none loads on the JVM), so no peer connection is ever made.
package org.twebrtc;

/** A sender and receiver pair of one media line. */
public class RtpTransceiver {
    private final String mid;
    private final RtpReceiver receiver;

    public RtpTransceiver(String mid, RtpReceiver receiver) {
        this.mid = mid;
        this.receiver = receiver;
    }

    public String getMid() {
        return mid;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}
