// Stand-in for the WebRTC build renamed to org.quavozo that the app's own streaming engine (com.briteto.jyengine) uses: the types it names,
// with no native media engine behind them (none loads on the JVM): a peer connection can be made, but it can make no
// offer and reports its ICE connection failed, the way WebRTC reports a connection that cannot be set up.
package org.quavozo;

import java.nio.ByteBuffer;

/** A data channel of a peer connection. */
public class DataChannel {
    /** Options of a new channel. */
    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public int maxRetransmits = -1;
        public boolean negotiated;
        public int id = -1;
    }

    /** Data sent or received. */
    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    /** Channel events. */
    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    /** Channel state. */
    public enum State {
        CONNECTING,
        OPEN,
        CLOSING,
        CLOSED
    }

    private final String label;
    private Observer observer;
    private State state = State.CONNECTING;

    public DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public State state() {
        return state;
    }

    /** Sends only on an open channel. */
    public boolean send(Buffer buffer) {
        return state == State.OPEN;
    }

    public void dispose() {
        state = State.CLOSED;
        if (observer != null) {
            observer.onStateChange();
        }
    }
}
