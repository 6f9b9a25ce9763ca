// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary.janus;

/** Types shared by the Janus room client. */
public class JanusCommon {
    /** Where the room is: the signalling socket's URL and the room id; the pin and the version go with the join. */
    public static class RoomConnectionParameters {
        public final String wsServerUrl;
        public final long roomId;
        public final String pin;
        public final int version;

        public RoomConnectionParameters(String wsServerUrl, long roomId, String pin, int version) {
            this.wsServerUrl = wsServerUrl;
            this.roomId = roomId;
            this.pin = pin;
            this.version = version;
        }
    }
}
