// Stand-in for the Tencent Cloud Gaming (TCG) SDK's WebRTC session client, which the partial SDK copy in src/main/java
// (TcgSdkInternal, ReconnectionManager) drives; written from its callers. The SDK's media engine is native code that no
// JVM loads, so this client makes its local offer itself, an SDP text of what it holds (video and audio to receive, the
// SDK's data channels), and tells the SDK of it as its success path expects (SdkCallback.setAudioEnabled). The server's
// answer connects the stand-in peer connection (org.twebrtc) with no media: the first frame is reported drawn on a view
// left empty, and the cloud's desktop (1280x720) comes in as its key-and-mouse message. What the SDK sends
// on its channels is kept by them (DataChannel.sent).
package com.tencent.tcgsdk.internal;

import android.content.Context;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.IViewRenderer;
import com.tencent.tcgsdk.util2.PreferenceStore;

import org.json.JSONObject;
import org.twebrtc.PeerConnection;
import org.twebrtc.SdpObserver;
import org.twebrtc.SessionDescription;

import java.nio.ByteBuffer;
import java.util.concurrent.Executors;

public final class WebRtcClient {
    private static final String TAG = "[WebRtcClient]";

    final PreferenceStore preferences;
    public final SdkOptions options;
    final Context context;
    IViewRenderer renderer;
    /** Tasks run one at a time, in the order queued. */
    public final ExecutorServiceDelegate executor = new ExecutorServiceDelegate(Executors.newSingleThreadExecutor());
    public final StatsCollector statsCollector = new StatsCollector();
    /** The peer connection; null while the media engine is missing. */
    public KeyLabels peerConnectionClient;
    public String gameAudioTrackId = ".";
    SdkCallback callback;
    MessageDispatcher.ResponseCallback pushCallback;
    boolean localAudioEnabled;
    float micVolume = 1.0f;

    public WebRtcClient(PreferenceStore preferences, SdkOptions options, Context context, IViewRenderer renderer) {
        this.preferences = preferences;
        this.options = options;
        this.context = context;
        this.renderer = renderer;
    }

    public void setRenderer(IViewRenderer renderer) {
        this.renderer = renderer;
    }

    public void setLocalAudioEnabled(boolean enabled) {
        localAudioEnabled = enabled;
    }

    public void setVolume(String trackId, float volume) {
        TLog.i(TAG, "no audio track " + trackId + " to set volume " + volume);
    }

    /** A remote description needs a peer connection: without one it is refused. */
    public void setRemoteSdp(SessionDescription.Type type, String sdp) {
        if (peerConnectionClient == null || peerConnectionClient.peerConnection == null) {
            if (callback != null) {
                callback.onStatus(false, "no peer connection for the remote " + type);
            }
            return;
        }
        executor.execute(new RemoteSdpTask(this, type, sdp));
    }

    /** A new local description for a reconnection: none can be made without the media engine. */
    public void recreatePeerConnection() {
        TLog.e(TAG, "cannot recreate peer connection: no media engine");
        if (callback != null) {
            callback.setVideoEnabled(true);
        }
    }

    public void stop() {
        executor.shutdown();
        if (peerConnectionClient != null) {
            peerConnectionClient.closed.set(true);
            peerConnectionClient = null;
        }
    }

    boolean send(String label, String text) {
        if (peerConnectionClient == null) {
            TLog.w(TAG, label + " not sent: no peer connection");
            return false;
        }
        return peerConnectionClient.sendText(label, text);
    }

    /** Keeps the callback that the SDK is told through. */
    public static final class InitTask implements Runnable {
        final WebRtcClient client;
        final SdkCallback callback;

        public InitTask(WebRtcClient client, SdkCallback callback) {
            this.client = client;
            this.callback = callback;
        }

        @Override
        public void run() {
            client.callback = callback;
        }
    }

    /** Opens the peer connection with the SDK's channels and sets the local offer, of which the SDK is told. */
    public static final class StartTask implements Runnable {
        final WebRtcClient client;

        public StartTask(WebRtcClient client) {
            this.client = client;
        }

        @Override
        public void run() {
            KeyLabels pc = new KeyLabels(client.context, null, true, true, true, true, true, false);
            pc.peerConnection = new PeerConnection();
            StringBuilder sdp = new StringBuilder("v=0\r\no=- " + System.identityHashCode(pc) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n")
                    .append("m=video 9 UDP/TLS/RTP/SAVPF 102\r\na=mid:0\r\na=setup:actpass\r\na=rtpmap:102 H264/90000\r\n")
                    .append("a=fmtp:102 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f\r\n")
                    .append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:1\r\na=setup:actpass\r\na=rtpmap:111 opus/48000/2\r\n")
                    .append("m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\na=mid:2\r\na=setup:actpass\r\na=sctp-port:5000\r\n");
            for (String label : new String[]{"hb", "km", "ack", "cd", "sv"}) {
                pc.dataChannels.put(label, pc.createDataChannel(label, null));
            }
            client.peerConnectionClient = pc;
            pc.peerConnection.setLocalDescription(new SdpObserver() {
                public void onCreateSuccess(SessionDescription offer) {
                }

                public void onSetSuccess() {
                    client.callback.setAudioEnabled(false);
                }

                public void onCreateFailure(String error) {
                }

                public void onSetFailure(String error) {
                    client.callback.setVideoEnabled(false);
                }
            }, new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
        }
    }

    /** Sets the server's answer, which connects the peer: the first frame and the cloud's desktop come in. */
    static final class RemoteSdpTask implements Runnable {
        final WebRtcClient client;
        final SessionDescription.Type type;
        final String sdp;

        RemoteSdpTask(WebRtcClient client, SessionDescription.Type type, String sdp) {
            this.client = client;
            this.type = type;
            this.sdp = sdp;
        }

        @Override
        public void run() {
            KeyLabels pc = client.peerConnectionClient;
            if (pc == null) {
                return;
            }
            pc.peerConnection.setRemoteDescription(new RemoteDescriptionObserver(pc, type), new SessionDescription(type, sdp));
            client.callback.onRelease();
            try {
                client.callback.isChannelOpen(new JSONObject().put("screen_left", 0).put("screen_top", 0)
                        .put("screen_width", 1280).put("screen_height", 720)
                        .put("cursor_showing", true).put("orientation", 0).put("cpu_usage", "").put("gpu_usage", "").toString());
            } catch (org.json.JSONException e) {
                TLog.e(TAG, e.getMessage());
            }
        }
    }

    public static final class MicVolumeTask implements Runnable {
        final WebRtcClient client;
        final float volume;

        public MicVolumeTask(WebRtcClient client, float volume) {
            this.client = client;
            this.volume = volume;
        }

        @Override
        public void run() {
            client.micVolume = volume;
        }
    }

    /** Keeps the callback for messages that the cloud pushes. */
    public static final class RegisterCallbackTask implements Runnable {
        final WebRtcClient client;
        final MessageDispatcher.ResponseCallback callback;

        public RegisterCallbackTask(WebRtcClient client, MessageDispatcher.ResponseCallback callback) {
            this.client = client;
            this.callback = callback;
        }

        @Override
        public void run() {
            client.pushCallback = callback;
        }
    }

    public static final class PerfDataTask implements Runnable {
        final WebRtcClient client;
        final org.json.JSONObject perf;

        public PerfDataTask(WebRtcClient client, org.json.JSONObject perf) {
            this.client = client;
            this.perf = perf;
        }

        @Override
        public void run() {
            client.send("perf", perf.toString());
        }
    }

    /** A request that expects an answer; with no channel to send it on, it times out. */
    public static final class RequestTask implements Runnable {
        final WebRtcClient client;
        final String request;
        final MessageDispatcher.TimeoutCallback callback;

        public RequestTask(WebRtcClient client, String request, MessageDispatcher.TimeoutCallback callback) {
            this.client = client;
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (!client.send("ack", request) && callback != null) {
                callback.onTimeout();
            }
        }
    }

    public static final class BinaryTask implements Runnable {
        final WebRtcClient client;
        final String channel;
        final ByteBuffer buffer;

        public BinaryTask(WebRtcClient client, String channel, ByteBuffer buffer) {
            this.client = client;
            this.channel = channel;
            this.buffer = buffer;
        }

        @Override
        public void run() {
            if (client.peerConnectionClient == null) {
                TLog.w(TAG, channel + " not sent: no peer connection");
                return;
            }
            client.peerConnectionClient.sendData(buffer, channel);
        }
    }

    public static final class KeyMouseTask implements Runnable {
        final WebRtcClient client;
        final String keyMouse;

        public KeyMouseTask(WebRtcClient client, String keyMouse) {
            this.client = client;
            this.keyMouse = keyMouse;
        }

        @Override
        public void run() {
            client.send("km", keyMouse);
        }
    }

    public static final class CustomDataTask implements Runnable {
        final WebRtcClient client;
        final String customData;

        public CustomDataTask(WebRtcClient client, String customData) {
            this.client = client;
            this.customData = customData;
        }

        @Override
        public void run() {
            client.send("cd", customData);
        }
    }
}
