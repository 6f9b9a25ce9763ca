// Stand-in for the WebRTC build renamed to org.quavozo that the app's own streaming engine (com.briteto.jyengine) uses: the types it names,
// with no native media engine behind them (none loads on the JVM): a peer connection can be made, but it can make no
// offer and reports its ICE connection failed, the way WebRTC reports a connection that cannot be set up.
package org.quavozo;

import android.content.Context;

/** Makes peer connections; each one fails to connect, as no native engine is here. */
public class PeerConnectionFactory {
    private static volatile boolean initialized;

    /** Options of the one-time initialization. */
    public static class InitializationOptions {
        final Context applicationContext;

        InitializationOptions(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        /** Builds InitializationOptions. */
        public static class Builder {
            private final Context applicationContext;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext);
            }
        }
    }

    /** Builds a factory. */
    public static class Builder {
        private VideoEncoderFactory encoderFactory;
        private VideoDecoderFactory decoderFactory;

        public Builder setVideoEncoderFactory(VideoEncoderFactory encoderFactory) {
            this.encoderFactory = encoderFactory;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory decoderFactory) {
            this.decoderFactory = decoderFactory;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called");
            }
            return new PeerConnectionFactory();
        }
    }

    public static void initialize(InitializationOptions options) {
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }

    public void dispose() {
    }

    public static void stopInternalTracingCapture() {
    }

    public static void shutdownInternalTracer() {
    }
}
