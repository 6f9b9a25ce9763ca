// Stand-in for the WebRTC build (package org.webrtc, with the fork's WebrtcLog) that the app's cloud PC stream and the
// com.timmy.mylibrary client name: the types and members they call; no native engine behind them.
package org.webrtc;

/** A peer connection; here only its ICE server description, which the Janus room client builds. */
public class PeerConnection {
    /** A STUN or TURN server with its credentials. */
    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        private IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        @Override
        public String toString() {
            return uri + " [" + username + "]";
        }

        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            private Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(uri, username, password);
            }
        }
    }
}
