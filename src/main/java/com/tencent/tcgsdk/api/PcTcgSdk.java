/*
 * Adds cloud-PC control on top of TcgSdkImpl. Mouse, keyboard, paste, gamepad and cursor requests
 * become small JSON commands sent through the base class's ack and key-mouse senders. Events
 * reported through the PcEventListener methods here are turned back into calls on registered
 * listeners, because the constructor installs a PcDataHandler bound to this object. Most incoming
 * events are posted with runInMainLooper and re-check isStopped() before fanning out to a copy of
 * the matching listener list. Cursor visibility and cursor images are filtered by state kept in
 * fields, and the login helper is built lazily from the server session's game config.
 */
package com.tencent.tcgsdk.api;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.cursor.RemoteCursor;
import com.tencent.tcgsdk.internal.CursorDumper;
import com.tencent.tcgsdk.internal.MessageDispatcher.TimeoutCallback;
import com.tencent.tcgsdk.internal.KeyMap;
import com.tencent.tcgsdk.internal.RemoteInputSender;
import com.tencent.tcgsdk.internal.RemoteInputSequence;
import com.tencent.tcgsdk.internal.MultiPlayerImpl;
import com.tencent.tcgsdk.internal.PcDataHandler;
import com.tencent.tcgsdk.internal.PcDataHandler.PcEventListener;
import com.tencent.tcgsdk.util2.DeviceInfo;
import com.tencent.tcgsdk.api.multiplayer.IMultiPlayer;
import com.tencent.tcgsdk.bean.CapsLockAckCmd;
import com.tencent.tcgsdk.bean.CapsLockResp;
import com.tencent.tcgsdk.bean.CursorAck;
import com.tencent.tcgsdk.bean.CursorNack;
import com.tencent.tcgsdk.bean.RemoteEvent;
import com.tencent.tcgsdk.bean.ServerSession;
import com.tencent.tcgsdk.bean.WinPos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 封装TcgSdk 面向业务层提供云端PC操作能力
 */
public class PcTcgSdk extends TcgSdkImpl implements PcEventListener, IPcTcgSdk, ITcgSdk {

    public static final String TAG = "[TcgSdk]";
    /**
     * Static, so a single RemoteCursor is shared by every instance in the process, and being
     * package-private it is reached directly by other classes in this package.
     */
    static final RemoteCursor sRemoteCursor = new RemoteCursor();

    /**
     * The listener lists below share the same rules: register methods skip null and
     * already-present entries, unregister methods skip null, clearListeners empties them, and
     * notifiers loop over a copy so a listener that registers or unregisters during a callback
     * does not disturb the iteration.
     */
    private final List<IRemoteCursorVisibleListener> mCursorVisibilityChangeListeners =  new ArrayList<>(); // 云端鼠标状态监听
    // 云端鼠标位置监听
    private final List<IRemoteCursorPosListener> mCursorPosListeners =  new ArrayList<>();

    /**
     * Told only when a left-button release lands on an input box, with no arguments.
     */
    private final List<IHitInputBoxListener> mInputStatusChangeListeners =  new ArrayList<>(); // Input状态监听

    /**
     * Told on every parsed left-button release reply, with both the hit flag and the auto-login
     * flag.
     */
    private final List<IHitInputBoxListener2> mInputStatusChangeListener2s =  new ArrayList<>(); // Input状态监听


    /**
     * Receives each cursor bitmap that gets past doCursorImg's repeat and missing-image checks,
     * together with its hotspot.
     */
    private final List<ICursorBitmapListener> mGetCursorBitmapListeners = new ArrayList<>(); // 云端tcg游标提监听

    private final List<IDesktopListener> mDesktopListeners = new ArrayList<>(); // 云端Desktop监听

    private final List<IGameArchive.IArchiveListener> mGameArchiveListeners = new ArrayList<>(); // 云端Game存档监听
    private final List<IGameProcessLaunchListener> mGameProcessLaunchListeners = new ArrayList<>(); // 云端Game启动监听

    private final List<IGameStatusListener> mGameStatusListeners = new ArrayList<>(); // 云端Game启动监听

    private final List<IGameStatusListener2> mGameStatusListeners2 = new ArrayList<>(); // 云端Game启动监听

    private final List<IRemoteLoginHelperListener> mRemoteLoginHelperListener = new ArrayList<>();  //自动登录器监听器

    private final List<IRemoteInputStatusListener> mRemoteInputStatusListener = new ArrayList<>();  //远程输入法监听

    /**
     * Set at start() only when the debug system property is true. notifyCursorImg feeds it while
     * it is non-null, and stop() quits its thread and clears it.
     */
    @Nullable private CursorDumper mCursorDumper; // 是否开启收集游标图片
    /**
     * Built by the first supportMultiPlayer() call and dropped by stop(), so the first call after
     * a stop builds a new one.
     */
    @Nullable private MultiPlayerImpl mMultiPlayer; // 多人

    // 本地游标
    @NonNull
    private final HashMap<String, Bitmap> mCursors = new HashMap<>();
    /**
     * Works with mLastCursorState: the first visibility result is always delivered, later ones
     * only when the showing flag flips. Neither field is reset by stop().
     */
    private boolean mIsGotFirstCursorState = false; // 是否获取第一次游标
    private RemoteInputSender mLoginHelper;
    private final Gson mGson = new Gson();
    private boolean mLastCursorState;
    /**
     * Highest non-zero cursor-state number delivered so far. notifyVisibility drops numbers not
     * above it, so a late reply cannot overwrite newer state.
     */
    private long mCurrentCursorStateNo = 0;
    /**
     * Key of the cursor image last passed to listeners; a message repeating this key is skipped
     * without notifying anyone.
     */
    private String mLastShownImgKey;
    /**
     * Shared reply handler for cursor_state queries, used both by checkCursorVisibility and by the
     * signal sent in onPeerConnected; replies of any other type are ignored.
     */
    private final TimeoutCallback mCursorVisibilityListener = new TimeoutCallback() {
        @Override
        public void onResponse(@NonNull String result, String message) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("type").equals("cursor_state")) {
                    TLog.d(TAG, "cursor visibility:" + result);
                    String state = jsonObject.getString("state");   // showing gone
                    boolean showing = state.equals("showing");
                    // optLong yields 0 when the field is absent, and a 0 number bypasses the
                    // ordering check in notifyVisibility.
                    long cursorStateNo = jsonObject.optLong("millisecond");
                    notifyVisibility(showing, cursorStateNo);
                }
            } catch (JSONException e) {
                TLog.e(TAG, "parse result from check mouse cursor failed:"
                        + e.getMessage());
            }
        }

        @Override
        public void onTimeout() {

            TLog.i(TAG, "check mouse cursor timeout.");
        }
    };

    /**
     * Installs a PcDataHandler bound to this object so parsed data-channel events arrive at the
     * onXxx methods below, then registers the builder's lifecycle callback and hands this SDK to
     * the game view.
     */
    protected PcTcgSdk(@NonNull Builder b) {
        super(b, createWebRtcClient(b));
        setDataChannelHandler(new PcDataHandler(this));
        registerTcgListener(b.lifeCycleCallback);
        setSdkForGameView(b.gameView);
    }

    @Override
    protected void clearListeners() {
        // The base class is cleared first so its own listeners go too, then every PC-specific list
        // is emptied; the cursor-state fields and the cursor cache are left as they are.
        super.clearListeners();
        mCursorVisibilityChangeListeners.clear();
        mCursorPosListeners.clear();
        mInputStatusChangeListeners.clear();
        mInputStatusChangeListener2s.clear();
        mGetCursorBitmapListeners.clear();
        mDesktopListeners.clear();
        mRemoteLoginHelperListener.clear();
        mGameArchiveListeners.clear();
        mGameProcessLaunchListeners.clear();
        mGameStatusListeners2.clear();
        mGameStatusListeners.clear();
        mRemoteInputStatusListener.clear();
    }

    /**
     * True only when the SDK is running and every link from the server session down to
     * loginHelperConfig.loginHelper is non-null, so getLoginHelper can walk that chain without
     * further checks.
     */
    private boolean checkLoginHelperConfig() {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped, cannot checkLoginHelperConfig.");
            return false;
        }
        ServerSession s = mSdkInternal.getServerSession();
        if (s != null && s.gameConfig != null
                && s.gameConfig.loginHelperConfig != null
                && s.gameConfig.loginHelperConfig.loginHelper != null) {
            return true;
        }
        return false;
    }

    /**
     * Runs inside the runnable posted by onCursorImg. An empty base64Str means the image should
     * already sit in mCursors under imgKey; a non-empty one is decoded, cached and acknowledged
     * with a CursorAck. Example: key A arrives with data and is shown; A again without data is
     * skipped as the last shown key; B without data and with no cache entry sends CursorNack(B)
     * and leaves A as last shown.
     */
    private void doCursorImg(int seq,
                             String base64Str,
                             int hotspotx,
                             int hotspoty,
                             String imgKey) {

        if (mSdkInternal == null) {
            return;
        }

        Bitmap b;
        boolean hitCache = false;
        if (TextUtils.isEmpty(base64Str)) {
            hitCache = true;
            b = mCursors.get(imgKey);
        } else {
            // The payload is decoded with Base64.DEFAULT. decodeByteArray returns null for bytes
            // it cannot turn into a bitmap, which leads to the Nack branch below.
            byte[] decode = Base64.decode(base64Str, Base64.DEFAULT);
            b = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            mCursors.put(imgKey, b);
            mSdkInternal.sendCustomData(mGson.toJson(new CursorAck(imgKey)));
        }

        // TextUtils.equals treats two nulls as equal, so a null imgKey is also skipped while no
        // image has been shown yet.
        if (TextUtils.equals(mLastShownImgKey, imgKey)) {
            // may be the same area.
            // skip same img.
            TLog.v(TAG, "skip same img for imgKey:" + imgKey);
            return;
        }

        // The key is recorded only after the null check, so a resend of a Nack'd key is still
        // shown.

        TLog.v(TAG, "on cursor img(" + hotspotx + "," + hotspoty
                + ") " + (hitCache ? "hit" : "miss") + " cache imgKey:" + imgKey
                + " img " + (b == null ? "is null" : "exists"));

        // No bitmap is available for the key, either from a cache miss or from a failed decode. A
        // CursorNack naming the key is sent and listeners are not called.
        if (b == null) {
            mSdkInternal.sendCustomData(mGson.toJson(new CursorNack(imgKey)));
            return;
        }
        mLastShownImgKey = imgKey;
        notifyCursorImg(seq, b, hotspotx, hotspoty);
    }

    /**
     * Final fan-out of a visibility change. It is reached only through notifyVisibilityUIThread,
     * after both the ordering filter and the change filter have passed.
     */
    private void doNotifyVisibility(boolean showing, long millisecond) {
        TLog.i(true, TAG, "cursor show:" + showing + " millisecond:" + millisecond);

        List<IRemoteCursorVisibleListener> l = new ArrayList<>(mCursorVisibilityChangeListeners);
        for (IRemoteCursorVisibleListener listener : l) {
            listener.onCursorVisibility(showing);
        }
    }

    /**
     * Shared path for button, keyboard, scroll and cursor-setting commands. It sends through
     * userAckSend and maps a timeout or a reply onto the optional callback. The reply is also
     * inspected so that input-box hit results from a left-button release reach onInputStatus.
     */
    private void doSendRawEvent(String rawEvent,
                                @Nullable IRTCResult callback) {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped, cannot doSendRawEvent");
            return;
        }
        userAckSend("send raw event:" + rawEvent , rawEvent, new TimeoutCallback() {
            @Override
            public void onTimeout() {
                TLog.w(TAG, "send raw events:" + rawEvent + " timeout.");
                notifyCbTimeout(callback);
            }

            @Override
            public void onResponse(@NonNull String result, @NonNull String param) {
                TLog.d(TAG, "send raw event ok result:" + result);
                // 如果是鼠标左键抬起，则回调输入框监听器
                try {
                    JSONObject json = new JSONObject(result);
                    // Only left-button replies are checked. The request JSON in param is parsed
                    // again to tell the press from the release, and only the release carries an
                    // input-box result.
                    if (json.has("type") && json.getString("type").equals("mouseleft")) {
                        JSONObject request = new JSONObject(param);
                        boolean down = request.getBoolean("down");
                        if (!down) {
                            boolean hitInput = json.getBoolean("hit_input");
                            boolean inputsupportloginhelper  = false;
                            // enable_auto_login is optional in the reply, and false is used when
                            // it is absent.
                            if(json.has("enable_auto_login")){
                                inputsupportloginhelper = json.getBoolean("enable_auto_login");
                            }
                            TLog.d(TAG, "click up, hit input " + hitInput + " support login helper:"
                                    + inputsupportloginhelper);
                            onInputStatus(hitInput,inputsupportloginhelper);
                        }
                    }
                } catch (JSONException e) {
                    TLog.e(TAG, "error parse raw events:" + e.getMessage()
                            + " result:" + result + " param:" + param);
                }

                // Reached even after a JSONException above, so any reply counts as success. Within
                // this method the callback gets either a timeout notice or success, and nothing
                // when the SDK is stopped.
                notifyCbSuccess(callback);
            }
        });
    }

    /**
     * Turns on cursor dumping when the system property "log.tag." + TLog.LOGCAT_TAG_DUMP_CURSOR
     * reads true in any letter case; any other value leaves mCursorDumper as it is.
     */
    private void dumpCursorIfNeeded() {
        if ("true".equalsIgnoreCase(DeviceInfo.getSystemProperty
                ("log.tag." + TLog.LOGCAT_TAG_DUMP_CURSOR, ""))) {
            TLog.i(TAG, "enable dump cursor!");
            mCursorDumper = new CursorDumper(mContext);
        }
    }

    /**
     * Builds one RemoteInputSender from the session's login helper config and reuses it on later
     * calls. It returns null while stopped or while the config is absent, and a later call tries
     * again.
     */
    @Nullable
    private RemoteInputSender getLoginHelper() {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped, cannot getLoginHelper");
            return null;
        }
        if (mLoginHelper != null) {
            return mLoginHelper;
        }

        if (checkLoginHelperConfig()) {
            mLoginHelper = new RemoteInputSender(mSdkInternal.getServerSession().gameConfig.loginHelperConfig.loginHelper);
            return mLoginHelper;
        }
        return null;
    }

    /**
     * Posts the bitmap to the dumper's handler with the sequence number as msg.what, then hands it
     * to each bitmap listener. A listener that throws ends the loop for the listeners after it,
     * and the exception is only logged.
     */
    private void notifyCursorImg(int seq, Bitmap bitmap,
                                 int hotspotx,int hotspoty) {
        if (mCursorDumper != null) {
            Message msg = mCursorDumper.handler.obtainMessage();
            msg.obj = bitmap;
            msg.what = seq;
            mCursorDumper.handler.sendMessage(msg);
        }

        if (!mGetCursorBitmapListeners.isEmpty()) {
            try {
                List<ICursorBitmapListener> l = new ArrayList<>(mGetCursorBitmapListeners);
                for (ICursorBitmapListener i : l) {
                    i.onGetCursor(bitmap,hotspotx,hotspoty);
                }
            } catch (Exception e) {
                TLog.e(TAG, "string2bitmap failed " + e.getMessage());
            }
        }
    }

    /**
     * Fed by the cursor_pos reply; every registered position listener is told, not only the one
     * passed to the checkCursorPos call that triggered it.
     */
    private void notifyRemotePos(double x, double y) {
        List<IRemoteCursorPosListener> l = new ArrayList<>(mCursorPosListeners);
        for (IRemoteCursorPosListener listener : l) {
            listener.onCursorPos(x, y);
        }
    }

    /**
     * The normal path: results are ordered by cursor-state number and never jump the queue.
     */
    private void notifyVisibility(boolean showing, long millisecond) {
        notifyVisibility(false, showing, millisecond);
    }

    /**
     * Applies the ordering filter inside a posted runnable. A non-zero number must be strictly
     * greater than the last one delivered, while 0 or jmpQueue delivers without touching the
     * counter. Example: numbers 5, 3, 7 arrive in that order; 5 passes, 3 is dropped, 7 passes.
     * With no visibility listener registered it returns before posting, so the counter is not
     * updated either.
     */
    private void notifyVisibility(final boolean jmpQueue,
                                  final boolean show, final long cursorStateNo) {
        if (mCursorVisibilityChangeListeners.isEmpty()) {
            return;
        }

        runInMainLooper(new Runnable() {
            @Override
            public void run() {
                if (isStopped()) {
                    return;
                }

                if (cursorStateNo == 0 || jmpQueue) {
                    notifyVisibilityUIThread(show, cursorStateNo);
                    return;
                }

                // The counter moves on every accepted number, even when notifyVisibilityUIThread
                // holds the callback back because the state did not change.
                if (cursorStateNo > mCurrentCursorStateNo) {
                    notifyVisibilityUIThread(show, cursorStateNo);
                    mCurrentCursorStateNo = cursorStateNo;
                }
            }
        });
    }

    /**
     * Second filter: the first result is always passed on, and later ones only when showing
     * differs from the last delivered value. Example: gone, gone, showing gives two callbacks,
     * gone and then showing.
     */
    private void notifyVisibilityUIThread(boolean showing, long cursorStateNo) {
        if (mIsGotFirstCursorState) {
            // 状态变化才触发
            if (mLastCursorState != showing) {
                doNotifyVisibility(showing, cursorStateNo);
                mLastCursorState = showing;
            }
        } else {
            mIsGotFirstCursorState = true;
            doNotifyVisibility(showing, cursorStateNo);
            mLastCursorState = showing;
        }
    }

    /**
     * Only a PCGameView receives a reference to this SDK; any other view type, and null, is just
     * logged.
     */
    private void setSdkForGameView(SimpleGameView<?> view) {
        if (view instanceof PCGameView) {
            ((PCGameView) view).setSDK(this);
        } else {
            TLog.e(TAG, "GameView is not PCGameView.");
        }
    }

    /**
     * Adds the callback as a position listener, where it stays until unregistered or cleared, then
     * asks the remote side for the cursor position with ackSend2. A reply whose type is not
     * cursor_pos is ignored, and a timeout is only logged, so no listener hears of it.
     */
    @Override
    public void checkCursorPos(IRemoteCursorPosListener callback) {
        if (!mCursorPosListeners.contains(callback)) {
            mCursorPosListeners.add(callback);
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "cursor_pos");
            ackSend2("check cursor_pos", jsonObject.toString(), new TimeoutCallback() {
                @Override
                public void onTimeout() {

                    TLog.w(TAG, "check cursor_pos timeout!!");
                }

                @Override
                public void onResponse(@NonNull String result, String message) {
                    try {
                        TLog.d(TAG, "remote cursor pos:" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("type").equals("cursor_pos")) {
                            // optDouble gives NaN for a missing or non-numeric field, and that
                            // value is passed on as it is.
                            double x = jsonObject.optDouble("x");
                            double y = jsonObject.optDouble("y");

                            notifyRemotePos(x, y);
                        }
                    } catch (JSONException e) {
                        TLog.e(TAG, "parse result from remote cursor pos failed:"
                                + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            TLog.e(TAG, "remote cursor pos raise exception: " + e.getMessage());
        }
    }

    @Override
    public void checkCursorVisibility() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "cursor_state");
            ackSend2("check cursor_state", jsonObject.toString(), mCursorVisibilityListener);
        } catch (Exception e) {
            TLog.e(TAG, "check cursor visibility raise exception: " + e.getMessage());
        }
    }

    @Override
    public void clearRemoteKeys(@Nullable IRTCResult result) {
        TLog.i(TAG, "clera remote key");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "keys_clean");
            ackSend("clear remote keys", jsonObject.toString(), result);
        } catch (Exception e) {
            TLog.e(TAG,"clearRemoteKeys->" + e.getMessage());
        }
    }

    @Override
    public void getInputMethodStat(@Nullable IInputMethodCallback callback) {
        ackSend2("get input method stat.", mGson.toJson(new CapsLockAckCmd()), new TimeoutCallback() {

            @Override
            public void onTimeout() {

                TLog.w(TAG, "get input method stat timeout");
                notifyCbTimeout(callback);
            }

            @Override
            public void onResponse(String res, String s) {

                TLog.d(TAG, "get input method stat:" + res);
                CapsLockResp resp = mGson.fromJson(res, CapsLockResp.class);
                runInMainLooper(new Runnable() {
                    @Override
                    public void run() {

                        if (isStopped()) {
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess();
                            callback.onInputmethod(resp.isCapsLock());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getLoginWindowStat(@Nullable IAutoLoginWindowStatCallback callback) {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped.");
            return;
        }
        RemoteInputSender loginHelper = getLoginHelper();
        if (loginHelper == null) {
            notifyCbFailure(callback, "login helper config is not ready.");
            return;
        }
        ackSend2("get auto login win stat.", loginHelper.getWindowPosJson(), new TimeoutCallback() {
            @Override
            public void onTimeout() {

                TLog.w(TAG, "get auto login win stat timeout");
                notifyCbTimeout(callback);
            }

            @Override
            public void onResponse(String res, String s) {
                TLog.i(TAG, "get auto login win stat ok");
                TLog.d(TAG, "get auto login win stat:" + res);
                WinPos winPos = mGson.fromJson(res, WinPos.class);
                runInMainLooper(new Runnable() {
                    @Override
                    public void run() {

                        if (isStopped()) {
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess();
                            callback.onLoginWindowStat(winPos.found == 1 ? true : false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void loginHelper(@NonNull String account,
                            @NonNull String password,
                            @Nullable IRTCResult callback) {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped.");
            return;
        }
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            if (callback != null) {
                callback.onFailed("account or password is empty.");
            }
            TLog.e(TAG, "account or password is empty!!");
            return;
        }

        if (!KeyMap.isKeySequence(account)) {
            if (callback != null) {
                callback.onFailed("account is not valid.");
            }
            TLog.e(TAG, "account:" + account + " is not valid!");
            return;
        }

        if (!KeyMap.isKeySequence(password)) {
            if (callback != null) {
                callback.onFailed("password is not valid.");
            }
            TLog.e(TAG, "password is not valid!");
            return;
        }

        final RemoteInputSender loginHelper = getLoginHelper();
        if (loginHelper == null) {
            if (callback != null) {
                callback.onFailed("login helper is not ready.");
            }
            TLog.e(TAG, "login helper config is not ready.!!");
            return;
        }

        // The login window position is fetched first because the helper's script is shifted by
        // winPos.left and winPos.top before it is posted.
        userAckSend("start login helper", loginHelper.getWindowPosJson(), new TimeoutCallback() {
            @Override
            public void onTimeout() {

                TLog.w(TAG, "get login rect timeout");
                notifyCbTimeout(callback);
            }

            @Override
            public void onResponse(String res, String param) {
                TLog.i(TAG, "get login rect:" + res);
                WinPos winPos = mGson.fromJson(res, WinPos.class);
                // When found is not 1, the callback is told the login window was not found.
                if (winPos.found == 1) {
                    // The helper object is cached, so each call replaces the listener set by the
                    // previous call, and the account, password and offsets below overwrite earlier
                    // values too.
                    loginHelper.listener = new RemoteInputSender.InputEventListener() {
                        @Override
                        public void onEvents(@NonNull List<RemoteEvent> events) {
                            JSONArray array = RemoteInputSender.toJsonArray(events);
                            // Empty key batches are dropped here, as sendSeqRawEvents also does.
                            if (array.length() <= 0) {
                                TLog.e(TAG, "key_seq data is empty!");
                                return;
                            }
                            sendSeqRawEvents(array);
                        }
                    };
                    loginHelper.account = account;
                    loginHelper.password = password;
                    loginHelper.offsetX = winPos.left;
                    loginHelper.offsetY = winPos.top;
                    // The before-script is posted with the window offset applied and zero delay,
                    // and notifyCbSuccess is called as soon as postEvents returns.
                    loginHelper.postEvents(loginHelper.applyOffset(loginHelper.config.beforeScript), 0L,
                            new RemoteInputSequence(loginHelper));
                    notifyCbSuccess(callback);
                } else {
                    notifyCbFailure(callback, "login window is not found.");
                }
            }
        });
    }

    @Override
    public void mouseDeltaMove(int deltaX, int deltaY) {
        String cmd = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "mousedeltamove");
            jsonObject.put("x", deltaX);///< 相对原始点的偏移坐标
            jsonObject.put("y", deltaY);///< 鼠标移动
            cmd = jsonObject.toString();
        } catch (Exception e) {
            TLog.e(TAG, "setRemoteCursorStyle->" + e.getMessage());
        }
        TLog.v(TAG, "mouse delta move deltaX:" + deltaX + ",deltaY:" + deltaY);
        sendKmEvents(cmd);
    }

    @Override
    public void mouseMove(int x, int y) {
        String cmd = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "mousemove");
            jsonObject.put("x", x);
            jsonObject.put("y", y);   ///< 鼠标移动
            cmd = jsonObject.toString();
        } catch (Exception e) {
            TLog.e(TAG, "mouse move:" + e.getMessage());
        }
        TLog.v(TAG, "mouse move x:" + x + " y:" + y);
        sendKmEvents(cmd);
    }

    @Override
    public void onArchiveLoaded(int status,
                                String userId,
                                String gameId,
                                String name,
                                String url,
                                String saveType,
                                String categoryId,
                                long archiveSize,
                                long loadedSize) {
        TLog.d(TAG, "archive loaded " + status +" " + userId +" "  + gameId +" " + name +" " + url +" " + saveType +" " + categoryId +" " + archiveSize +" " + loadedSize);
        if (!mGameArchiveListeners.isEmpty()) {
            runInMainLooper(new Runnable() {
                @Override
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    List<IGameArchive.IArchiveListener> l = new ArrayList<>(mGameArchiveListeners);
                    for (IGameArchive.IArchiveListener listener : l) {
                        listener.onLoadGameArchive(status, userId, gameId, name, url,saveType, categoryId,archiveSize,loadedSize);
                    }
                }
            });
        }
    }

    @Override
    public void onArchiveSaved(int status,
                               String userId,
                               String gameId,
                               String name,
                               String md5,
                               String saveType,
                               String categoryId,
                               long archiveSize,
                               long savedSize) {
        TLog.d(TAG, "archive saved " + status +" " + userId +" "  + gameId +" " + name +" " + md5 +" " + saveType +" " + categoryId +" " + archiveSize +" " + savedSize);
        if (!mGameArchiveListeners.isEmpty()) {
            runInMainLooper(new Runnable() {
                @Override
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    List<IGameArchive.IArchiveListener> l = new ArrayList<>(mGameArchiveListeners);
                    for (IGameArchive.IArchiveListener listener : l) {
                        listener.onSaveGameArchive(status, userId, gameId, name, md5,saveType,categoryId,archiveSize,savedSize);
                    }
                }
            });
        }
    }

    @Override
    public void onAutoLogin(int ret, String userId, String gameId) {
        TLog.d(TAG, "on Remote auto login " + ret +" "  + userId +" " + gameId +" ");
        if (!mRemoteLoginHelperListener.isEmpty()) {
            runInMainLooper(new Runnable() {
                @Override
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    List<IRemoteLoginHelperListener> l = new ArrayList<>(mRemoteLoginHelperListener);
                    for (IRemoteLoginHelperListener listener : l) {
                        listener.onAutoLogin(userId,gameId, ret);
                    }
                }
            });
        }
    }

    @Override
    public void onConnectionReady() {
        if (mSdkInternal.isPeerDisconnected()) {
            mSdkInternal.onConnectionReady();
            if (!mTcgListeners.isEmpty()) {
                List<ITcgListener> listeners = new ArrayList<>(mTcgListeners);
                for (ITcgListener l : listeners) {
                    l.onConnectionSuccess();
                }
            }
        }
        super.onConnectionReady();
    }

    @Override
    public void onCursorImg(int seq, String base64Str, int hotspotx, int hotspoty, String imgKey) {
        runInMainLooper(new Runnable() {
            @Override
            public void run() {
                doCursorImg(seq, base64Str, hotspotx, hotspoty, imgKey);
            }
        });
    }

    @Override
    public void onDesktop(final int left,
                          final int top,
                          final int width,
                          final int height,
                          final boolean cursorShowing,
                          final long cursorStatusNo,
                          int orientation,
                          String cpu,
                          String gpu) {
        TLog.v(TAG, "desktop ["
                + left + ","
                + top + ","
                + width + ","
                + height + "]cursor is " + (cursorShowing ? "showing" : "gone") + " \norientation:" + orientation + " cpu:" + cpu + " gpu:" + gpu);

        if (isStopped()) {
            return;
        }
        // 上报cpu和gpu
        mSdkInternal.setPerfDevice(cpu, gpu);
        runInMainLooper(new Runnable() {
            @Override
            public void run() {
                if (isStopped()) {
                    TLog.d(TAG, "sdk is stopped.");
                    return;
                }

                // 数据通道建立
                onConnectionReady();

                // 桌面回调通知
                if (!mDesktopListeners.isEmpty()) {
                    List<IDesktopListener> l = new ArrayList<>(mDesktopListeners);
                    for (IDesktopListener listener : l) {
                        listener.onDesktop(left, top, width, height, cursorShowing);
                    }
                }

                // 游标状态回调
                notifyVisibility(cursorShowing, cursorStatusNo);
            }
        });
    }

    @Override
    public void onGameProcessLaunched(String userId, String gameId, String other, String uuid, long launchStart,long launchFinish) {
        TLog.i(TAG, "on game launched: " +
                "" + userId + " " + gameId + " " + other
                + " " + uuid + " " + launchStart + " " +
                "" + launchFinish + " " + "cost:" + (launchFinish - launchStart));
        if (!mGameProcessLaunchListeners.isEmpty()) {
            runInMainLooper(new Runnable() {
                @Override
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    List<IGameProcessLaunchListener> l = new ArrayList<>(mGameProcessLaunchListeners);
                    for (IGameProcessLaunchListener listener : l) {
                        listener.onGameProcessLaunched(launchStart,launchFinish);
                    }
                }
            });
        }
    }

    @Override
    public void onGameStatus(final String userId, final String gameId, final String other, final String ftUuid, final int ret) {
        TLog.i(TAG, "game status:" + ret + ",userID:" + userId + ",gameID:"
                + gameId + ",appID:"+ other + ",requestID:" + ftUuid);
        runInMainLooper(new Runnable() {
            @Override
            public void run() {
                if (isStopped()) {
                    return;
                }

                if (!mGameStatusListeners.isEmpty()) {
                    List<IGameStatusListener> l = new ArrayList<>(mGameStatusListeners);
                    for (IGameStatusListener listener : l) {
                        if (ret == 0 ) {
                            listener.onGameLaunchedSuccess(userId, gameId, ftUuid);
                        } else if (ret == 1) {
                            listener.onGameLaunchedFailure(userId, gameId, ftUuid);
                        }
                    }
                }

                if (!mGameStatusListeners2.isEmpty()) {
                    List<IGameStatusListener2> l = new ArrayList<>(mGameStatusListeners2);
                    for (IGameStatusListener2 listener : l) {
                        listener.onGameStatus(userId, gameId, ftUuid, ret);
                    }
                }
            }
        });
    }

    @Override
    public void onInputAbilityChange(String ability) {
        TLog.i(TAG, "on input ability change: " + ability);
        if (!mRemoteInputStatusListener.isEmpty()) {
            runInMainLooper(new Runnable() {
                @Override
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    List<IRemoteInputStatusListener> l = new ArrayList<>(mRemoteInputStatusListener);
                    for (IRemoteInputStatusListener listener : l) {
                        listener.onInputAbility("disabled".equals(ability));
                    }
                }
            });
        }
    }

    /**
     * Called from the left-button release reply. The first listener kind is told only on a hit,
     * and the second on every release with both flags. Each group gets its own posted runnable and
     * its own stop check.
     */
    protected void onInputStatus(boolean input,boolean isEnableAutoLogin) {
        if (input) {
            if (!mInputStatusChangeListeners.isEmpty()) {
                runInMainLooper(new Runnable() {
                    @Override
                    public void run() {
                        if (isStopped()) {
                            return;
                        }
                        List<IHitInputBoxListener> l = new ArrayList<>(mInputStatusChangeListeners);
                        for (IHitInputBoxListener listener : l) {
                            listener.onInputBox();
                        }
                    }
                });
            }
        }
        if (!mInputStatusChangeListener2s.isEmpty()) {
            runInMainLooper(new Runnable() {
                @Override
                public void run() {
                    if (isStopped()) {
                        return;
                    }
                    List<IHitInputBoxListener2> l = new ArrayList<>(mInputStatusChangeListener2s);
                    for (IHitInputBoxListener2 listener : l) {
                        listener.onInputBox(input, isEnableAutoLogin);
                    }
                }
            });
        }
    }

    @Override
    public void onPeerConnected() {
        if (!isStopped()) {
            mSdkInternal.sendSignal(mCursorVisibilityListener);
        }
    }

    @Override
    public void onServerSessionParsed() {

    }

    @Override
    public void pasteInputBox(String content, @Nullable IRTCResult callback) {
        if (!TextUtils.isEmpty(content)) {
            // 直接发送
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "paste");
                jsonObject.put("content", content);
                ackSend("paste content", jsonObject.toString(), callback);
            } catch (Exception e) {
                try {
                    TLog.e(TAG,"gameRestart->" + e.getMessage());
                } catch (Exception ex) {
                    TLog.e(TAG,"setRemoteCursorStyle->" + ex.getCause());
                }
            }
        } else {
            if (callback != null) {
                callback.onFailed("content is emptys.");
            }
        }
    }

    @Override
    public void registerCursorBitmapListener(ICursorBitmapListener l) {
        if (l == null) {
            return;
        }
        if (!mGetCursorBitmapListeners.contains(l)) {
            mGetCursorBitmapListeners.add(l);
        }
    }

    @Override
    public void registerCursorVisibilityChangeListener(IRemoteCursorVisibleListener callback) {
        if (callback == null) {
            return;
        }
        if (!mCursorVisibilityChangeListeners.contains(callback)) {
            mCursorVisibilityChangeListeners.add(callback);
        }
    }

    @Override
    public void registerGameArchiveListener(IGameArchive.IArchiveListener l) {
        if (l == null) {
            return;
        }
        if (!mGameArchiveListeners.contains(l)) {
            mGameArchiveListeners.add(l);
        }
    }

    @Override
    public void registerGameProcessLaunchListener(IGameProcessLaunchListener l) {
        if (l == null) {
            return;
        }
        if (!mGameProcessLaunchListeners.contains(l)) {
            mGameProcessLaunchListeners.add(l);
        }
    }

    @Override
    public void registerGameStatusListener(IGameStatusListener2 l) {
        if (l == null) {
            return;
        }
        if (!mGameStatusListeners2.contains(l)) {
            mGameStatusListeners2.add(l);
        }
    }

    @Override
    public void registerGameStatusListener(IGameStatusListener l) {
        if (l == null) {
            return;
        }
        if (!mGameStatusListeners.contains(l)) {
            mGameStatusListeners.add(l);
        }
    }

    @Override
    public void registerHitInputBoxListener(IHitInputBoxListener listener) {
        if (listener == null) {
            return;
        }
        if (!mInputStatusChangeListeners.contains(listener)) {
            mInputStatusChangeListeners.add(listener);
        }
    }

    @Override
    public void registerHitInputBoxListener2(IHitInputBoxListener2 listener2) {
        if (listener2 == null) {
            return;
        }
        if (!mInputStatusChangeListener2s.contains(listener2)) {
            mInputStatusChangeListener2s.add(listener2);
        }
    }

    @Override
    public void registerRemoteDesktopChangeListener(IDesktopListener listener) {
        if (listener == null) {
            return;
        }
        if (!mDesktopListeners.contains(listener)) {
            mDesktopListeners.add(listener);
        }
    }

    @Override
    public void registerRemoteInputStatusListener(IRemoteInputStatusListener l) {
        if (l == null) {
            return;
        }
        if (!mRemoteInputStatusListener.contains(l)) {
            mRemoteInputStatusListener.add(l);
        }
    }

    @Override
    public void registerRemoteLoginHelperListener(IRemoteLoginHelperListener l) {
        if (l == null) {
            return;
        }
        if (!mRemoteLoginHelperListener.contains(l)) {
            mRemoteLoginHelperListener.add(l);
        }
    }

    @Override
    public void replace(@Nullable SimpleGameView<? extends IViewRenderer> v) {
        super.replace(v);
        setSdkForGameView(v);
    }

    @Override
    public void replaceRenderer(@Nullable PcSurfaceGameView v) {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped, cannot replaceRenderer");
            return;
        }
        mSdkInternal.setRenderer(v == null ? null : v.getViewRenderer());
    }

    @Override
    public void resetRemoteCapsLock(@Nullable IRTCResult callback) {
        TLog.i(TAG, "reset Remote CapsLock");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "reset_capslock");
            ackSend("reset remote capslock", jsonObject.toString(), callback);
        } catch (Exception e) {
            TLog.e(TAG,"resetRemoteCapsLock->" + e.getMessage());
        }
    }

    @Override
    public void sendGamePadConnected() {
        sendGamePadConnected(null);
    }

    @Override
    public void sendGamePadConnected(@Nullable com.tencent.tcgsdk.api.IRTCResult result) {
        try {
            TLog.i(true, TAG, "send GamePad connect.");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "gamepadconnect");
            ackSend("gamepad connected", jsonObject.toString(), result);
        } catch (Exception e) {
            TLog.e(TAG, "gamepadconnect raise exception: " + e.getMessage());
        }
    }

    @Override
    public void sendGamePadDisconnected() {
        sendGamePadDisconnected(null);
    }

    @Override
    public void sendGamePadDisconnected(@Nullable com.tencent.tcgsdk.api.IRTCResult result) {
        try {
            TLog.i(true, TAG, "send GamePad disconnect.");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "gamepaddisconnect");
            ackSend("gamepad disconnected", jsonObject.toString(), result);
        } catch (Exception e) {
            TLog.e(TAG, "gamepaddisconnect raise exception: " + e.getMessage());
        }
    }

    @Override
    public void sendKeyboardEvent(final int key, final boolean down, @Nullable IRTCResult callback) {
        TLog.i(TAG, "keyboard key: " + key + " " + down);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type","keyboard" );
            jsonObject.put("key",key );
            jsonObject.put("down",down );
            sendRawEvent(jsonObject.toString(), callback);
        } catch (Exception e) {
            TLog.e(TAG,"sendKeyboardEvent->" + e.getMessage());
        }
    }

    @Override
    public void sendMouseLeft(boolean down) {
        sendMouseLeft(down, null);
    }

    @Override
    public void sendMouseLeft(boolean down, @Nullable IRTCResult callback) {
        TLog.i(TAG, "send mouse left:" + down);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type","mouseleft" );
            jsonObject.put("down",down );
            sendRawEvent(jsonObject.toString(), callback);
        } catch (Exception e) {
            TLog.e(TAG,"mouseDown->" + e.getMessage());
        }
    }

    @Override
    public void sendMouseMiddle(boolean down) {
        sendMouseMiddle(down, null);
    }

    @Override
    public void sendMouseMiddle(boolean down, @Nullable IRTCResult callback) {
        TLog.i(TAG, "send mouse middle:" + down);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type","mousemiddle" );
            jsonObject.put("down",down );
            sendRawEvent(jsonObject.toString(), callback);
        } catch (Exception e) {
            TLog.e(TAG,"mousemiddle->" + e.getMessage());
        }
    }

    @Override
    public void sendMouseRight(boolean down) {
        sendMouseRight(down, null);
    }

    @Override
    public void sendMouseRight(boolean down, @Nullable IRTCResult callback) {
        TLog.i(TAG, "send mouse right:" + down);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type","mouseright" );
            jsonObject.put("down",down );
            sendRawEvent(jsonObject.toString(), callback);
        } catch (Exception e) {
            TLog.e(TAG,"mouseDown->" + e.getMessage());
        }
    }

    @Override
    public void sendMouseScroll(int delta) {
        sendMouseScroll(delta, null);
    }

    @Override
    public void sendMouseScroll(int delta, @Nullable IRTCResult callback) {
        try {
            TLog.i(TAG, "send mouse scroll:" + delta);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type","mousescroll" );
            jsonObject.put("delta",delta );
            sendRawEvent(jsonObject.toString(), callback);
        } catch (Exception e) {
            TLog.e(TAG,"mouseDown->" + e.getMessage());
        }
    }

    @Override
    public void sendRawEvent(@NonNull String rawEvent) {
        sendRawEvent(rawEvent, null);
    }

    @Override
    public void sendRawEvent(@NonNull String rawEvent, @Nullable IRTCResult callback) {
        doSendRawEvent(rawEvent, callback);
    }


    @Override
    public void sendSeqRawEvents(@NonNull JSONArray events) {
        if (isStopped()) {
            TLog.d(TAG, "sdk is stopped.");
            return;
        }

        if (mSdkInternal.isPeerDisconnected()) {
            TLog.e(TAG, "Peer is not connected yet, sendSeqRawEvents failed.");
            return;
        }

        // An empty array is logged and nothing is sent.
        if (events.length() <= 0) {
            TLog.e(TAG, "Empty JSONArray, sendSeqRawEvents failed.");
            return;
        }

        try {
            TLog.i(TAG,"send seq keys:"+events);
            JSONObject jsonObject = new JSONObject();
            JSONArray validEventList = new JSONArray();
            // events are converted to strings only when none of them is a string already
            int i = 0;
            // Example: [{..}, {..}] becomes an array of two JSON strings, while [{..}, "x"] breaks
            // at index 1, so events is sent unchanged with the object still an object.
            for (; i < events.length(); i++) {
                if (events.get(i) instanceof String)  {
                    break;
                }
                validEventList.put(events.get(i).toString());
            }
            if (i >= events.length()) {
                events = validEventList;
            }
            jsonObject.put("type","key_seq" );
            jsonObject.put("keys",events );
            sendKmEvents(jsonObject.toString());
        } catch (Exception e) {
            TLog.e(TAG,"sendSeqRawEvents->" + e.getMessage() + " events:" + events.toString());
        }
    }

    @Override
    public void sendShiftKey(boolean down) {
        sendShiftKey(down, null);
    }

    @Override
    public void sendShiftKey(boolean down, @Nullable IRTCResult callback) {
        TLog.i(TAG, "send shift key:" + down);
        sendKeyboardEvent(16, down, callback);
    }

    @Override
    public void setCursorStyle(@NonNull CursorStyle cursorStyle,
                               @Nullable IRTCResult callback) {
        TLog.i(TAG, "set cursor style:" + cursorStyle);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "set_pointer_style");
            jsonObject.put("style", cursorStyle.toString());
            doSendRawEvent(jsonObject.toString(), callback);
        } catch (Exception e) {
            TLog.e(TAG,"setRemoteCursorStyle->" + e.getCause());
        }
    }

    @Override
    public void setRemoteCursorType(int cursorType) {
        setRemoteCursorType(cursorType, null);
    }

    @Override
    public void setRemoteCursorType(int cursorType, @Nullable IRTCResult callback) {
        if (cursorType < 0 || cursorType > 2) {
            TLog.e(TAG, "invalid param " + cursorType + " for set remote cursor Type");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "set_cursor");
            jsonObject.put("show", cursorType);
            doSendRawEvent(jsonObject.toString(), callback);
        } catch (Exception e) {
            TLog.e(TAG,"setRemoteCursorStyle->" + e.getCause());
        }
    }


    @Override
    public void start(ServerSession session) {
        super.start(session);
        dumpCursorIfNeeded();
    }

    @Override
    public void start(final String json) {
        super.start(json);
        dumpCursorIfNeeded();
    }

    @Override
    public void stop() {
        super.stop();
        if (mCursorDumper != null) {
            mCursorDumper.thread.quit();
            mCursorDumper = null;
        }
        mMultiPlayer = null;
    }

    @Override
    @NonNull
    public IMultiPlayer supportMultiPlayer() {
        if (mMultiPlayer != null) {
            return mMultiPlayer;
        }

        mMultiPlayer = new MultiPlayerImpl(mSdkInternal);
        mMultiPlayer.handler = mHandler;
        TLog.i(true, TAG, (DeviceInfo.hasPermission(mContext, Manifest.permission.RECORD_AUDIO) ? "Got " : "Do not Got ") + "Record Audio Permission.");

        return mMultiPlayer;
    }

    @Override
    public void unRegisterCursorBitmapListener(ICursorBitmapListener callback) {
        if (callback == null) {
            return;
        }
        mGetCursorBitmapListeners.remove(callback);
    }

    @Override
    public void unRegisterCursorVisibilityChangeListener(IRemoteCursorVisibleListener callback) {
        if (callback == null) {
            return;
        }
        mCursorVisibilityChangeListeners.remove(callback);
    }

    @Override
    public void unRegisterGameArchiveListener(IGameArchive.IArchiveListener l) {
        if (l == null) {
            return;
        }
        mGameArchiveListeners.remove(l);
    }

    @Override
    public void unRegisterGameProcessLaunchListener(IGameProcessLaunchListener l) {
        if (l == null) {
            return;
        }
        mGameProcessLaunchListeners.remove(l);
    }

    @Override
    public void unRegisterGameStatusListener(IGameStatusListener2 l) {
        if (l == null) {
            return;
        }
        mGameStatusListeners2.remove(l);
    }

    @Override
    public void unRegisterGameStatusListener(IGameStatusListener l) {
        if (l == null) {
            return;
        }
        mGameStatusListeners.remove(l);
    }

    @Override
    public void unRegisterHitInputListener(IHitInputBoxListener listener) {
        if (listener == null) {
            return;
        }
        mInputStatusChangeListeners.remove(listener);
    }

    @Override
    public void unRegisterHitInputListener2(IHitInputBoxListener2 listener2) {
        if (listener2 == null) {
            return;
        }
        mInputStatusChangeListener2s.remove(listener2);
    }

    @Override
    public void unRegisterRemoteCursorPosListener(IRemoteCursorPosListener callback) {
        if (callback == null) {
            return;
        }
        mCursorPosListeners.remove(callback);
    }

    @Override
    public void unRegisterRemoteDesktopChangeListener(IDesktopListener listener) {
        if (listener == null) {
            return;
        }
        mDesktopListeners.remove(listener);
    }

    @Override
    public void unRegisterRemoteInputStatusListener(IRemoteInputStatusListener l) {
        if (l == null) {
            return;
        }
        mRemoteInputStatusListener.remove(l);
    }

    @Override
    public void unRegisterRemoteLoginHelperListener(IRemoteLoginHelperListener l) {
        if (l == null) {
            return;
        }
        mRemoteLoginHelperListener.remove(l);
    }

    /**
     * Adds no settings of its own. build() logs the builder's toString() and returns a new
     * PcTcgSdk typed as IPcTcgSdk.
     */
    public static class Builder extends TcgSdkImpl.Builder<Builder> {

        public Builder(@NonNull Context context, long appId, ITcgListener listener, SimpleGameView<?> gameView) {
            super(context, appId, listener, gameView);
        }

        @NonNull
        @Override
        public IPcTcgSdk build() {
            TLog.i(true, TAG, toString());
            return new PcTcgSdk(this);
        }
    }
}
