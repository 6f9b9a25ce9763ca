/*
 * Wraps an internal cloud-game session engine behind the public SDK interface. It fans engine
 * events out to registered listeners and tracks pause, idle and reconnect state. Its Builder
 * subclasses collect settings, and the constructor hands them to a TcgSdkInternal that reports
 * back through the SessionListener callbacks. Most callbacks are re-posted through runInMainLooper
 * and dropped once stop() has cleared mSdkInternal. User commands such as pause, resume, restart
 * and stream profile are sent as JSON requests, and their outcome is delivered to an IRTCResult on
 * the same looper. Up to three custom data channels are kept by label and restarted after a
 * reconnect.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.internal.MessageDispatcher;
import com.tencent.tcgsdk.internal.DataChannelImpl;
import com.tencent.tcgsdk.internal.DataChannelManager;
import com.tencent.tcgsdk.internal.ReconnectionManager;
import com.tencent.tcgsdk.internal.SdkOptions;
import com.tencent.tcgsdk.internal.SessionClient;
import com.tencent.tcgsdk.internal.StatsReporter;
import com.tencent.tcgsdk.internal.TcgSdkInternal;
import com.tencent.tcgsdk.internal.common.SdkInfo;
import com.tencent.tcgsdk.internal.connection.ConnectionHelper;
import com.tencent.tcgsdk.api.datachannel.IDataChannel;
import com.tencent.tcgsdk.api.datachannel.IDataChannelListener;
import com.tencent.tcgsdk.api.datachannel.IStatusChangeListener;
import com.tencent.tcgsdk.bean.ServerSession;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.twebrtc.DataChannel;

public class TcgSdkImpl implements SessionClient.SessionListener, ITcgSdkBase {
  private static final String TAG = "TcgSdkImpl";

  static {
    // Runs once when the class loads, so the shared version field is set before any instance or
    // builder exists.
    SdkInfo.version = "1.5.2.55";
  }

  /**
   * The self type T lets each setter return the concrete subclass builder, so chained calls keep
   * the subclass type until build(). The (T) casts are unchecked and only hold if a subclass names
   * itself as T.
   */
  public abstract static class Builder<T extends Builder<?>> {
    protected final long appID;
    @NonNull protected Context context;
    @Nullable protected SimpleGameView<?> gameView;
    protected boolean enableDataChannel = true;
    protected boolean enableLocalVideo = false;
    protected boolean enableLocalAudio = false;
    protected boolean reconnect = true;
    /**
     * Milliseconds; 10000 is ten seconds.
     */
    protected long newConnectTimeout = 10000;
    /**
     * -1 is the default until softDecodingThreadNum sets another value.
     */
    protected int softDecodingThreadNum = -1;

    protected int lowFpsThreshold = 25;
    protected int lowFpsCountThreshold = 5;
    @Nullable protected ITcgListener lifeCycleCallback;
    protected LogLevel loglevel = LogLevel.INFO;
    protected boolean enableHwCodec = true;
    protected String dumpStreamDir;
    /**
     * Milliseconds: 5 * 60 * 1000 = 300000, which is five minutes without input before idle
     * listeners fire.
     */
    protected long idleTime = 5 * 60 * 1000;

    public Builder(
        @NonNull Context context,
        long appID,
        @Nullable ITcgListener lifeCycleCallback,
        @Nullable SimpleGameView<?> gameView) {
      this.appID = appID;
      this.lifeCycleCallback = lifeCycleCallback;
      // Keeps the application context, so the builder does not hold a shorter-lived context such
      // as an Activity.
      this.context = context.getApplicationContext();
      this.gameView = gameView;
    }

    /** true for hardware codec enabled; default: true */
    @NonNull
    public T enableHwCodec(boolean open) {
      this.enableHwCodec = open;
      return (T) this;
    }

    /** true for enabled; default: true */
    @NonNull
    public T dataChannel(boolean enable) {
      this.enableDataChannel = enable;
      return (T) this;
    }

    /** true for enabled; default: false */
    @NonNull
    public T localAudio(boolean enable) {
      this.enableLocalAudio = enable;
      return (T) this;
    }

    /** true for enabled; default: false */
    @NonNull
    public T localVideo(boolean enable) {
      this.enableLocalVideo = enable;
      return (T) this;
    }

    /**
     * true for automatic reconnection, false for manual reconnection; default: true
     */
    @NonNull
    public T autoReconnect(boolean autoReconnect) {
      this.reconnect = autoReconnect;
      return (T) this;
    }

    /**
     * timeout in milliseconds for new connection to a game; default = 10s
     */
    @NonNull
    public T timeout(long timeout) {
      this.newConnectTimeout = timeout;
      return (T) this;
    }
    /**
     * 低帧率检测阈值设置，两个参数都大于0时才生效
     * @param lowFpsThreshold 低帧率因子
     * @param lowFpsCountThreshold 低帧率帧数个数
     */
    @NonNull
    public T lowFpsThreshold(int lowFpsThreshold, int lowFpsCountThreshold) {
      // Both values must be positive or neither is stored. For example, (20, 3) replaces the
      // defaults 25 and 5, but (20, 0) keeps both defaults.
      if (lowFpsThreshold > 0 && lowFpsCountThreshold > 0) {
        this.lowFpsThreshold = lowFpsThreshold;
        this.lowFpsCountThreshold = lowFpsCountThreshold;
      }
      return (T) this;
    }
    /** idle timeout in milliseconds; default = 5 minutes */
    @NonNull
    public T idleTimeMs(long idleTimeMs) {
      this.idleTime = idleTimeMs;
      return (T) this;
    }

    @NonNull
    public T logLevel(LogLevel level) {
      this.loglevel = level;
      return (T) this;
    }

    /** set soft decoding thread num; default: -1 */
    public T softDecodingThreadNum(int num) {
      this.softDecodingThreadNum = num;
      return (T) this;
    }

    @Nullable
    public SimpleGameView<?> getGameView() {
      return gameView;
    }

    @NonNull
    public T dumpStream(String pathDir) {
      this.dumpStreamDir = pathDir;
      return (T) this;
    }

    /**
     * 使用Builder的build()生成所需的SDK实例
     */
    @NonNull
    public abstract ITcgSdkBase build();

    @NonNull
    @Override
    public String toString() {
      // Lists every setting for logging. dumpStreamDir is printed inside single quotes.
      return "Builder{"
          + "appID="
          + appID
          + ", gameView="
          + gameView
          + ", context="
          + context
          + ", enableDataChannel="
          + enableDataChannel
          + ", enableLocalVideo="
          + enableLocalVideo
          + ", enableLocalAudio="
          + enableLocalAudio
          + ", reconnect="
          + reconnect
          + ", newConnectTimeout="
          + newConnectTimeout
          + ", lowFpsThreshold="
          + lowFpsThreshold
          + ", lowFpsCountThreshold="
          + lowFpsCountThreshold
          + ", lifeCycleCallback="
          + lifeCycleCallback
          + ", loglevel="
          + loglevel
          + ", enableHwCodec="
          + enableHwCodec
          + ", dumpStreamDir='"
          + dumpStreamDir
          + '\''
          + ", idleTimeout="
          + idleTime
          + '}';
    }
  }

  @NonNull
  public static SdkOptions createWebRtcClient(@NonNull Builder<?> builder) {
    // Builds a new SdkOptions from the builder on each call. autoReconnect is always true and
    // muted always false, whatever the builder says, and timeoutMs takes the builder's connect
    // timeout.
    SdkOptions webRTCOptions = new SdkOptions();
    webRTCOptions.autoReconnect = true;
    webRTCOptions.muted = false;
    webRTCOptions.enableLog = builder.enableHwCodec;
    webRTCOptions.enableAudio = builder.enableDataChannel;
    webRTCOptions.enableStats = builder.enableLocalAudio;
    webRTCOptions.enableVideo = builder.enableLocalVideo;
    webRTCOptions.timeoutMs = builder.newConnectTimeout;
    webRTCOptions.url = builder.dumpStreamDir;
    webRTCOptions.retryCount = builder.softDecodingThreadNum;
    return webRTCOptions;
  }

  /**
   * Public and mutable, so callers outside this class can also add or remove listeners directly.
   */
  public final List<ITcgListener> mTcgListeners = new ArrayList<>();
  /**
   * The no-argument Handler binds to the looper of the thread that constructs this object. Every
   * runnable posted here runs on that thread.
   */
  protected final Handler mHandler = new Handler();

  /**
   * Keyed by the label "custom_trans_" + port, so each port has at most one channel object.
   */
  private final HashMap<String, DataChannelImpl> mDataChannels = new HashMap<>();
  private final List<IJitterListener> mJitterListeners = new ArrayList<>();
  private final List<ILowFPSListener> mLowFPSListeners = new ArrayList<>();
  private final List<IResolutionChangeListener> mResolutionChangeListeners = new ArrayList<>();
  private final List<IStatsListener> mStatsListeners = new ArrayList<>();
  private final List<IReconnectListener> mReconnectListeners = new ArrayList<>();
  private final List<IIDleListener> mIIDleListeners = new ArrayList<>();

  /**
   * Posted with a delay by pendingCheckIdle and removed on each new interaction, so it only runs
   * after a full idle period with no input.
   */
  private final Runnable mIdleRunnable =
      new Runnable() {
        @Override
        public void run() {
          TLog.d(true, TAG, "It's no interaction!");
          // Iterates over a copy so a listener can unregister itself inside onIdle without a
          // ConcurrentModificationException.
          for (IIDleListener listener : new ArrayList<>(mIIDleListeners)) {
            listener.onIdle();
          }
        }
      };

  private final long mIdleTime;
  protected Context mContext;
  /**
   * Counts reconnect attempts reported to listeners. It resets to zero on onPeerConnected and
   * onStopped.
   */
  private int mReconnectCounter;
  /**
   * Non-null from construction until stop(); isStopped() and every guard in this class test this
   * field.
   */
  @Nullable protected TcgSdkInternal mSdkInternal;
  protected boolean mSdkStarted = false;
  protected boolean mGamePaused = false;

  /**
   * Subclass constructors pass in options built from the same builder. The renderer stays null
   * when the builder has no game view, and replace() can set one later.
   */
  protected TcgSdkImpl(@NonNull Builder<?> builder, SdkOptions options) {
    this.mContext = builder.context;
    this.mIdleTime = builder.idleTime;
    IViewRenderer renderer = null;
    if (builder.gameView != null) {
      renderer = builder.gameView.getViewRenderer();
    }
    this.mSdkInternal =
        new TcgSdkInternal(
            builder.context,
            mHandler,
            renderer,
            options,
            builder.appID,
            builder.reconnect,
            builder.lowFpsThreshold,
            builder.lowFpsCountThreshold,
            builder.loglevel);
    // notify session info
    this.mSdkInternal.listener = this;
  }

  private void notifyConnectionFailure(int errorCode, String msg) {
    // The empty check happens on the calling thread, before posting. A listener registered after
    // the check but before the post misses this event.
    if (!mTcgListeners.isEmpty()) {
      runInMainLooper(
          new Runnable() {
            @Override
            public void run() {
              // Re-checked inside the runnable because stop() may run between posting and
              // execution. Queued events are then dropped.
              if (isStopped()) {
                return;
              }
              for (ITcgListener listener : new ArrayList<>(mTcgListeners)) {
                listener.onConnectionFailure(errorCode, msg);
              }
            }
          });
    }
  }

  /**
   * Forwards msg to the listener's onFailed when a listener is given, and does nothing for null.
   */
  private void notifyDataChannelStatusChanged(@Nullable IStatusChangeListener listener, String msg) {
    if (listener != null) {
      listener.onFailed(msg);
    }
  }

  private void notifyDisconnection(String msg) {
    notifyConnectionFailure(10002, msg);
  }

  /**
   * Unlike the other notifiers, this calls listeners on the calling thread directly, with no
   * isStopped check.
   */
  private void notifyInitFailure(int code) {
    if (!mTcgListeners.isEmpty()) {
      for (ITcgListener listener : new ArrayList<>(mTcgListeners)) {
        listener.onInitFailure(code);
      }
    }
  }

  private void notifyJitterListeners(long duration) {
    if (!mJitterListeners.isEmpty()) {
      runInMainLooper(
          new Runnable() {
            @Override
            public void run() {
              if (isStopped()) {
                return;
              }
              for (IJitterListener listener : new ArrayList<>(mJitterListeners)) {
                listener.onJitter(duration);
              }
            }
          });
    }
  }

  /**
   * Posts even with no listeners; the empty check happens inside the runnable.
   */
  private void notifyLowFps() {
    runInMainLooper(
        new Runnable() {
          @Override
          public void run() {
            if (isStopped()) {
              return;
            }
            if (!mLowFPSListeners.isEmpty()) {
              for (ILowFPSListener listener : new ArrayList<>(mLowFPSListeners)) {
                listener.onLowFps();
              }
            }
          }
        });
  }

  private void notifyReconnecting() {
    if (!mReconnectListeners.isEmpty()) {
      runInMainLooper(
          new Runnable() {
            @Override
            public void run() {
              if (isStopped()) {
                return;
              }
              // Increments on the handler thread, so attempts are numbered 1, 2, 3 across
              // successive reconnects until onPeerConnected resets the counter. No increment
              // happens when no reconnect listeners are registered.
              final int attempt = ++mReconnectCounter;
              for (IReconnectListener listener : new ArrayList<>(mReconnectListeners)) {
                listener.onReconnecting(attempt);
              }
            }
          });
    }
  }

  private void notifyStatsListener(final PerfValue perfValue) {
    if (!mStatsListeners.isEmpty()) {
      runInMainLooper(
          new Runnable() {
            @Override
            public void run() {
              if (isStopped()) {
                return;
              }
              // Region and server IP fall back to empty strings when no server session has been
              // parsed yet.
              ServerSession session = mSdkInternal.getServerSession();
              final String region = session != null ? session.region : "";
              final String serverIp = session != null ? session.getServerIp() : "";
              if (isStopped()) {
                return;
              }
              for (IStatsListener listener : new ArrayList<>(mStatsListeners)) {
                listener.onStats(perfValue, "1.5.2.55", region, serverIp);
              }
            }
          });
    }
  }

  /**
   * Removes any pending idle runnable and schedules a new one, so each interaction restarts the
   * full countdown. With the default 300000 ms, input every minute keeps onIdle from firing.
   */
  private void pendingCheckIdle() {
    mHandler.removeCallbacks(mIdleRunnable);
    mHandler.postDelayed(mIdleRunnable, mIdleTime);
  }

  /**
   * A null view is passed through to the engine as a null renderer.
   */
  private void replaceViewRenderer(IViewRenderer view) {
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped, cannot replaceRenderer IViewRenderer");
      return;
    }
    mSdkInternal.setRenderer(view);
  }

  /**
   * Adapts an IRTCResult to the dispatcher's timeout callback. Any response counts as success,
   * whatever its type or payload. Both outcomes reach the callback through runInMainLooper.
   */
  protected void ackSend(final String msg, String json, final IRTCResult callback) {
    this.ackSend2(
        msg,
        json,
        new MessageDispatcher.TimeoutCallback() {
          @Override
          public void onResponse(String type, String payload) {
            TLog.i(TAG, msg + " is ok.");
            notifyCbSuccess(callback);
          }

          @Override
          public void onTimeout() {
            TLog.i(TAG, msg + " is timeout.");
            notifyCbTimeout(callback);
          }
        });
  }

  protected void ackSend2(String msg, String json, MessageDispatcher.TimeoutCallback timeoutCallback) {
    // When stopped, the request is dropped and no callback fires, neither success nor timeout.
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped, cannot send ack:" + json);
      return;
    }
    mSdkInternal.sendRequest(msg, json, timeoutCallback);
  }

  /**
   * Runs from stop() through runInMainLooper. It empties every listener list, including the public
   * mTcgListeners.
   */
  protected void clearListeners() {
    TLog.d("TcgSdkImpl", "clear all listeners.");
    mTcgListeners.clear();
    mJitterListeners.clear();
    mLowFPSListeners.clear();
    mResolutionChangeListeners.clear();
    mStatsListeners.clear();
    mReconnectListeners.clear();
    mIIDleListeners.clear();
  }

  @Override
  public IDataChannel createDataChannel(final int port, final IDataChannelListener listener) {
    if (mSdkInternal == null) {
      TLog.d("TcgSdkImpl", "sdk is stopped, cannot connect to port:" + port);
      return null;
    }

    if (listener == null) {
      TLog.d("TcgSdkImpl", "Listener for DataChannel is null!");
      return null;
    }

    // With max = 3, the ports 1, 2 and 3 fill the map, so a request for port 4 fails with the
    // message "... now is 3". A repeat request for port 2 still returns the stored channel.
    final int max = 3;
    String label = "custom_trans_" + port;
    // A request for a new port is refused once max channels are stored. The size counts only
    // channels whose start() succeeded and that have not yet closed.
    if (mDataChannels.size() >= max && !mDataChannels.containsKey(label)) {
      listener.onConnectFailed(port, "Max DataChannel count is limited to " + max + ", now is " + mDataChannels.size());
      return null;
    }

    DataChannelImpl dataChannel = mDataChannels.get(label);
    // A stored channel is returned as is, without calling start() again.
    if (dataChannel == null) {
      dataChannel =
          new DataChannelImpl(
              mSdkInternal,
              port,
              label,
              new DataChannelImpl.CloseListener() {

                @Override
                public void onClosed(int port, String label) {
                  TLog.i(
                      "TcgSdkImpl", "remote DataChannel " + label + " size:" + mDataChannels.size());
                  mDataChannels.remove(label);
                }

                @Override
                public void onConnectFailed(int port, String error) {
                  listener.onConnectFailed(port, error);
                }

                @Override
                public void onConnectSuccess(int port) {
                  listener.onConnectSuccess(port);
                }

                @Override
                public void onMessage(int port, ByteBuffer data) {
                  listener.onMessage(port, data);
                }
              });
      // A channel whose start() returns false is still returned to the caller, but it is not
      // stored. Incoming messages for its label are then ignored, it is not restarted after a
      // reconnect, and a later call for the same port creates a new object.
      if (dataChannel.start()) {
        mDataChannels.put(dataChannel.label, dataChannel);
      }
    }

    return dataChannel;
  }

  @Override
  public void enableLocalAudio(boolean enable) {
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped, cannot enableLocalAudio.");
      return;
    }

    // Passes the flag through to setMute unchanged.
    mSdkInternal.setMute(enable);
  }

  @Override
  public void gameRestart(final IRTCResult cb) {
    TLog.i(TAG, "restart game");
    try {
      // Sends {"type":"game_op","op":"restart"}. JSON errors are only logged, and the callback is
      // not called.
      JSONObject json = new JSONObject();
      json.put("type", "game_op");
      json.put("op", "restart");
      ackSend("restart game", json.toString(), cb);
    } catch (Exception e) {
      TLog.e(TAG, "gameRestart->" + e.getMessage());
    }
  }

  @Override
  public float getVolume() {
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped, cannot getVolume");
      return 0;
    }
    // Returns the engine's stored volume; the result is 0 once stopped.
    return mSdkInternal.volume;
  }

  public boolean isStopped() {
    return mSdkInternal == null;
  }

  /**
   * Every callback helper posts through runInMainLooper and stays silent after stop() or when cb
   * is null.
   */
  protected void notifyCbFailure(@Nullable final IRTCResult cb, final String errMsg) {
    runInMainLooper(
        new Runnable() {
          @Override
          public void run() {
            if (isStopped()) {
              return;
            }
            if (cb != null) {
              cb.onFailed(errMsg);
            }
          }
        });
  }

  public void notifyCbSuccess(@Nullable final IRTCResult cb) {
    runInMainLooper(
        new Runnable() {
          @Override
          public void run() {
            if (isStopped()) {
              return;
            }
            if (cb != null) {
              cb.onSuccess();
            }
          }
        });
  }

  public void notifyCbTimeout(@Nullable final IRTCResult cb) {
    runInMainLooper(
        new Runnable() {
          @Override
          public void run() {
            if (isStopped()) {
              return;
            }
            if (cb != null) {
              cb.onTimeout();
            }
          }
        });
  }

  /**
   * Runs the pending restart task prepared by onReconnectSuccess at most once, then clears it.
   * Without a prior reconnect success there is nothing to run.
   */
  public void onConnectionReady() {
    if (mRestartRunnable != null) {
      mRestartRunnable.run();
      mRestartRunnable = null;
    }
  }

  @Override
  public void onDisconnectedByServer() {
    notifyConnectionFailure(10008, "服务端强制关闭");
  }

  @Override
  public void onDisconnectedByStopGame() {
    notifyConnectionFailure(10003, "云API stopGame");
  }

  @Override
  public void onDisconnection(String msg) {
    notifyDisconnection(msg);
  }

  @Override
  public void onDupConnect() {
    notifyConnectionFailure(10004, "用户已在远端登录");
  }

  @Override
  public void onFirstFrameDraw() {
    // Posts even without listeners; the empty check happens inside the runnable.
    runInMainLooper(
        new Runnable() {
          @Override
          public void run() {
            if (isStopped()) {
              return;
            }
            if (!mTcgListeners.isEmpty()) {
              for (ITcgListener listener : new ArrayList<>(mTcgListeners)) {
                listener.onDrawFirstFrame();
              }
            }
          }
        });
  }

  @Override
  public void onFirstFrameTimeout() {
    // Listeners get two events for one timeout: onConnectionTimeout first, then
    // onConnectionFailure with code 10009, posted separately.
    if (!mTcgListeners.isEmpty()) {
      runInMainLooper(
          new Runnable() {
            @Override
            public void run() {
              if (isStopped()) {
                return;
              }
              for (ITcgListener listener : new ArrayList<>(mTcgListeners)) {
                listener.onConnectionTimeout();
              }
            }
          });
    }
    notifyConnectionFailure(10009, "First frame timeout.");
  }

  @Override
  public void onHeartbeat(long rtt) {
    notifyJitterListeners(rtt);
  }

  @Override
  public void onInitFailure(int ret) {
    notifyInitFailure(ret);
  }

  @Override
  public void onInitSuccess(final String clientSession) {
    if (!mTcgListeners.isEmpty()) {
      runInMainLooper(
          new Runnable() {
            @Override
            public void run() {
              if (isStopped()) {
                return;
              }
              for (ITcgListener listener : new ArrayList<>(mTcgListeners)) {
                listener.onInitSuccess(clientSession);
              }
            }
          });
    }
  }

  @Override
  public void onLowFps() {
    notifyLowFps();
  }

  @Override
  public void onPeerConnected() {
    // A successful peer connection ends the reconnect sequence, so the next onReconnecting is
    // reported as attempt 1.
    mReconnectCounter = 0;
  }

  /**
   * Set by onReconnectSuccess and consumed by onConnectionReady, so channel restarts wait until
   * the new connection is ready.
   */
  private Runnable mRestartRunnable;

  @Override
  public void onReconnectSuccess() {
    // Only prepares the work. Data channels cannot restart until onConnectionReady runs this task.
    mRestartRunnable = new Runnable() {
      @Override
      public void run() {
        // restart DataChannel if any
        Iterator<Map.Entry<String, DataChannelImpl>> it = mDataChannels.entrySet().iterator();
        while (it.hasNext()) {
          Map.Entry<String, DataChannelImpl> entry = it.next();
          DataChannelImpl channel = entry.getValue();
          TLog.i(true, "DataChannelImpl", "restart  DataChannel " + channel.port);
          // Resets each stored channel's state before start(), so every channel sends its start
          // request again on the new connection.
          channel.pendingAck = true;
          channel.started = false;
          channel.start();
        }
      }
    };
  }

  @Override
  public void onReconnecting() {
    notifyReconnecting();
  }

  @Override
  public void onRectChange(
      final int oldW, final int oldH, final int newWidth, final int newHeight) {
    if (!mResolutionChangeListeners.isEmpty()) {
      runInMainLooper(
          new Runnable() {
            @Override
            public void run() {
              if (isStopped()) {
                return;
              }
              for (IResolutionChangeListener listener : new ArrayList<>(mResolutionChangeListeners)) {
                listener.onResolutionChange(oldW, oldH, newWidth, newHeight);
              }
            }
          });
    }
  }

  @Override
  public void onServerSessionParsed() {
  }

  @Override
  public void onSetLocalDescriptionFailure() {
    notifyConnectionFailure(10001, "SDP设置异常");
  }

  @Override
  public void onSetRemoteDescriptionFailed(String errMsg) {
    // Listeners get code 10000 and a fixed message; errMsg is not passed on.
    if (!mTcgListeners.isEmpty()) {
      runInMainLooper(
          new Runnable() {
            @Override
            public void run() {
              if (isStopped()) {
                return;
              }
              for (ITcgListener listener : new ArrayList<>(mTcgListeners)) {
                listener.onConnectionFailure(10000, "SDP设置异常");
              }
            }
          });
    }
  }

  @Override
  public void onStatsDelivered(PerfValue perfValue) {
    notifyStatsListener(perfValue);
  }

  @Override
  public void onStopped() {
    mReconnectCounter = 0;
  }

  @Override
  public void onUserDefineMessage(final String label, final DataChannel.Buffer data) {
    // Messages for a label not in the map, such as a channel whose start failed or that has
    // closed, are logged and discarded.
    final DataChannelImpl dataChannel = mDataChannels.get(label);
    if (dataChannel == null) {
      TLog.d(TAG, "DataChannelImpl is no exists for " + label);
      return;
    }
    // The channel is captured before posting, so the message is delivered even if the channel is
    // removed before the runnable runs. There is no isStopped check here.
    runInMainLooper(
        new Runnable() {
          @Override
          public void run() {
            TLog.d(
                "DataChannelImpl",
                "Receive msg from Channel " + dataChannel.port);
            dataChannel.listener.onMessage(dataChannel.port, data.data);
          }
        });
  }

  @Override
  public void pause(final IRTCResult cb) {
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped, cannot pause.");
      return;
    }
    // Pausing cancels the idle countdown; it only restarts on the next key or mouse event, or user
    // ack, after resume.
    mHandler.removeCallbacks(mIdleRunnable);
    if (mGamePaused) {
      TLog.i(TAG, "The game is already paused!");
      notifyCbFailure(cb, "The game is already paused!");
      return;
    }
    // Local state switches to paused before the request is sent. A failed or timed-out pause
    // leaves mGamePaused true, so a later pause is refused until resume is called.
    mGamePaused = true;
    mSdkInternal.disabled = true;
    // disable detailed stats while paused
    StatsReporter.getInstance().detailedEnabled = false;

    TLog.i(true, TAG, "pause game");
    try {
      JSONObject json = new JSONObject();
      json.put("type", "game_op");
      json.put("op", "pause");
      ackSend("pause game", json.toString(), cb);
    } catch (Exception e) {
      TLog.e(TAG, "game pause->" + e.getMessage());
    }
  }

  @Override
  public void reconnect() {
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped.");
      return;
    }
    TcgSdkInternal sdkInternal = this.mSdkInternal;
    TLog.i(true, "TcgSdkInternal", "manual reconnect");
    ReconnectionManager reconnectionManager = sdkInternal.reconnectionManager;
    TLog.d("ReconnectionManager", "reconnect manually.");
    // Readies the connection helper before the manager reconnects, then records a "reconnection"
    // event with value 0.
    ConnectionHelper.prepareReconnect();
    reconnectionManager.reconnect();
    StatsReporter.getInstance().addEvent("reconnection", 0L);
  }

  @Override
  public void registerIDleListener(IIDleListener listener) {
    if (listener == null) {
      return;
    }
    // Duplicates are ignored, so each listener gets each event once. The other register methods
    // follow the same rule.
    if (!mIIDleListeners.contains(listener)) {
      mIIDleListeners.add(listener);
    }
  }

  @Override
  public void registerJitterListener(IJitterListener listener) {
    if (listener == null) {
      return;
    }
    if (!mJitterListeners.contains(listener)) {
      mJitterListeners.add(listener);
    }
  }

  @Override
  public void registerLowFPSListener(ILowFPSListener listener) {
    if (listener == null) {
      return;
    }
    if (!mLowFPSListeners.contains(listener)) {
      mLowFPSListeners.add(listener);
    }
  }

  @Override
  public void registerReconnectListener(IReconnectListener listener) {
    if (listener == null) {
      return;
    }
    if (!mReconnectListeners.contains(listener)) {
      mReconnectListeners.add(listener);
    }
  }

  @Override
  public void registerResolutionChangeListener(IResolutionChangeListener listener) {
    if (listener == null) {
      return;
    }
    if (!mResolutionChangeListeners.contains(listener)) {
      mResolutionChangeListeners.add(listener);
    }
  }

  @Override
  public void registerStatsListener(IStatsListener listener) {
    if (listener == null) {
      return;
    }
    if (!mStatsListeners.contains(listener)) {
      mStatsListeners.add(listener);
    }
  }

  @Override
  public void registerTcgListener(final ITcgListener listener) {
    if (listener == null) {
      return;
    }
    if (!mTcgListeners.contains(listener)) {
      mTcgListeners.add(listener);
    }
  }

  @Override
  public void replace(@Nullable final SimpleGameView<? extends IViewRenderer> view) {
    TLog.d(TAG, "replace " + view);
    IViewRenderer renderer = null;
    if (view != null) {
      // A released view is refused with an exception; passing null instead detaches the renderer.
      if (view.isReleased()) {
        throw new IllegalStateException("GameView is released!! " + view);
      }
      renderer = view.getViewRenderer();
    }
    replaceViewRenderer(renderer);
  }

  @Override
  public void resume(@Nullable final IRTCResult cb) {
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped, cannot resume");
      return;
    }
    // Resuming when not paused reports failure to cb and sends nothing to the server.
    if (!mGamePaused) {
      TLog.i(TAG, "game is no paused.");
      if (cb != null) {
        notifyCbFailure(cb, "game is no paused.");
      }
      return;
    }
    TLog.i(true, TAG, "resume game");
    // Clears the pause flags and turns detailed stats back on before the resume request gets an
    // answer.
    mGamePaused = false;
    mSdkInternal.disabled = false;
    StatsReporter.getInstance().detailedEnabled = true;

    try {
      JSONObject json = new JSONObject();
      json.put("type", "game_op");
      json.put("op", "resume");
      ackSend("resume game", json.toString(), cb);
    } catch (Exception e) {
      TLog.e(TAG, "game resume->" + e.getMessage());
    }
  }

  protected void runInMainLooper(@NonNull Runnable r) {
    // Runs inline when already on the main thread, so callbacks fire before this method returns.
    // Otherwise they are posted to mHandler's looper.
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      r.run();
    } else {
      mHandler.post(r);
    }
  }

  @Override
  public void sendKmEvents(String events) {
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped, cannot send km events.");
      return;
    }
    // Input sent while paused is dropped and does not restart the idle countdown.
    if (mGamePaused) {
      TLog.i(TAG, "It's currently paused, do not send km:" + events);
      return;
    }
    pendingCheckIdle();
    TLog.v(TAG, "send km:" + events);
    mSdkInternal.sendKeyMouse(events);
  }

  public void setDataChannelHandler(DataChannelManager dataChannelHandler) {
    // Dereferences mSdkInternal without an isStopped check.
    mSdkInternal.messageHandler = dataChannelHandler;
  }

  @Override
  public void setLogHandler(@Nullable ILogger logger) {
    TLog.i(TAG, "set log handler " + logger);
    // A null logger is ignored, so the current logger stays in place.
    if (logger != null) TLog.setLogger(logger);
  }

  @Override
  public void setMicVolume(float volume) {
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped, cannot set mic volume");
      return;
    }
    mSdkInternal.setMicVolume(volume);
  }

  @Override
  public void setStreamProfile(
      int fps,
      int minBitrate,
      int maxBitrate,
      @NonNull BitrateUnit unit,
      final IRTCResult cb) {
    TLog.i(
        true,
        TAG,
        "set stream profile fps:"
            + fps
            + " bitrate["
            + minBitrate
            + ","
            + maxBitrate);
    // Accepts fps only from 10 through 60 inclusive. Every rejection here only logs, and cb is
    // never called.
    if (fps < 10 || fps > 60) {
      TLog.i(TAG, "fps " + fps + " for setStreamProfile is invalid.");
      return;
    }
    // ratio scales the allowed bitrate range to the unit: 1 to 15 for MB, and 1000 to 15000 for
    // KB. For example, KB with a min of 8000 passes and KB with 20000 is rejected, and MB with 20
    // is rejected.
    long ratio = 1;
    if (unit == BitrateUnit.KB) {
      ratio *= 1000;
    }
    if (minBitrate < ratio || minBitrate > 15 * ratio) {
      TLog.i(TAG, "minBitrate " + minBitrate + " for setStreamProfile is invalid.");
      return;
    }
    if (maxBitrate < ratio || maxBitrate > 15 * ratio) {
      TLog.i(TAG, "maxBitrate " + maxBitrate + " for setStreamProfile is invalid.");
      return;
    }
    try {
      JSONObject json = new JSONObject();
      json.put("type", "res_mode");
      // res is always the empty string; only fps, unit and the two bitrates vary.
      json.put("res", "");
      json.put("fps", fps);
      json.put("unit", unit.toString());
      json.put("max_bitrate", maxBitrate);
      json.put("min_bitrate", minBitrate);
      ackSend(
          String.format(
              Locale.US,
              "setStreamProfile for fps:%d minBitrate:%d maxBitrate:%d",
              fps,
              minBitrate,
              maxBitrate),
          json.toString(),
          cb);
    } catch (Exception e) {
      TLog.e(TAG, "mouseDown->" + e.getMessage());
    }
  }

  @Override
  public void setStreamProfile(
      int fps, int minBitrate, int maxBitrate, final IRTCResult cb) {
    // Treats the bitrates as MB, so each must be between 1 and 15.
    setStreamProfile(fps, minBitrate, maxBitrate, BitrateUnit.MB, cb);
  }

  @Override
  public void setVolume(float volume) {
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped, cannot set volume");
      return;
    }
    // Uses the fixed id "." with the two-argument engine call.
    mSdkInternal.setVolume(".", volume);
  }

  @Override
  public void setVolume(String id, float volume) {
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped2, cannot set volume");
      return;
    }
    mSdkInternal.setVolume(id, volume);
  }

  @Override
  public void start(ServerSession serverSession) {
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped, cannot start session.");
      return;
    }

    // Only one successful start is allowed per instance, across both overloads. A second call
    // reports init failure code 100 on the calling thread.
    if (mSdkStarted) {
      TLog.i(TAG, "Start failure2, SDK should be started only once.");
      notifyInitFailure(100);
      return;
    }
    TLog.i(true, TAG, "start session:" + serverSession);
    this.mSdkInternal.startSession(serverSession);
    mSdkStarted = true;
  }

  @Override
  public void start(String sessionJson) {
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped, cannot start session2.");
      return;
    }
    if (mSdkStarted) {
      TLog.i(TAG, "Start failure, SDK should be started only once.");
      notifyInitFailure(100);
      return;
    }
    // Parses the JSON into a ServerSession first, then follows the same path as the ServerSession
    // overload, without logging the session.
    ServerSession ss = TcgSdkInternal.parseServerSession(sessionJson);
    this.mSdkInternal.startSession(ss);
    mSdkStarted = true;
  }

  @Override
  public void stop() {
    TLog.i(true, TAG, "Stop the sdk:" + mSdkInternal);
    if (mSdkInternal != null) {
      // Sets the state to BY_STOP_SDK before stop(), so the engine can tell this shutdown came
      // from the caller. The field is then set to null, which makes isStopped() true for all later
      // calls and for runnables already queued.
      mSdkInternal.connectionState = TcgSdkInternal.SessionState.BY_STOP_SDK;
      mSdkInternal.stop();
      mSdkInternal.messageHandler = null;
      mSdkInternal = null;
    }
    // Listeners are cleared even when the SDK was already stopped, so calling stop() twice is
    // harmless.
    runInMainLooper(
        new Runnable() {
          @Override
          public void run() {
            clearListeners();
          }
        });
  }

  /** For test only! */
  @Override
  public void test(String sdp) {
    if (isStopped()) {
      TLog.d(TAG, "sdk is stopped, cannot call test()");
      return;
    }
    // Hands the given SDP text straight to the engine as the answer.
    mSdkInternal.setAnswer(sdp);
  }

  @Override
  public void unRegisterIDleListener(IIDleListener listener) {
    if (listener == null) {
      return;
    }
    // Removing a listener that was never registered does nothing. The other unRegister methods
    // behave the same way.
    mIIDleListeners.remove(listener);
  }

  @Override
  public void unRegisterJitterListener(IJitterListener listener) {
    if (listener == null) {
      return;
    }
    mJitterListeners.remove(listener);
  }

  @Override
  public void unRegisterLowFPSListener(ILowFPSListener listener) {
    if (listener == null) {
      return;
    }
    mLowFPSListeners.remove(listener);
  }

  @Override
  public void unRegisterReconnectListener(IReconnectListener listener) {
    if (listener == null) {
      return;
    }
    mReconnectListeners.remove(listener);
  }

  @Override
  public void unRegisterResolutionChangeListener(IResolutionChangeListener listener) {
    if (listener == null) {
      return;
    }
    mResolutionChangeListeners.remove(listener);
  }

  @Override
  public void unRegisterStatsListener(IStatsListener listener) {
    if (listener == null) {
      return;
    }
    mStatsListeners.remove(listener);
  }

  @Override
  public void unRegisterTcgListener(ITcgListener listener) {
    if (listener == null) {
      return;
    }
    mTcgListeners.remove(listener);
  }

  /**
   * Used for user-level requests. It drops them while paused, with no callback. Otherwise it
   * restarts the idle countdown and goes through ackSend2, which also drops requests after stop().
   */
  protected void userAckSend(
      String msg, String json, MessageDispatcher.TimeoutCallback timeoutCallback) {
    if (mGamePaused) {
      TLog.i(TAG, "It's currently paused, do not send ack:" + msg);
      return;
    }
    pendingCheckIdle();
    ackSend2(msg, json, timeoutCallback);
  }
}
