/*
 * Holds the state of one WebRTC peer connection and is the hub that the SDP and peer observers
 * report back to. The fields hold the factory, the connection, the media sources and the
 * configuration flags. The observer classes read peerConnection and forward events through the
 * events listener, which every shown reader and setEvents access under the KeyLabels class lock.
 * createDataChannel opens ordered channels and routes incoming messages by label to the listener.
 * sendData and sendText look up channels by label in dataChannels and send only while the client
 * is not closed and the channel is OPEN. Received SEI buffers and native WebRTC log lines are
 * forwarded as well.
 */
package com.tencent.tcgsdk.internal;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tcgsdk.TLog;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.twebrtc.AudioSource;
import org.twebrtc.AudioTrack;
import org.twebrtc.CameraEnumerator;
import org.twebrtc.CameraVideoCapturer;
import org.twebrtc.DataChannel;
import org.twebrtc.EglBase;
import org.twebrtc.Loggable;
import org.twebrtc.Logging;
import org.twebrtc.MediaStream;
import org.twebrtc.PeerConnection;
import org.twebrtc.PeerConnectionFactory;
import org.twebrtc.RtpReceiver;
import org.twebrtc.SurfaceTextureHelper;
import org.twebrtc.VideoCapturer;
import org.twebrtc.VideoObserver;
import org.twebrtc.VideoSource;

public class KeyLabels implements VideoObserver {
    /**
     * Listener for connection and channel events. It may be null, and then every event is dropped.
     */
    Events events;
    int index = -1;
    String label;
    @Nullable
    AudioSource audioSource;
    @Nullable
    AudioTrack audioTrack;
    @Nullable
    VideoCapturer videoCapturer;
    @Nullable
    PeerConnectionFactory factory;
    @Nullable
    PeerConnection peerConnection;
    @Nullable
    SurfaceTextureHelper surfaceTextureHelper;
    @Nullable
    VideoSource videoSource;
    @NonNull
    AtomicBoolean closed = new AtomicBoolean(false);
    final boolean useHardwareCodec;
    final Context context;
    @Nullable
    EglBase eglBase;
    final boolean enableStereo;
    final boolean enableAudio;
    final boolean enableDtls;
    final boolean enableDataChannel;

    final boolean enableEchoCancel;
    /**
     * Channels keyed by label, used by sendData. A label with no entry makes a send fail with a
     * warning. createDataChannel does not add to this map.
     */
    final HashMap<String, DataChannel> dataChannels = new HashMap<>();
    /**
     * Routes native WebRTC log messages into TLog. The tag becomes "[_WebRTC]" followed by the
     * native tag (a null tag becomes "null"). LS_NONE and LS_INFO both map to debug, and an
     * unlisted severity is logged as an error.
     */
    final Loggable webrtcLogger = new Loggable() {
        @Override
        public final void onLogMessage(String msg, @NonNull Logging.Severity severity, String tag) {
            String verifyTag = "[_WebRTC]".concat(String.valueOf(tag));
            switch (severity) {
                case LS_VERBOSE:
                    TLog.v(verifyTag, msg);
                    break;
                case LS_ERROR:
                    TLog.e(verifyTag, msg);
                    break;
                case LS_WARNING:
                    TLog.w(verifyTag, msg);
                    break;
                case LS_NONE:
                case LS_INFO:
                    TLog.d(verifyTag, msg);
                    break;
                default:
                    TLog.e(
                            "[PeerConnectionClient]",
                            String.format(
                                    Locale.ENGLISH,
                                    "severity:%s for onLogMessage is no exits.",
                                    severity));
            }
        }
    };

    public KeyLabels(Context context, EglBase eglBase,
                             boolean useHardwareCodec, boolean enableAudio, boolean enableDtls,
                             boolean enableDataChannel, boolean enableStereo, boolean enableEchoCancel) {
        this.useHardwareCodec = useHardwareCodec;
        this.context = context;
        this.eglBase = eglBase;
        this.enableStereo = enableStereo;
        this.enableAudio = enableAudio;
        this.enableDtls = enableDtls;
        this.enableDataChannel = enableDataChannel;
        this.enableEchoCancel = enableEchoCancel;
        TLog.d("[PeerConnectionClient]", "inti PeerConnectionClient");
        closed.set(false);
    }

    @Nullable
    static VideoCapturer createCameraCapturer(@NonNull CameraEnumerator enumerator) {
        String[] deviceNames = enumerator.getDeviceNames();
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        return null;
    }

    @Nullable
    final DataChannel createDataChannel(@NonNull final String label, @Nullable final KeyLabels.StateListener listener) {
        if (this.closed.get()) {
            TLog.e("[PeerConnectionClient]", "createDataChannel failed, peerConnection is closed.");
            return null;
        } else if (this.peerConnection != null) {
            DataChannel.Init init = new DataChannel.Init();
            init.ordered = true;
            // Ordered delivery with maxRetransmits 0 means each message is sent at most once, and
            // a lost one is not resent.
            init.maxRetransmits = 0;
            final DataChannel channel = this.peerConnection.createDataChannel(label, init);
            if (channel != null) {
                channel.registerObserver(new DataChannel.Observer() {
                    private void notifyStateListener(DataChannel.State state) {
                        if (listener != null) {
                            listener.onStateChanged(state);
                        }
                    }

                    public final void onBufferedAmountChange(long l) {
                    }

                    public final void onMessage(@NonNull DataChannel.Buffer buffer) {
                        try {
                            // Each received buffer is decoded as UTF-8 text, both for the log and
                            // for the listener's string callbacks.
                            Charset charset = Charset.forName("utf-8");
                            if (closed.get()) {
                                TLog.w("[PeerConnectionClient]", "onDataChannelMessage tag:" + label + " data:" + charset.decode(buffer.data).toString() + " failed, PeerConnection is closed.");
                            } else if (peerConnection != null) {
                                synchronized (KeyLabels.class) {
                                    if (events == null) {
                                        return;
                                    }
                                    // Each of the labels "hb", "km", "ack", "cd" and "sv" maps to
                                    // one listener method that receives the decoded text. Any
                                    // other label passes the undecoded buffer, along with its
                                    // label, to the listener's sendData.
                                    if (label.equals("hb")) {
                                        events.isChannelConnected(charset.decode(buffer.data).toString());
                                    } else if (label.equals("km")) {
                                        events.isChannelOpen(charset.decode(buffer.data).toString());
                                    } else if (label.equals("ack")) {
                                        events.isChannelPending(charset.decode(buffer.data).toString());
                                    } else if (label.equals("cd")) {
                                        events.removeChannel(charset.decode(buffer.data).toString());
                                    } else if (label.equals("sv")) {
                                        events.isChannelClosed(charset.decode(buffer.data).toString());
                                    } else {
                                        events.sendData(label, buffer);
                                    }
                                }
                            } else {
                                TLog.w("[PeerConnectionClient]", "onDataChannelMessage tag:" + label + " data:" + charset.decode(buffer.data).toString() + " failed, pc is null.");
                            }
                        } catch (Exception e) {
                            TLog.e(true, "[PeerConnectionClient]", "exception:" + e.getMessage() + " stack trace:" + Log.getStackTraceString(e));
                        }
                    }

                    public final void onStateChange() {
                        try {
                            // channel.state() throws IllegalStateException once the channel has
                            // been disposed, and that case is reported to the listener as CLOSED.
                            TLog.i(true, "[PeerConnectionClient]", label + ".onStateChange " + channel.state());
                            this.notifyStateListener(channel.state());
                        } catch (IllegalStateException e) {
                            TLog.i(true, "[PeerConnectionClient]", label + " DataChannel has been disposed.");
                            this.notifyStateListener(DataChannel.State.CLOSED);
                        }

                    }
                });
            }

            // If the channel is already OPEN when it is created, the listener is told at once
            // instead of waiting for a state-change callback.
            if (listener != null && channel != null && channel.state() == DataChannel.State.OPEN) {
                TLog.i(true, "[PeerConnectionClient]", label + " is OPEN");
                listener.onStateChanged(DataChannel.State.OPEN);
            }

            return channel;
        } else {
            TLog.e("[PeerConnectionClient]", "createDataChannel failed, peerConnection is null");
            return null;
        }
    }

    /**
     * Swaps the listener under the class lock, so every observer callback sees either the old
     * value or the new one. Passing null stops delivery.
     */
    public final void setEvents(Events events) {
        synchronized (KeyLabels.class) {
            this.events = events;
        }
    }

    /**
     * Encodes the text as UTF-8 and sends it on the channel named by label, with the same result
     * as sendData. Note that sendData takes the buffer first and the label second.
     */
    public final boolean sendText(String label, @NonNull String text) {
        return this.sendData(ByteBuffer.wrap(text.getBytes(Charset.forName("UTF-8"))), label);
    }

    /**
     * Send ByteBuffer data object over the DataChannel registered under the given label,
     * if that channel is open.
     *
     * @param data    the ByteBuffer data that will send to the peer.
     * @param channel the label of the DataChannel to send on.
     * @return true to send successful, else return false.
     */
    public final boolean sendData(@NonNull ByteBuffer data, String channel) {
        // Checks run in order: the closed flag, then a connection, then a mapped channel that is
        // OPEN. For example, a mapped "km" channel still CONNECTING logs its state and returns
        // false. When the channel is OPEN, the result is send's return value, and the false flag
        // marks the buffer as non-binary.
        if (this.closed.get()) {
            TLog.w("[PeerConnectionClient]", channel + " send failed(closed).");
            return false;
        } else if (peerConnection != null) {
            DataChannel dataChannel = dataChannels.get(channel);
            if (dataChannel != null && dataChannel.state().equals(DataChannel.State.OPEN)) {
                return dataChannel.send(new DataChannel.Buffer(data, false));
            } else if (dataChannel != null) {
                TLog.w("[PeerConnectionClient]", "channel " + channel + " state->" + dataChannel.state());
                return false;
            } else {
                TLog.w("[PeerConnectionClient]", "DataChannel for label:" + channel + " is not exites.");
                return false;
            }
        } else {
            TLog.w("[PeerConnectionClient]", channel + " send failed(null).");
            return false;
        }
    }

    public void onSEIReceived(ByteBuffer sei) {
        synchronized (KeyLabels.class) {
            if (this.events != null) {
                this.events.onSeiData(sei);
            }
        }
    }


    /**
     * Receives the state changes of a single channel made by createDataChannel, including CLOSED
     * when the channel was already disposed.
     */
    public interface StateListener {
        void onStateChanged(DataChannel.State state);
    }

    /**
     * Callbacks that the observers raise under the KeyLabels class lock. The channel-message
     * methods used by createDataChannel's label routing come from DataChannelManager.
     */
    public interface Events extends DataChannelManager {
        void onLocalOfferReady();

        void onSeiData(ByteBuffer sei);

        void onIceStateChanged(PeerConnection.IceConnectionState connectState);

        void onStreamRemoved(MediaStream stream);

        void onOfferFailed();

        void onAnswerFailed();

        void onConnectionStateChanged(PeerConnection.PeerConnectionState connectState);

        void onTrackAdded(RtpReceiver receiver, MediaStream[] mediaStreams);

        void onAnswerSetFailed();

        void onRemoteDescriptionFailed(String error);
    }
}
