// Stand-in for the Tencent Cloud Gaming (TCG) SDK's WebRTC session client, which the partial SDK copy in src/main/java
// (TcgSdkInternal, ReconnectionManager) drives; written from its callers. The SDK's media engine is native code that no
// JVM loads, so this client never gets a peer connection: it reports that to the SDK the way the SDK handles a failed
// local description (SdkCallback.setVideoEnabled / onStatus), which the app sees as a connection failure.
package com.tencent.tcgsdk.internal;

import android.content.Context;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.IViewRenderer;
import com.tencent.tcgsdk.util2.PreferenceStore;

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
        }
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

    /** Makes the local offer; without the media engine there is none, and the SDK is told so. */
    public static final class StartTask implements Runnable {
        final WebRtcClient client;

        public StartTask(WebRtcClient client) {
            this.client = client;
        }

        @Override
        public void run() {
            TLog.e(TAG, "cannot create the local offer: no media engine");
            if (client.callback != null) {
                client.callback.setVideoEnabled(false);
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
