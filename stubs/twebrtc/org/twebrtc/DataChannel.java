// Stand-in for the WebRTC build (package org.twebrtc) that ships with the Tencent Cloud Gaming SDK: the types the SDK copy names,
// with no native media engine behind them (none loads on the JVM): a channel opens when its peer connection takes the remote
// answer, and what it is sent goes no further than `sent`.
package org.twebrtc;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A data channel of a peer connection. */
public class DataChannel {
    /** Options of a new channel. */
    public static class Init {
        public boolean ordered = true;
        public int maxRetransmits = -1;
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

    /** What every open channel was sent, as its label, a space and the text, in order: no engine carries it to the far end. */
    public static final List<String> sent = new CopyOnWriteArrayList<>();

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
        if (state != State.OPEN) {
            return false;
        }
        sent.add(label + " " + StandardCharsets.UTF_8.decode(buffer.data.duplicate()));
        return true;
    }

    void open() {
        state = State.OPEN;
        if (observer != null) {
            observer.onStateChange();
        }
    }

    public void dispose() {
        state = State.CLOSED;
        if (observer != null) {
            observer.onStateChange();
        }
    }
}
