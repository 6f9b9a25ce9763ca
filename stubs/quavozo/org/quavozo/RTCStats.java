// Stand-in for the WebRTC build renamed to org.quavozo that the app's own streaming engine (com.briteto.jyengine) uses: the types it names,
// with no native media engine behind them (none loads on the JVM): a peer connection can be made, but it can make no
// offer and reports its ICE connection failed, the way WebRTC reports a connection that cannot be set up.
package org.quavozo;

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
