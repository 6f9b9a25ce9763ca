// Stand-in for the WebRTC build (package org.twebrtc) that ships with the Tencent Cloud Gaming SDK: the types the SDK copy names,
// with no native media engine behind them (none loads on the JVM), so no peer connection is ever made.
package org.twebrtc;

import java.util.Map;

/** One stats object of a report. */
public class RTCStats {
    private final String type;
    private final Map<String, Object> members;

    public RTCStats(String type, Map<String, Object> members) {
        this.type = type;
        this.members = members;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getMembers() {
        return members;
    }
}
