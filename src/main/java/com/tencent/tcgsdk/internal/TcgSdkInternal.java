/*
 * Runs one streaming session over a WebRTC peer connection. It joins a WebRtcClient worker, a
 * ReconnectionManager, the metric and stats reporters and a connectivity receiver, and passes
 * events on to a SessionListener. The constructor sets up reporting and queues the client's init
 * and start tasks. A ServerSession, parsed from plain or Base64-wrapped JSON, then supplies the
 * answer SDP. The callbacks that follow record timing checkpoints, watch the frame rate, and
 * either reconnect or shut down. Most callbacks post their work to the main-thread handler. stop()
 * tears everything down once and nulls sessionClient, so later calls only log and return.
 */
package com.tencent.tcgsdk.internal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.component.utils.CpuUtils;
import com.tencent.component.utils.NetworkUtils;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.IViewRenderer;
import com.tencent.tcgsdk.api.LogLevel;
import com.tencent.tcgsdk.api.PerfValue;
import com.tencent.tcgsdk.bean.ServerSession;
import com.tencent.tcgsdk.log.FileLogger;
import com.tencent.tcgsdk.util2.DeviceInfo;
import com.tencent.tcgsdk.util2.NetworkTypeUtil;
import com.tencent.tcgsdk.util2.PreferenceStore;
import com.tencent.tcgsdk.internal.util2.ThreadChecker;
import com.tencent.tcgsdk.util.NetworkMonitor;
import com.tencent.tcgsdk.util.SdpUtil;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.twebrtc.DataChannel;
import org.twebrtc.SessionDescription;

/**
 * Implements both callback interfaces itself, so the queued WebRtcClient tasks call back into this
 * object. connectionState decides two things: the stop reason sent with the final stats record,
 * and whether a peer disconnect starts a reconnection.
 */
public final class TcgSdkInternal implements SdkCallback, SessionClient {
    static {
        TLog.setInternalLogLevel(Integer.parseInt("4"));
    }

    private static final String TAG = "TcgSdkInternal";

    /**
     * Reported as a global stats parameter, written into the session log header and sent to the
     * server inside the local description JSON.
     */
    private static final String VERSION = "1.5.2.55";

    /**
     * Preference store handed to WebRtcClient. handleServerSession writes the software-decoding
     * settings into it before the answer SDP is applied.
     */
    private final PreferenceStore statsCollector;
    /**
     * 网络库执行队列。
     */
    private final RequestQueue requestQueue;
    /**
     * Receives the network type and every perf sample. It is started when the peer connects and
     * stopped in stop().
     */
    private final NetworkMonitor networkMonitor;
    /**
     * Sink for TLog output. Logs are held in pendingLogs until handleServerSession fills in the
     * session identity and sets ready; stop() clears ready again.
     */
    protected LogReporter metricReporter;
    /**
     * Bridges ReconnectionManager events to the app listener. onConnected also calls
     * onReconnectStop through manager.listener, so onReconnectSuccess reaches the app on the first
     * connection as well as after a reconnect.
     */
    private final ReconnectionManager.ReconnectListener reconnectListener = new ReconnectionManager.ReconnectListener() {
        @Override
        public void onReconnectStart() {
            listener.onReconnecting();
            // Clearing peerConnected makes sendRequest, sendKeyMouse, sendCustomData and the
            // volume setters drop input until onConnectionReady sets it again.
            peerConnected = false;
        }

        @Override
        public void onReconnectSuccess(String session) {
            // A reconnection result that arrives after stop() is dropped, because sessionClient is
            // already gone.
            if (stopped) {
                return;
            }
            TLog.i(true, TAG, "Init for reconnection.");
            // The new session goes through the same path as the first one: a null parse reports
            // init failure 100, and a valid one applies its answer SDP.
            handleServerSession(parseServerSession(session));
        }

        @Override
        public void onReconnectFailed() {
            listener.onDisconnection("节点连接异常: 连接断开");
            // A failed reconnection is final: the app hears about the disconnection and the whole
            // session is torn down.
            stop();
        }

        @Override
        public void onReconnectStop() {
            listener.onReconnectSuccess();
        }
    };
    /**
     * Channel-state queries delegate here. A null handler makes every query answer false.
     */
    public DataChannelManager messageHandler;
    protected ServerSession serverSession;
    @Nullable
    protected WebRtcClient sessionClient;
    @Nullable
    protected Context context;
    public ReconnectionManager reconnectionManager;
    /**
     * Set in setAnswer just before the remote SDP is applied. Every "cost" and first-packet or
     * first-frame figure is measured from this instant.
     */
    protected long connectStartTime = 0;
    /**
     * PeerConnection是否ready.
     */
    protected boolean peerConnected = false;
    /**
     * Set once, at the end of stop(). Runnables already posted to mainHandler check it so they do
     * nothing after teardown.
     */
    protected boolean stopped = false;
    public SessionListener listener;
    /**
     * When true, the once-per-second frame-rate checks in onPerfValue are skipped.
     */
    public boolean disabled = false;
    @Nullable
    private NetworkChangeReceiver networkReceiver;
    private final Handler mainHandler;
    private final boolean autoReconnect;
    private final IViewRenderer renderer;
    /**
     * Cleared on peer disconnect and network loss, and set again in onConnected, so zero-fps
     * reconnects are not triggered while the link is known to be down.
     */
    private boolean fpsMonitorEnabled = true;
    /**
     * Holds the last clamped value passed to setVolume. It is reset to 0 when the session stops.
     */
    public float volume = 1.0f;
    /**
     * Last known connectivity. The receiver acts only when a broadcast reports a different value
     * from this.
     */
    private boolean networkConnected = false;
    /**
     * With the default 25, a sample counts as low when fps is between 1 and 24 inclusive.
     */
    private int minFps = 25;
    private int lowFpsLimitSeconds = 5;
    /**
     * Shared between the constructor and the receiver, so a network-type change record is written
     * only when the type really differs.
     */
    private String networkType;
    /**
     * Counts consecutive once-per-second checks that saw 0 fps. Five in a row trigger a reconnect
     * attempt and reset the count.
     */
    private int zeroFpsSeconds = 0;
    private int lowFpsSeconds;
    /**
     * Time of the last frame-rate check. 0 means no check has run yet, so the first sample after
     * the first frame is checked at once.
     */
    private long lastFpsCheckTime;
    /**
     * Round-trip time from the latest heartbeat, sent as "rtt" in each perf JSON.
     */
    private long lastHeartbeat;

    public TcgSdkInternal(@NonNull Context context, Handler handler, IViewRenderer renderer,
                          @NonNull final SdkOptions options, long appId, boolean autoReconnect, int minFps, int lowFpsLimitSeconds,
                          @NonNull LogLevel level) {
        // Order matters here. The request queue is created first and shared with the StatsReporter
        // singleton and the LogReporter, and TLog is pointed at the reporter before anything is
        // logged. The receiver is registered before the client tasks are queued.
        statsCollector = new PreferenceStore(context);
        requestQueue = Volley.newRequestQueue(context);
        StatsReporter.getInstance().requestQueue = requestQueue;
        // The StatsReporter singleton observes activity lifecycle changes through ActivityMonitor.
        // stop() detaches the monitored activity.
        ActivityMonitor.getInstance().addObserver(StatsReporter.getInstance());
        StatsReporter.getInstance().start();
        networkMonitor = new NetworkMonitor(context);
        metricReporter = new LogReporter(requestQueue);
        networkReceiver = new NetworkChangeReceiver();
        mainHandler = handler;
        final StreamDumper dumper = new StreamDumper(context);
        metricReporter.deviceId = DeviceInfo.getDeviceId(context);
        TLog.setReporter(metricReporter);
        this.context = context;
        this.renderer = renderer;
        this.autoReconnect = autoReconnect;
        this.minFps = minFps;
        this.lowFpsLimitSeconds = lowFpsLimitSeconds;
        // Seeds the receiver's comparison. Without it, the first connectivity broadcast would
        // always look like a change.
        networkConnected = NetworkUtils.isNetworkConnected(context);
        TLog.i(TAG, String.format("init version %s(%s)(%s)"
                , VERSION, "20211201_1825", "53657f8"));
        TLog.setExternalLogLevel(level);
        TLog.setUploadLogger(FileLogger.getInstance());
        FileLogger.getInstance().start(context);
        // Assigns the networkType field and passes the same value to the monitor, so the receiver
        // later compares against the type seen at startup.
        networkMonitor.setNetworkType(networkType = NetworkTypeUtil.getNetworkType(context));
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Listens for connectivity changes through NetworkChangeReceiver. stop() unregisters it
        // and nulls the field.
        context.registerReceiver(networkReceiver, networkFilter);

        // Global parameters are attached to later stats records. handleServerSession may overwrite
        // app_id and adds session-specific keys.
        StatsReporter.getInstance().setGlobalParam("app_id", appId);
        StatsReporter.getInstance().setGlobalParam("version", VERSION);
        StatsReporter.getInstance().setGlobalParam("platform", LongConstants.ONE);
        StatsReporter.getInstance().setGlobalParam("build_time", "20211201_1825");
        StatsReporter.getInstance().setGlobalParam("commit_hash", "53657f8");
        StatsReporter.getInstance().setGlobalParam("pkg_name"
                , context.getApplicationContext().getApplicationInfo().packageName);
        // 设备信息
        StatsReporter.getInstance().setGlobalParam("device_id", DeviceInfo.getDeviceId(context));
        // 客户端CPU（品牌）（普通参数）
        StatsReporter.getInstance().setGlobalParam("client_cpu"
                , DeviceInfo.getSystemProperty("ro.board.platform", Build.BOARD));
        StatsReporter.getInstance().setGlobalParam("client_cpu_core", (long) CpuUtils.getNumCores());
        // 机器品牌（普通参数）
        StatsReporter.getInstance().setGlobalParam("brand", Build.BRAND);
        // 内存大小（普通参数）
        StatsReporter.getInstance().setGlobalParam("memory", (long) DeviceInfo.getTotalMemoryGb(context));
        StatsReporter.getInstance().setGlobalParam("model", Build.MODEL);
        // 运营商信息
        StatsReporter.getInstance().setGlobalParam("network_operator"
                , NetworkTypeUtil.getCarrierName(context));
        // 客户端网络类型（普通参数）
        StatsReporter.getInstance().setGlobalParam("network_type", networkType);
        // When stream dumping is on, the options URL is replaced by the dump directory before the
        // client reads the options.
        if (StreamDumper.isDumpEnabled()) {
            options.url = dumper.dumpDirectory;
        }
        sessionClient = new WebRtcClient(statsCollector, options, context, renderer);
        // InitTask is queued before StartTask on the client's executor, and this object is passed
        // as the callback for init events.
        sessionClient.executor.execute(new WebRtcClient.InitTask(sessionClient, this));
        if (sessionClient.options.enableStats) {
            sessionClient.setLocalAudioEnabled(Boolean.TRUE);
        }
        sessionClient.executor.execute(new WebRtcClient.StartTask(sessionClient));
        // The reconnection manager needs the client and the shared request queue, so it is built
        // only after both exist. Its listener is set right away so no event is missed.
        reconnectionManager = new ReconnectionManager(sessionClient, requestQueue);
        reconnectionManager.listener = reconnectListener;
        registerRendererActivity(renderer);
    }

    @NonNull
    private JSONObject buildPerfJson(@NonNull PerfValue perfValue) {
        // Builds the JSON sent to the peer by PerfDataTask. Some values are sent as strings built
        // by concatenation, the others as numbers or objects.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fps", "" + perfValue.fps);
            jsonObject.put("delay", perfValue.googCurrentDelayMs);
            jsonObject.put("rtt", lastHeartbeat);
            jsonObject.put("cpu", perfValue.cpu);
            jsonObject.put("load_cost_time", perfValue.loadCostTime);
            // Divides by 1000, then 1024 twice. For example, bitrate 8,388,608,000 becomes 8388608
            // and then 8.0, sent as the string "8.0".
            jsonObject.put("bit_rate", String.valueOf(perfValue.bitrate / 1000.0 / 1024.0 / 1024.0));
            jsonObject.put("packet_lost", "" + perfValue.packetsLost);
            jsonObject.put("nack", "" + perfValue.nackCount);
            jsonObject.put("packet_received", "" + perfValue.packetsRecved);
            jsonObject.put("gpu", perfValue.gpu);
            jsonObject.put("input_delay", perfValue.ackCost);
            // Adds a fresh client probe with each perf report. parseRttDetect reads arrays of the
            // same shape from incoming data.
            jsonObject.put("rtt_detect", buildRttDetectArray());
        } catch (Exception e) {
            TLog.e(TAG, e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Turns the internal error codes into stats events. Only the seven listed codes are accepted;
     * any other code throws IllegalArgumentException.
     */
    private static void sendErrorStat(int errorCode) {
        switch (errorCode) {
            case 10000:
                StatsReporter.getInstance().addEvent("remote_sdp_failed", 1L);
                break;
            case 10001:
                StatsReporter.getInstance().addEvent("local_sdp_failed", 1L);
                break;
            case 10002:
                StatsReporter.getInstance().addEvent("disconnection", 1L);
                break;
            case 10003:
                StatsReporter.getInstance().addEvent("user_logout", 1L);
                break;
            case 10008:
                StatsReporter.getInstance().addEvent("remote_close  ", 1L);
                break;
            case 10010:
                // Network loss from the receiver is recorded under the same "disconnection" event
                // as a peer disconnect, but with value 2 instead of 1.
                StatsReporter.getInstance().addEvent("disconnection", 2L);
                break;
            case 10004:
                StatsReporter.getInstance().addEvent("user_dup", 1L);
                break;
            default:
                throw new IllegalArgumentException("errorCode:" + errorCode + " is not handled.");
        }
    }

    private static void registerRendererActivity(IViewRenderer renderer) {
        // A null renderer, or a view whose context has no Activity, leaves ActivityMonitor
        // untouched.
        if (renderer != null) {
            Activity activity = DeviceInfo.findActivity(renderer.get());
            if (activity != null) {
                ActivityMonitor.getInstance().attach(activity);
            }
        }
    }

    @Nullable
    public static ServerSession parseServerSession(String session) {
        TLog.i(true, TAG, "parse session:" + session);
        ServerSession serverSession = null;
        try {
            serverSession = new Gson().fromJson(session, ServerSession.class);
        } catch (Exception e) {
            try {
                String decodedSession = new String(Base64.decode(session.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP)
                        , Charset.forName("UTF-8"));
                TLog.i(true, TAG, "decoded session:" + decodedSession);
                serverSession = new Gson().fromJson(decodedSession, ServerSession.class);
            } catch (Exception e1) {
                TLog.e(true, TAG, "decoded session failed:" + e1);
            }
        }

        return serverSession;
    }

    /**
     * Keeps the signing key of both reporters in step. It is called with the session's metricKey,
     * and again when a metric_sig_key message arrives.
     */
    private void updateMetricKey(String key) {
        StatsReporter.getInstance().signatureKey = key;
        metricReporter.signKey = key;
    }

    /**
     * 解析RTT参数。
     *
     * @param str 格式如下：
     *            {"rtt_detect":[
     *            {"id":"cli","base":1538474859540,"s":259},
     *            {"id":"srv","s":54,"r":296},
     *            {"id":"srv","s":75,"r":395},
     *            {"id":"cli","r":455}]}
     */
    private static void parseRttDetect(@NonNull final String str) {
        // Walks the probe array in order. The first element must carry "base"; every element needs
        // "s", and later ones also need "r". A "cli" element sets client send and receive times; a
        // "srv" element sets the server times, and a later element of the same id overwrites the
        // earlier one.
        long cliSendTs = 0l;
        long cliRecvTs = 0l;
        long srvRecvTs = 0l;
        long srvSendTs = 0l;
        try {
            JSONObject object = new JSONObject(str);
            JSONArray rttDetect = (JSONArray) object.get("rtt_detect");
            long baseTs = 0;
            for (int i = 0; i < rttDetect.length(); i++) {
                JSONObject rttSegment = rttDetect.getJSONObject(i);
                long reasonableTs = 0;
                long phaseTs = rttSegment.getLong("s");
                // The first element sets the base. If "base" is 0 the method returns without
                // touching totalTrans. A missing key throws JSONException, which is caught below.
                if (baseTs == 0) {
                    baseTs = rttSegment.getLong("base");
                    if (baseTs == 0) {
                        TLog.w(TAG, "rttInfo has no base ts");
                        return;
                    }
                    // For the first element the receive time is the local clock now. For later
                    // elements it is base plus the element's "r" offset.
                    reasonableTs = System.currentTimeMillis();
                } else {
                    // In the sample, the first srv element gives srvRecvTs base+54 and srvSendTs
                    // base+296. The next srv element replaces them with base+75 and base+395.
                    reasonableTs = rttSegment.getLong("r") + baseTs;
                }
                phaseTs += baseTs;
                String id = rttSegment.getString("id");
                if (id.equals("cli")) {
                    cliSendTs = phaseTs;
                    cliRecvTs = reasonableTs;
                } else if (id.equals("srv")) {
                    srvRecvTs = phaseTs;
                    srvSendTs = reasonableTs;
                }
            }
        } catch (JSONException e) {
            // A parse error stops the loop, but the timestamps gathered before it are kept and can
            // still produce totalTrans below.
            TLog.w(TAG, "unsupported rttDetection:" + str + "\n\terror:" + e.toString());
        }

        // totalTrans is the client round trip minus the server's gap. With the sample's second srv
        // element, srvRecvTs - srvSendTs = 75 - 395 = -320, so 320 is added to the client span.
        if (cliSendTs != 0 && srvRecvTs != 0 && srvSendTs != 0) {
            StatsReporter.getInstance().totalTrans =
                    (int) (cliRecvTs - cliSendTs) - (int) (srvRecvTs - srvSendTs);
        }
    }

    @NonNull
    private static JSONArray buildRttDetectArray() {
        // base is set 300 ms in the past and s is 300, so base plus s equals the moment the probe
        // is built.
        JSONArray rttDetect = new JSONArray();
        try {
            JSONObject cli = new JSONObject();
            cli.put("base", System.currentTimeMillis() - 300);
            cli.put("id", "cli");
            cli.put("s", 300);
            rttDetect.put(cli);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return rttDetect;
    }

    /**
     * Maps the session state to the numeric "game_stop" value written by stop(). CONNECTED,
     * meaning no explicit end reason was recorded, falls to the default 9.
     */
    private long stopReason() {
        switch (connectionState) {
            case BY_DUP_CONNECT:
                return 1;
            case BY_STOP_GAME:
                return 0;
            case BY_STOP_SDK:
                return 3;
            case BY_SERVER:
                return 2;
            case FIRST_FRAME_TIMEOUT:
                return 4;
            default:
                return 9;
        }
    }

    @Override
    public void onHeartbeatNormal() {
        // A heartbeat result handled as a user stop: the state becomes BY_STOP_GAME, so stop()
        // reports reason 0, and stat code 10003 is recorded.
        connectionState = SessionState.BY_STOP_GAME;
        TLog.i(true, TAG, "disconnect by user.");
        sendErrorStat(10003);
        if (listener != null) {
            listener.onDisconnectedByStopGame();
        }
        stop();
    }

    public void setMicVolume(float percent) {
        TLog.i(true, TAG, "setMicVolume:" + percent);
        // Needs both a live client and a ready peer connection. The volume change itself runs as a
        // task on the client's executor.
        if (sessionClient == null || !peerConnected) {
            TLog.w(TAG, "TcgSdkInternal is not ready.");
            return;
        }
        sessionClient.executor.execute(
                new WebRtcClient.MicVolumeTask(sessionClient, percent));
    }

    @Override
    public void onVideoSize(int left, int top, int widthDimension, int heightDimension) {
        if (listener != null) {
            listener.onRectChange(left, top, widthDimension, heightDimension);
        }
    }

    @Override
    public void onLatency(long latency) {
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        sessionClient.statsCollector.perfValue.ackCost = latency;
    }

    @Override
    public void onHeartbeatResponse(final long rtt, final String token) {
        // The listener is called on the thread that delivered the heartbeat. The token update
        // below is posted to the main thread instead.
        if (listener != null) {
            listener.onHeartbeat(rtt);
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (reconnectionManager != null) {
                    ReconnectionManager manager = reconnectionManager;
                    ThreadChecker.checkMainThread();
                    // Only a non-empty token replaces the manager's stored token, so an empty
                    // heartbeat token keeps the previous one for later reconnects.
                    if (!TextUtils.isEmpty(token)) {
                        manager.token = token;
                        return;
                    }
                    TLog.d("ReconnectionManager", "heart beat token is empty.");
                }
            }
        });

        // The same rtt feeds the stats reporter and the "rtt" field of the next perf JSON.
        StatsReporter.getInstance().lastRtt = rtt;
        lastHeartbeat = rtt;
    }

    @Override
    public void sendSignal(MessageDispatcher.ResponseCallback callback) {
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        sessionClient.executor.execute(
                new WebRtcClient.RegisterCallbackTask(sessionClient, callback));
    }

    public void setRenderer(IViewRenderer renderer) {
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        // Swaps the render target on the live client, then attaches the new view's Activity to
        // ActivityMonitor.
        sessionClient.setRenderer(renderer);
        registerRendererActivity(renderer);
    }

    @Override
    public void onPerfValue(@NonNull final PerfValue perfValue) {
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    return;
                }
                // Monitoring runs only while enabled, not disabled, after the first frame, and at
                // most once per second. While it is paused, the zero-fps counter is reset in the
                // else branch.
                if (fpsMonitorEnabled && !disabled) {
                    if (firstFrameDrawn && (lastFpsCheckTime == 0L ||
                            System.currentTimeMillis() - lastFpsCheckTime >= 1000L)) {
                        lastFpsCheckTime = System.currentTimeMillis();
                        if (sessionClient == null) {
                            TLog.w(TAG, "TcgSdkInternal is stopped.");
                        } else if (sessionClient.statsCollector.perfValue.fps == 0) {
                            zeroFpsSeconds++;
                            // Five consecutive zero-fps checks trigger a reconnect, but only with
                            // autoReconnect on and the app in the foreground. The counter resets
                            // either way, so the next attempt needs another five checks.
                            if (zeroFpsSeconds >= 5) {
                                TLog.d(TAG, "frameRate is zero in " + zeroFpsSeconds + " seconds.");
                                if (autoReconnect) {
                                    TLog.d(TAG, "reconnect for zero fps");
                                    ReconnectionManager manager = reconnectionManager;
                                    if (manager.inForeground) {
                                        TLog.i(true, "ReconnectionManager", "reconnect for zero fps.");
                                        manager.reconnect();
                                        StatsReporter.getInstance().addEvent("reconnection", 2L);
                                    }
                                }
                                zeroFpsSeconds = 0;
                            }
                        } else {
                            zeroFpsSeconds = 0;
                        }
                        long frameRate = sessionClient.statsCollector.perfValue.fps;
                        // With minFps 25 and lowFpsLimitSeconds 5, the count must exceed 5, so
                        // onLowFps fires on the sixth consecutive low check and the count starts
                        // again.
                        if (frameRate > 0 && frameRate < minFps) {
                            lowFpsSeconds++;
                            if (lowFpsSeconds > lowFpsLimitSeconds) {
                                TLog.i(TAG, "low framerate in " + lowFpsSeconds + " seconds.");
                                if (listener != null) {
                                    listener.onLowFps();
                                }
                                lowFpsSeconds = 0;
                            }
                        } else {
                            lowFpsSeconds = 0;
                        }

                        if (perfValue.fps == 0) {
                            TLog.w(TAG, "fps is zero!!");
                        }
                    }
                } else {
                    zeroFpsSeconds = 0;
                }
            }
        });
        // networkMonitor and StatsReporter get every sample, even while frame-rate monitoring is
        // paused.
        networkMonitor.updatePerf(perfValue);
        // The perf JSON, including a fresh rtt probe, is sent to the peer through a task on the
        // client's executor.
        sessionClient.executor.execute(
                new WebRtcClient.PerfDataTask(sessionClient, buildPerfJson(perfValue)));
        if (listener != null) {
            listener.onStatsDelivered(perfValue);
        }

        StatsReporter.getInstance().addPerfRecord(perfValue);
    }

    public void handleServerSession(@Nullable ServerSession serverSession) {
        // A null session, for example from a failed parse, reports init failure 100 and changes
        // nothing else.
        if (serverSession == null) {
            TLog.e(true, TAG, "ServerSession is null!!");
            if (listener != null) {
                listener.onInitFailure(100);
            }
            return;
        }

        // Any non-zero code, any non-zero reconnection code or an empty SDP rejects the session.
        if (serverSession.code != 0 || serverSession.codeOnlyForReconnection != 0 ||
                TextUtils.isEmpty(serverSession.sdp)) {
            // Reconnection code 1 is the busy case. It returns silently so the reconnection
            // manager can try again, and no failure reaches the listener.
            if (serverSession.codeOnlyForReconnection == 1) {
                TLog.i(true, TAG, "Server busy, wait for next try");
                return;
            }

            TLog.i(true, TAG, "Init failure code:" + serverSession.code +
                    " codeOnlyForReconnection:" + serverSession.codeOnlyForReconnection +
                    " " + serverSession.message);
            if (listener != null) {
                // The reported code prefers code and falls back to codeOnlyForReconnection. With
                // both 0, an empty SDP is reported as 0.
                listener.onInitFailure(serverSession.code == 0 ?
                        serverSession.codeOnlyForReconnection : serverSession.code);
            }

            return;
        }

        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        // Stored so getServerSession and the reconnection path can read userID and serverIp later.
        this.serverSession = serverSession;
        LogReporter reporter = metricReporter;
        reporter.requestId = serverSession.requestID;
        reporter.serverIp = serverSession.serverIp;
        reporter.userId = serverSession.userID;
        // Once the reporter knows the request, server and user identity it is marked ready, and
        // logs buffered before this point are resent in their original order.
        reporter.ready = true;
        // 会话信息就绪后补发之前缓存的日志
        if (!reporter.pendingLogs.isEmpty()) {
            for (int i = 0; i < reporter.pendingLogs.size(); i++) {
                reporter.addLog(reporter.pendingLogs.get(i));
            }
            reporter.pendingLogs.clear();
        }
        updateMetricKey(this.serverSession.metricKey);

        // A positive server-side appId overrides the app_id given to the constructor. A value of 0
        // or less keeps the constructor's value.
        if (serverSession.appId > 0) {
            StatsReporter.getInstance().setGlobalParam("app_id", serverSession.appId);
        }
        StatsReporter.getInstance().setGlobalParam("oc_ip", serverSession.getOcIp());
        StatsReporter.getInstance().setGlobalParam("server_ip", serverSession.getServerIp());
        sessionClient.statsCollector.perfValue.others.put("OcIp", serverSession.getOcIp());
        if (!TextUtils.isEmpty(serverSession.hostUserID)){
            StatsReporter.getInstance().setGlobalParam("host_user_id", serverSession.hostUserID);
            sessionClient.statsCollector.perfValue.others.put("HostUserID", serverSession.hostUserID);
        }
        // 添加用户距离
        if (!TextUtils.isEmpty(serverSession.userDistance)) {
            StatsReporter.getInstance().setGlobalParam("user_distance", serverSession.userDistance);
        }
        StatsReporter.getInstance().setGlobalParam("user_id"
                , serverSession.userID);
        StatsReporter.getInstance().setGlobalParam("game_id", serverSession.gameID);
        StatsReporter.getInstance().setGlobalParam("region", serverSession.region);
        StatsReporter.getInstance().setGlobalParam("request_id", serverSession.requestID);
         StatsReporter.getInstance().setGlobalParam("instance_type", serverSession.instanceType);
        StatsReporter.getInstance().setGlobalParam("server_version", serverSession.serverVersion);

        // Stores the server's software-decoding settings. Without them, decoding is stored as
        // disabled with 5 threads.
        if (serverSession.sdkConfig != null && serverSession.sdkConfig.softwareDecoding != null) {
            statsCollector.putBoolean("soft_decoding_enabled",
                    serverSession.sdkConfig.softwareDecoding.enabled);
            statsCollector.putInt("soft_decoding_threads_num",
                    this.serverSession.sdkConfig.softwareDecoding.decodingThreadsNum);
        } else {
            statsCollector.putBoolean("soft_decoding_enabled", false);
            statsCollector.putInt("soft_decoding_threads_num", 5);
        }

        if (!TextUtils.isEmpty(this.serverSession.userIp)) {
            StatsReporter.getInstance().setGlobalParam("user_ip"
                    , this.serverSession.userIp);
        }
        // game_start is counted each time a session is accepted here, which includes reconnections
        // routed through this method.
        StatsReporter.getInstance().addEvent("game_start", 1L);
        // 初始化版本构建时间到commitID信息写入日志
        String buildInformation =
                "server_ip:" + serverSession.serverIp +
                        "\nregion:" + serverSession.region +
                        "\nrequest_id:" + serverSession.requestID +
                        "\nuser_id:" + serverSession.userID +
                        "\nserver_version:" + serverSession.serverVersion +
                        "\nversion:" + VERSION +
                        "\nbuild:" + "20211201_1825" +
                        "\ncommit:" + "53657f8" +
                        "\npkg:" + context.getApplicationContext().getApplicationInfo().packageName +
                        "\ndevice_id:" + DeviceInfo.getDeviceId(context) +
                        "\nclient_cpu:" + DeviceInfo.getSystemProperty("ro.board.platform", Build.BOARD) +
                        "\nclient_cpu_core:" + CpuUtils.getNumCores() +
                        "\nbrand:" + Build.BRAND +
                        "\nmodel:" + Build.MODEL +
                        "\nmem:" + DeviceInfo.getTotalMemoryGb(context) +
                        "\noperator:" + NetworkTypeUtil.getCarrierName(context) +
                        "\nnet:" + NetworkTypeUtil.getNetworkType(context);
        TLog.i(true, TAG, buildInformation);
        // Device build information is handed to FileLogger as a pending header.
        FileLogger.getInstance().pendingHeader = DeviceInfo.dumpBuildInfo();

        // Applies the answer SDP, which also restarts the connectStartTime clock, before the
        // listener hears the session was parsed.
        setAnswer(serverSession.sdp);
        listener.onServerSessionParsed();

        // 客户端会话信息（普通参数）
        sessionClient.statsCollector.perfValue.others.put("InstanceType", serverSession.instanceType);
        sessionClient.statsCollector.perfValue.others.put("RequestID", serverSession.requestID);
        sessionClient.statsCollector.perfValue.others.put("ServerVersion", serverSession.serverVersion);
    }

    @Override
    public void onHeartbeatWarning() {
        // A heartbeat result handled as a duplicate connection: the state becomes BY_DUP_CONNECT,
        // so stop() reports reason 1, and stat code 10004 is recorded.
        connectionState = SessionState.BY_DUP_CONNECT;
        TLog.i(true, TAG, "disconnect by duplicate connect.");
        if (listener != null) {
            listener.onDupConnect();
        }
        sendErrorStat(10004);
        stop();
    }

    public void setVolume(String label, float percent) {
        TLog.i(true, TAG, "setVolume:" + percent + " for " + label);
        if (sessionClient == null || !peerConnected) {
            TLog.w(TAG, "TcgSdkInternal is not ready2.");
            return;
        }
        // Clamps to the range 0 to 10. For example, 12 becomes 10 and -1 becomes 0.
        percent = Math.max(0, Math.min(percent, 10));
        volume = percent;
        // The label "." selects the client's game audio track. Any other label is passed on as a
        // track label.
        if (".".equals(label)) {
            sessionClient.setVolume(sessionClient.gameAudioTrackId, percent);
        } else {
            sessionClient.setVolume(label, percent);
        }
    }

    public void setPerfDevice(String cpu, String gpu) {
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        // Writes into the shared perfValue, so the next perf JSON carries these cpu and gpu
        // strings.
        PerfValue perfValue = sessionClient.statsCollector.perfValue;
        perfValue.cpu = cpu;
        perfValue.gpu = gpu;
    }

    @Override
    public void sendRequest(final String label, final String request,
                            final MessageDispatcher.TimeoutCallback callback) {
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }

        // Requests made before the peer is ready are dropped after logging; they are not queued.
        if (!peerConnected) {
            TLog.e(TAG, "Peer is not connected yet!!! data:" + request);
            return;
        }

        TLog.d(TAG, "ack:(" + label + ")");

        sessionClient.executor.execute(
                new WebRtcClient.RequestTask(sessionClient, request, callback));
    }

    public void sendBinary(@NonNull String channel, @NonNull ByteBuffer buffer) {
        // Unlike the text senders, this path checks only for a live client, not peerConnected.
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        sessionClient.executor.execute(
                new WebRtcClient.BinaryTask(sessionClient, channel, buffer));
    }

    @Override
    public void onDataReceived(@NonNull ByteBuffer buffer) {
        // Decodes the whole backing array as UTF-8 and hands on everything from the first
        // rtt_detect object to parseRttDetect.
        String rawString = new String(buffer.array(), Charset.forName("UTF-8"));
        int begin = rawString.indexOf("{\"rtt_detect\"");
        String rttInfo = rawString.substring(begin);
        parseRttDetect(rttInfo);
    }

    @Override
    public void setDescription(SessionDescription.Type type, @NonNull String sdp) {
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        // Newlines in the SDP are escaped so the whole description fits on one log line.
        TLog.i(true, TAG, String.format("_SDP set remote(%s):%s", type
                , sdp.replace("\n", "\\n").replace("\r", "\\r")));
        sessionClient.setRemoteSdp(type, sdp);
    }

    public void setMute(boolean mute) {
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        // Passes the flag straight through as the client's local-audio enabled value.
        sessionClient.setLocalAudioEnabled(mute);
    }

    @Override
    public void onStatus(final boolean reconnect, final String status) {
        TLog.i(true, TAG, "set remote desc failed:" + status + " reconnecting:" + reconnect);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (reconnect) {
                    if (reconnectionManager != null) {
                        reconnectionManager.invalidateSession();
                    }
                } else {
                    if (listener != null) {
                        listener.onSetRemoteDescriptionFailed(status);
                    }
                    sendErrorStat(10000);
                    stop();
                }
            }
        });
    }

    /**
     * 判断某个通道是不是open了。
     */
    @Override
    public boolean isChannelOpen(final String label) {
        return messageHandler != null && messageHandler.isChannelOpen(label);
    }

    public boolean createDataChannel(String label, KeyLabels.StateListener listener) {
        // Fails when the client is stopped, when no peer connection exists yet, when the label is
        // already cached, or when creation returns null. Only a created channel is cached under
        // its label.
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return false;
        }
        KeyLabels peerConnectionClient = sessionClient.peerConnectionClient;
        if (peerConnectionClient == null) {
            TLog.i("[WebRtcClient]", "PeerConnection is not ready.");
            return false;
        }
        TLog.i(true, "[PeerConnectionClient]", "create new DataChannel " + label);
        if (peerConnectionClient.dataChannels.keySet().contains(label)) {
            TLog.i(true, "[PeerConnectionClient]", "create data channel failed,"
                    + " label " + label + " is exists.");
            return false;
        }
        // 实例化新的通道
        DataChannel channel = peerConnectionClient.createDataChannel(label, listener);
        if (channel == null) {
            TLog.e("[PeerConnectionClient]", "createDataChannel failed.");
            return false;
        }
        // 添加到通道hash表中缓存
        peerConnectionClient.dataChannels.put(label, channel);
        return true;
    }

    @Override
    public boolean sendData(String label, DataChannel.Buffer buffer) {
        if (listener != null) {
            listener.onUserDefineMessage(label, buffer);
        }
        return true;
    }

    protected String buildLocalDescription(final boolean rawDescription) {
        // Builds the JSON offer description: SDK type, SDP type and text, plan-B detection, the
        // H.264 payload type and profile from the SDP, the SDK version and the client CPU. It is
        // returned raw for reconnection and Base64-encoded (NO_WRAP) for initial setup; an empty
        // string means there is no client or no local description.
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return "";
        }
        SessionDescription sessionDescription =
                sessionClient.peerConnectionClient.peerConnection.getLocalDescription();
        if (sessionDescription == null) {
            return "";
        }

        String sdp = sessionDescription.description;
        JSONObject exInfo = SdpUtil.getH264Info(sdp);
        JSONObject deviceInfo = new JSONObject();
        // This local JSONObject is named sessionClient and shadows the field for the rest of the
        // method.
        JSONObject sessionClient = new JSONObject();

        String cpu = DeviceInfo.getSystemProperty("ro.board.platform", Build.BOARD);
        try {
            sessionClient.put("sdkType", "Android");
            sessionClient.put("type", sessionDescription.type);
            sessionClient.put("sdp", sdp);
            // Plan-B is assumed when the SDP uses media-kind mids such as "mid:video", "mid:audio"
            // or "mid:data".
            sessionClient.put("isPlanB", sdp.contains("mid:video") || sdp.contains("mid:audio") || sdp.contains("mid:data"));
            sessionClient.put("payloadType", exInfo.getInt("payloadType"));
            sessionClient.put("profile", exInfo.getString("profile"));
            sessionClient.put("sdkVersion", VERSION);
            deviceInfo.put("client_cpu", cpu);
            sessionClient.put("deviceInfo", deviceInfo);

        } catch (Exception e) {
            TLog.e(TAG, "create description failed " + e.getMessage());
        }

        String result = sessionClient.toString();
        TLog.d(TAG, "h264 info:" + exInfo.toString());
        TLog.d(TAG, "_SDP local:" + result);
        TLog.post(TAG, "ClientSession:" + result);

        if (rawDescription) {
            return result;
        }

        return Base64.encodeToString(result.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    @Override
    public void onHeartbeatError() {
        // A heartbeat result handled as a server-side end: the state becomes BY_SERVER, so stop()
        // reports reason 2, and stat code 10008 is recorded.
        connectionState = SessionState.BY_SERVER;
        TLog.i(true, TAG, "disconnect by remote peer.");
        if (listener != null) {
            listener.onDisconnectedByServer();
        }
        sendErrorStat(10008);
        stop();
    }

    public void startSession(ServerSession serverSession) {
        TLog.i(true, TAG, "start internal sdk:" + serverSession);
        // Sets the state back to CONNECTED so that later peer disconnects start a reconnection
        // rather than being ignored.
        connectionState = SessionState.CONNECTED;
        handleServerSession(serverSession);
    }

    @Override
    public void setAudioEnabled(final boolean reconnect) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (reconnect) {
                    if (stopped) {
                        TLog.i(true, TAG, "Stop reconnection.");
                        return;
                    }
                    TLog.i(true, TAG, "Got Local SDP for reconnection.");
                    reconnectionManager.reconnect(serverSession.userID, serverSession.serverIp
                            , buildLocalDescription(true));
                } else {
                    if (listener != null) {
                        String session = buildLocalSessionJson();
                        listener.onInitSuccess(session);
                    }
                }
            }
        });
    }

    /**
     * 判断某个通道是不是正在初始化。
     */
    @Override
    public boolean isChannelPending(final String label) {
        return messageHandler != null && messageHandler.isChannelPending(label);
    }

    protected String buildLocalSessionJson() {
        return buildLocalDescription(false);
    }

    /**
     * 判断某个通道是不是连接了。
     */
    @Override
    public boolean isChannelConnected(final String label) {
        return messageHandler != null && messageHandler.isChannelConnected(label);
    }

    @Override
    public ServerSession getServerSession() {
        return serverSession;
    }

    @Override
    public void setVideoEnabled(final boolean reconnect) {
        TLog.i(true, TAG, "Set Local SDP failure, reconnect:" + reconnect);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (reconnect) {
                    if (reconnectionManager != null) {
                        reconnectionManager.invalidateSession();
                    }
                } else {
                    if (listener != null) {
                        listener.onSetLocalDescriptionFailure();
                    }
                    sendErrorStat(10001);
                    stop();
                }
            }
        });
    }

    /**
     * 未被通道处理的消息中若带有metric_sig_key，则更新遥测签名key。
     */
    @Override
    public boolean isChannelClosed(@NonNull final String dataType) {
        // A message the channel handler claims gives false here. Otherwise the text is parsed as
        // JSON, and only a "metric_sig_key" message with a non-empty data.sig_key updates the
        // signing key and gives true.
        if (messageHandler != null && messageHandler.isChannelClosed(dataType)) {
            return false;
        }

        String key = null;
        try {
            JSONObject res = new JSONObject(dataType);
            String type = res.getString("type");
            if ("metric_sig_key".equals(type)) {
                key = res.getJSONObject("data").optString("sig_key");
            }
        } catch (JSONException e) {
            TLog.e(TAG, "parse result from remote cursor pos failed:" + e.getMessage());
        }

        if (!TextUtils.isEmpty(key)) {
            updateMetricKey(key);
            return true;
        }

        return false;
    }

    @Override
    public void onStart() {
        listener.onDisconnection("节点连接异常: 多人云游设置SDP失败");
        stop();
    }

    @Override
    public boolean removeChannel(final String label) {
        return messageHandler != null && messageHandler.removeChannel(label);
    }

    @Override
    public void onStop() {
        listener.onDisconnection("节点连接异常: 多人云游创建SDP失败");
        stop();
    }

    @Override
    public void onPause() {
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        long audioReceived = System.currentTimeMillis() - connectStartTime;
        TLog.i(true, TAG, "First Audio Packet Received: " + audioReceived);
        sessionClient.statsCollector.perfValue.firstAudioPacketReceived = audioReceived;
        StatsReporter.getInstance().setGlobalParam("1st_audio_pkt_received", audioReceived);
    }

    // 添加来自服务器的SDP信息
    public void setAnswer(@NonNull final String answer) {
        // The clock starts before the remote SDP is queued, so every later checkpoint includes SDP
        // setup time.
        connectStartTime = System.currentTimeMillis();
        setDescription(SessionDescription.Type.ANSWER, answer);
    }

    @Override
    public void onResume() {
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        long videoReceived = System.currentTimeMillis() - connectStartTime;
        TLog.i(true, TAG, "First Video Packet Received: " + videoReceived);
        sessionClient.statsCollector.perfValue.firstVideoPacketReceived = videoReceived;
        StatsReporter.getInstance().setGlobalParam("1st_video_pkt_received", videoReceived);
    }

    public boolean closeDataChannel(final String label) {
        // Disposes the cached channel before removing it from the map. An unknown label, a stopped
        // client or a missing peer connection gives false.
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return false;
        }
        KeyLabels peerConnectionClient = sessionClient.peerConnectionClient;
        if (peerConnectionClient == null) {
            TLog.i("[WebRtcClient]", "PeerConnection is not init.");
            return false;
        }
        TLog.i(true, "[PeerConnectionClient]", "close DataChannel " + label);
        if (peerConnectionClient.dataChannels.containsKey(label)) {
            TLog.i(true, "[PeerConnectionClient]", "do close DataChannel " + label);
            // 关闭通道连接
            peerConnectionClient.dataChannels.get(label).dispose();
            // 从缓存中删除通道
            peerConnectionClient.dataChannels.remove(label);
            return true;
        }
        return false;
    }

    public void stop() {
        // Any caller off the main thread re-posts itself, so teardown always runs on the main
        // thread.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    stop();
                }
            });
            return;
        }

        // Makes stop idempotent. The many failure paths that call stop may overlap without tearing
        // down twice.
        if (stopped) {
            TLog.i(true, TAG, "doStop() mStopped=true");
            return;
        }

        // Played time and stop reason are read before teardown, because later steps null the
        // objects they depend on.
        long time = System.currentTimeMillis() - connectStartTime;
        long stopReason = stopReason();
        TLog.i(true, TAG, "doStop() played=" + time + " reason=" + stopReason);
        if (networkReceiver != null && context != null) {
            context.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }

        if (reconnectionManager != null) {
            reconnectionManager.dispose();
            reconnectionManager = null;
        }

        // Client, log and stats shutdown runs only while a client exists. The final record carries
        // played_time and game_stop before the stats reporter is stopped.
        if (sessionClient != null) {
            sessionClient.stop();
            sessionClient = null;

            TLog.stop();

            HashMap<String, Object> map = new HashMap<String, Object>(4);
            map.put("played_time", time);
            map.put("game_stop", stopReason);
            StatsReporter.getInstance().addMapRecord(map);
            StatsReporter.getInstance().stop2();
            networkMonitor.stop();
        }

        ActivityMonitor.getInstance().detach();

        // Flags are set after teardown. Runnables that were already posted see stopped and return,
        // and metric reporting is turned off before context is released.
        stopped = true;
        peerConnected = false;
        volume = 0;
        listener.onStopped();
        // 主动关闭禁用遥测。
        metricReporter.ready = false;
        context = null;
    }

    public void sendKeyMouse(final String keyMouse) {
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        // Key and mouse events sent before the peer is ready are dropped after logging.
        if (!peerConnected) {
            TLog.e(TAG, "Peer is not connected yet!!! event(km):" + keyMouse);
            return;
        }
        sessionClient.executor.execute(
                new WebRtcClient.KeyMouseTask(sessionClient, keyMouse));
    }

    @Override
    public void onConnected() {
        TLog.i(true, TAG,
                "Peer Connected cost: "
                        + (System.currentTimeMillis() - connectStartTime));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    return;
                }
                listener.onPeerConnected();
                networkMonitor.start();
                ReconnectionManager manager = reconnectionManager;
                ThreadChecker.checkMainThread();
                TLog.d("ReconnectionManager", "on connected foreground:" + manager.inForeground);
                // Marks the manager connected and not reconnecting, then sends the app the
                // reconnect-success callback and re-enables frame-rate monitoring.
                manager.connected = true;
                manager.reconnecting = false;
                manager.listener.onReconnectStop();
                fpsMonitorEnabled = true;
            }
        });
    }

    public void sendCustomData(final String customData) {
        // Custom data follows the same readiness rules as key and mouse events.
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        if (!peerConnected) {
            TLog.e(TAG, "Peer is not connected yet!!! event(cd):" + customData);
            return;
        }
        sessionClient.executor.execute(
                new WebRtcClient.CustomDataTask(sessionClient, customData));
    }

    @Override
    public void onDisconnected() {
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        long peerReady = System.currentTimeMillis() - connectStartTime;
        TLog.i(true, TAG, "Peer ready cost: " + peerReady);
        sessionClient.statsCollector.perfValue.loadCostTime = peerReady;
    }

    public void onConnectionReady() {
        // The only place that sets peerConnected, so every send gated on it waits for this call.
        peerConnected = true;
        TLog.i(TAG, "Connection ready cost:"
                + (System.currentTimeMillis() - connectStartTime));
    }

    @Override
    public void onReset() {
        TLog.i(true, TAG, "Disconnection:" + connectionState);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                sendErrorStat(10002);
                if (connectionState == SessionState.CONNECTED && reconnectionManager != null) {
                    ReconnectionManager manager = reconnectionManager;
                    ThreadChecker.checkMainThread();
                    boolean reconnected = true;
                    // A disconnect during an ongoing reconnection is ignored and not counted as a
                    // new reconnection.
                    if (manager.reconnecting) {
                        TLog.d("ReconnectionManager", "It's reconnecting, ignore disconnected.");
                        reconnected = false;
                    } else {
                        manager.connected = false;
                        // In the background no reconnect is started here. reconnected stays true,
                        // so the reconnection event is still counted.
                        if (manager.inForeground) {
                            TLog.i(true, "ReconnectionManager", "reconnect for disconnection.");
                            reconnected = manager.reconnect();
                        } else {
                            TLog.d("ReconnectionManager", "Connection is disconnected, reconnect later.");
                        }
                    }
                    if (reconnected) {
                        StatsReporter.getInstance().addEvent("reconnection", 1L);
                    }
                }
                fpsMonitorEnabled = false;
            }
        });
    }

    public boolean isPeerDisconnected() {
        return !peerConnected;
    }

    @Override
    public void onRelease() {
        if (sessionClient == null) {
            TLog.w(TAG, "TcgSdkInternal is stopped.");
            return;
        }
        long checkpoint = System.currentTimeMillis() - connectStartTime;
        TLog.i(true, TAG, "First frame Received: " + checkpoint);
        sessionClient.statsCollector.perfValue.firstFrameRenderDelay = checkpoint;
        if (listener != null) {
            listener.onFirstFrameDraw();
        }
        StatsReporter.getInstance().setGlobalParam("first_frame", checkpoint);
        firstFrameDrawn = true;
    }

    /**
     * Gate for frame-rate monitoring. It is never cleared, so it stays true across reconnections.
     */
    private boolean firstFrameDrawn = false;

    @Override
    public void onRecover() {
        TLog.i(true, TAG, "First frame timeout ");
        if (listener != null) {
            listener.onFirstFrameTimeout();
        }
        connectionState = SessionState.FIRST_FRAME_TIMEOUT;
        stop();
    }

    /**
     * 当前会话状态
     */
    @NonNull
    public SessionState connectionState = SessionState.CONNECTED;

    /**
     * CONNECTED is both the start state and the only state in which a peer disconnect triggers
     * reconnection. The others record why the session ended.
     */
    public enum SessionState {
        FIRST_FRAME_TIMEOUT, BY_DUP_CONNECT, BY_STOP_GAME, BY_STOP_SDK, BY_SERVER, CONNECTED
    }

    /**
     * Inner receiver, so it can read and update the outer networkType, networkConnected,
     * fpsMonitorEnabled and reconnectionManager.
     */
    final class NetworkChangeReceiver extends BroadcastReceiver {

        private NetworkChangeReceiver() {
        }

        /**
         * Runs on the main thread, as receivers registered without a handler do. Only
         * CONNECTIVITY_ACTION broadcasts that change the connected state are handled.
         */
        @Override
        public void onReceive(@NonNull Context context, @NonNull Intent intent) {
            // The broadcast goes to the auto-tracking hook before any other handling.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                boolean connected = NetworkUtils.isNetworkConnected(context);
                if (connected != networkConnected) {
                    if (connected) {
                        TLog.i(true, TAG, "network recovery.");
                        String type = NetworkTypeUtil.getNetworkType(TcgSdkInternal.this.context);
                        // A change-of-network record is written only when the type string differs
                        // from the last known one.
                        if (!TextUtils.equals(type, networkType)) {
                            networkType = type;
                            TLog.i(true, TAG, "network change to " + networkType
                                    + " " + NetworkTypeUtil.getCarrierName(TcgSdkInternal.this.context));
                            HashMap<String, Object> map = new HashMap<String, Object>(4);
                            map.put("network_operator", NetworkTypeUtil.getCarrierName(
                                    TcgSdkInternal.this.context));
                            map.put("network_type", networkType);
                            StatsReporter.getInstance().addMapRecord(map);
                        }
                        networkMonitor.setNetworkType(type);
                        ReconnectionManager manager = reconnectionManager;
                        ThreadChecker.checkMainThread();
                        // After recovery, a manager that is not connected stops any reconnection
                        // in progress and starts a fresh one.
                        if (!manager.connected) {
                            TLog.i(true, "ReconnectionManager", "reconnect for network recovery.");
                            manager.stopReconnecting();
                            manager.reconnect();
                        }
                    } else {
                        TLog.i(true, TAG, "network disconnected.");
                        // Losing the network records stat 10010 and pauses frame-rate monitoring,
                        // so zero fps during the outage does not start extra reconnects.
                        sendErrorStat(10010);
                        fpsMonitorEnabled = false;
                    }
                    networkConnected = connected;
                }
            }
        }
    }
}
